/*
 * Plays an archived recording as an HLS stream that needs a cookie. onCreate reads the
 * ArchivePlayerInfo from the intent and starts observing the view model's cookie. It then builds
 * the player and launches a coroutine that fetches the cookie. Each cookie the observer receives
 * becomes the Cookie header of a new HLS source, which the player then prepares. The player is
 * released on back and, if it is still attached, again on destroy.
 */
package com.telvelia.vortex.exoplayer

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.telvelia.vortex.R
import com.telvelia.vortex.archive.ArchivePlayerInfo
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.databinding.ActivityExoplayerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class ExoplayerActivity : BaseActivity() {

    private lateinit var binding: ActivityExoplayerBinding
    private lateinit var playerView: StyledPlayerView
    private lateinit var exoPlayer: ExoPlayer

    private lateinit var factory: DefaultHttpDataSource.Factory

    private lateinit var viewModel: ExoPlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An early return here leaves the lateinit fields unset, which is why onDestroy checks
        // exoPlayer first.
        if (isDetectCrash()) return

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exoplayer)
        binding.lifecycleOwner = this
        playerView = binding.playerView
        viewModel = ViewModelProvider(this).get(ExoPlayerViewModel::class.java)
        // Throws if the extra is missing. It must be assigned before the fetch below, because the
        // fetch reads createdAt and thingName from it.
        viewModel.archivePlayerInfo = intent.getParcelableExtra<ArchivePlayerInfo>("archivePlayerInfo")!!
        // Every new cookie value rebuilds the media source and prepares the player again.
        viewModel.cookie.observe(this) {
            play(viewModel.archivePlayerInfo.playbackUrl, it!!)
        }

        // The observer needs exoPlayer and factory, and this call sets both.
        initPlayer()

        // The main dispatcher is used because the view model sets LiveData.value, which requires
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.fetchArchiveFileCookie()
            } catch (e: Exception) {
                // Any exception from the fetch goes to ExceptionHandler with the
                // failed_to_download text.
                val message = getString(R.string.failed_to_download)
                ExceptionHandler.backendHandle(this@ExoplayerActivity, e, message)
            }
        }
    }

    private fun hlsMediaSource(url: String, cookie: String): MediaSource {
        val hlsSourceHeader = HashMap<String, String>()
        hlsSourceHeader["Cookie"] = cookie
        // The header goes onto the shared factory, so it covers playlist and segment requests
        // alike. Each call replaces the previous header map.
        factory.setDefaultRequestProperties(hlsSourceHeader)

        return HlsMediaSource.Factory(factory).createMediaSource(
            MediaItem.Builder().setUri(url).setMimeType("application/x-mpegURL").build()
        )
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        release()
    }

    override fun onDestroy() {
        // The view drops its player on release, so a player already released by back is skipped.
        if (::exoPlayer.isInitialized && playerView.player != null) release()
        super.onDestroy()
    }

    private fun initPlayer() {
        exoPlayer = ExoPlayer.Builder(this).build()
        factory = DefaultHttpDataSource.Factory()

        playerView.apply {
            player = exoPlayer
        }

        playerView.setControllerHideOnTouch(true)
        // The controls hide after 5000 ms without input.
        playerView.setControllerShowTimeoutMs(5000)

        // Playback begins as soon as prepare finishes, with no user action needed.
        exoPlayer.playWhenReady = true
    }

    private fun play(playbackUrl: String, cookie: String) {
        val hlsMediaSource = hlsMediaSource(
            playbackUrl,
            cookie
        )
        exoPlayer.setMediaSource(hlsMediaSource)
        exoPlayer.prepare()
    }

    private fun release() {
        // Detaching first keeps the view from holding a released player. It also makes the player
        // null check in onDestroy skip a second release.
        playerView.player = null
        exoPlayer.release()
    }
}
