/*
 * Plays a device's cloud HLS recordings, stored one playlist per UTC hour, through ExoPlayer and
 * reports connection state, resolution, fisheye parameters and wall-clock timestamps to a
 * StreamingViewResponseHandler. initStreamingView creates the native view handle and the player,
 * and startCloudPlaybackStreaming then builds the playlist for the start hour and prepares it.
 * Every READY state re-parses the manifest into segment and fisheye info. The first READY also
 * seeks to the requested instant and starts a 500 ms timestamp poll on the main looper. Each
 * media-item transition preloads the next available hour as a second item, fisheye view operations
 * go to native code on the IO dispatcher, and stopStreaming tears everything down and re-arms the
 * initial seek.
 */
package com.telvelia.vortex.multichannelv2.stream

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.VideoFrameMetadataListener
import com.telvelia.vortex.CloudPlaybackHandler
import com.telvelia.vortex.FisheyeInfo
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.HlsSegmentInfo
import com.telvelia.vortex.StreamControllerJniWrapper
import com.telvelia.vortex.StreamingViewResponseHandler
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.plusHours
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString

import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume

class CloudStreamingControlWrapper(override var appContext: Context?) :
    StreamingControlWrapperInterface {
    /**
     * Main-looper handler that schedules pollTimestamp and the timestamp notifications, so both
     * run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Dispatcher for the preload coroutine, so the player calls in preloadMediaSource run on the
     * main thread between suspensions.
     */
    private var dispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private var fusion: Boolean = false
    private var thingName: String = ""
    private var cookie: String = ""
    private var fisheyeInfo: FisheyeInfo = FisheyeInfo()
    /**
     * Requested playback start, read again by calculateSeekPositionMs on every READY state.
     */
    private var cloudPlaybackStartTime: Instant = Instant.now()
    private var exoPlayer: ExoPlayer? = null
    private var timestampCallback: Runnable? = null
    /**
     * Last whole-second timestamp reported; the poll runs twice a second, so this keeps the same
     * second from being reported twice.
     */
    private var lastTimestamp: Long = 0
    internal var isFisheye = false
    /**
     * One entry per segment of the current playlist, rebuilt by parseHlsMediaInfo and read by the
     * seek calculation and the timestamp poll.
     */
    private val hlsSegmentInfoList: ArrayList<HlsSegmentInfo> = arrayListOf()
    private var streamingViewResponseHandler: StreamingViewResponseHandler? = null
    private var preloadMediaSourceJob: Job? = null
    /**
     * True until the first READY state has been handled; stopStreaming sets it back.
     */
    private var needSeek = true


    /**
     * Finds the first segment whose program time plus durationUs / 1000 is at or after the start
     * instant. It returns the offset into that segment plus the segment's relative start in ms.
     * Example: program time 10:00:00.000, start 10:00:03.500 and relative start 20 000 000 us give
     * 3 500 + 20 000 = 23 500 ms.
     */
    private fun calculateSeekPositionMs(): Long {
        var index = -1
        for ((i, segmentInfo) in hlsSegmentInfoList.withIndex()) {
            if (cloudPlaybackStartTime.toEpochMilli() <=
                segmentInfo.programDateTimeMs + segmentInfo.durationUs / 1000
            ) {
                index = i
                break
            }
        }
        // Also reached when the list is empty; the READY handler turns this exception into a
        // disconnect.
        if (index < 0) {
            throw Exception("Calculate seek position failed")
        }
        var seekTimeMs =
            cloudPlaybackStartTime.toEpochMilli() - hlsSegmentInfoList[index].programDateTimeMs
        // A start instant before the segment's program time is clamped to 1 ms into that segment.
        if (seekTimeMs <= 0) {
            // make sure seekTimeMs is natural number
            seekTimeMs = 1
        }
        seekTimeMs += (hlsSegmentInfoList[index].relativeStartTimeUs / 1000)
        return seekTimeMs
    }

    /**
     * Prepares the source on a separate, non-playing player. It resumes with true on the first
     * READY and with false on an error, and releases that player in both cases.
     */
    private suspend fun checkMediaSourceValid(mediaSource: MediaSource): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val player = ExoPlayer.Builder(appContext!!).build()
            player.playWhenReady = false
            player.setMediaSource(mediaSource)

            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_READY -> {
                            continuation.resume(true)
                            player.release()
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    continuation.resume(false)
                    player.release()
                }
            }

            player.addListener(listener)
            player.prepare()
        }
    }

    /**
     * Probes one hour at a time from startInstant while the hour is before now, and returns the
     * first playlist that prepares. Example: starting at 11:00 with now at 13:30, it tries 11:00,
     * 12:00 and 13:00 and returns null if none loads.
     */
    private suspend fun findPreloadMediaSource(startInstant: Instant): MediaSource? {
        var currentInstant = startInstant
        while (currentInstant < Instant.now()) {
            val mediaSource = hlsMediaSource(thingName, currentInstant, fusion, cookie)
            if (checkMediaSourceValid(mediaSource)) {
                return mediaSource
            }
            currentInstant = currentInstant.plusHours(1)
        }
        return null
    }

    /**
     * Builds the playlist URL from the CDN base, storage location, thing name, recbackup/ and the
     * UTC hour path. It picks playback.m3u8 when fusion is set and playback_sd.m3u8 otherwise, and
     * every request made through this factory carries the cookie header.
     */
    private fun hlsMediaSource(
        thingName: String,
        startTime: Instant,
        fusion: Boolean,
        cookie: String
    ): MediaSource {
        val headers = HashMap<String, String>()
        headers["Cookie"] = cookie
        // Minutes and seconds are dropped, so an instant at 02:15 UTC selects the folder for hour
        // 02.
        val timeString = startTime.toString("yyyy/MM/dd/HH", ZoneOffset.UTC)
        val urlString =
            "${FlavorConfig.S3_CDN_URL}" + "device/" + "${OrganizationInfo.storageLocation}" + "/" + "${thingName}" + "/"
        val url = "${urlString}${"recbackup/"}${timeString}${if (fusion) "/playback.m3u8" else "/playback_sd.m3u8"}"
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setDefaultRequestProperties(headers)
        // the media id keeps the hour of the recording for preloading the next one
        val mediaItem = MediaItem.Builder()
            .setMediaId(timeString)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setUri(Uri.parse(url))
            .setMediaMetadata(MediaMetadata.EMPTY)
            .build()
        return HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * Rebuilds the segment list and fisheye info from the current media playlist. EXTINF and
     * EXT-X-PROGRAM-DATE-TIME values are collected in tag order and then paired by index with
     * playlist.segments, so the code expects one of each tag per segment.
     */
    private fun parseHlsMediaInfo() {
        // Without a manifest the previous segment and fisheye state is kept.
        if (this.exoPlayer?.currentManifest == null) {
            return
        }
        hlsSegmentInfoList.clear()
        // Fresh fisheye info, so values from the previous hour's playlist do not carry over.
        fisheyeInfo = FisheyeInfo()
        val manifest = exoPlayer?.currentManifest as HlsManifest
        val extinfSecondList: ArrayList<Long> = arrayListOf()
        val timestampMsList: ArrayList<Long> = arrayListOf()
        val playlist = manifest.mediaPlaylist
        for (string in playlist.tags) {
            if (string.contains("EXTINF")) {
                // segment duration with the decimal point removed
                val extinfSecond = string.split(":")[1].substringBefore(",").trim()
                // Example: "#EXTINF:2.000," yields "2.000", which is stored as 2000.
                extinfSecondList.add(extinfSecond.replace(".", "").toLong())
            } else if (string.contains("EXT-X-PROGRAM-DATE-TIME")) {
                // ISO-8601 timestamp after the first colon
                val isoUtcTimestampString = string.substring(string.indexOf(":") + 1)
                val timestampMS = Instant.parse(isoUtcTimestampString).toEpochMilli()
                timestampMsList.add(timestampMS)
            } else if (string.contains("EXT-X-SESSION-DATA")) {
                // fisheye parameters are carried as session data values
                val value = string.split("VALUE=\"")[1].substringBefore("\"")
                // Keys are matched as substrings of the whole tag line, and the first matching
                // branch wins. Mount values are compared exactly with lowercase "none", "wall",
                // "ceiling" and "floor", and any other value maps to -1.
                if (string.contains("mounttype")) {
                    fisheyeInfo.mountType = when (value) {
                        "None".lowercase(Locale.ROOT) -> -1
                        "Wall".lowercase(Locale.ROOT) -> 0
                        "Ceiling".lowercase(Locale.ROOT) -> 1
                        "Floor".lowercase(Locale.ROOT) -> 2
                        else -> -1
                    }
                } else if (string.contains("hdresolution")) {
                    // Example: a value of "2048x1536" gives width 2048 and height 1536.
                    fisheyeInfo.width = value.split("x")[0].toInt()
                    fisheyeInfo.height = value.split("x")[1].toInt()
                } else if (string.contains("centerx")) {
                    fisheyeInfo.centerX = value.toInt()
                } else if (string.contains("centery")) {
                    fisheyeInfo.centerY = value.toInt()
                } else if (string.contains("radius")) {
                    fisheyeInfo.radius = value.toInt()
                } else if (string.contains("lensid")) {
                    fisheyeInfo.lensId = value.toInt()
                }
            }
        }
        // Reported after every parse, even when the playlist has no mount type tag.
        this.streamingViewResponseHandler?.mountTypeRetrievedCallback(fisheyeInfo.mountType)
        for ((index, segment) in playlist.segments.withIndex()) {
            val hlsSegmentInfo = HlsSegmentInfo(
                timestampMsList[index],
                segment.relativeStartTimeUs,
                extinfSecondList[index]
            )
            hlsSegmentInfoList.add(hlsSegmentInfo)
        }
    }

    /**
     * Adds the next available hour after the current item. When the timeline already has two
     * windows, it first removes item 0, the previous hour, so the list keeps only the current item
     * and the one being preloaded. The hour is read back from the current item's media id, and the
     * !! throws if there is no current item.
     */
    private fun preloadMediaSource() {
        preloadMediaSourceJob = CoroutineScope(dispatcher).launch {
            if (exoPlayer?.currentTimeline?.windowCount == 2) {
                exoPlayer?.removeMediaItem(0)
            }
            val timestamp: Instant? = exoPlayer?.currentMediaItem?.mediaId
                ?.toInstant("yyyy/MM/dd/HH", ZoneOffset.UTC)

            val newInstant = timestamp!!.plusHours(1)
            val mediaSource = findPreloadMediaSource(newInstant)
            if (mediaSource != null) {
                exoPlayer?.addMediaSource(mediaSource)
            }
        }
    }

    /**
     * The handle is not used; the surface is attached only once the player exists, after
     * initStreamingView.
     */
    override fun setSurface(streamingViewHandle: Long, surface: Surface) {
        this.exoPlayer?.setVideoSurface(surface)
    }

    /**
     * Creates the player and its listeners only once; later calls do nothing until stopStreaming
     * clears exoPlayer. The listeners keep the handle passed on the first call.
     */
    private fun setupExoPlayer(streamingViewHandle: Long) {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(appContext!!).build()
            exoPlayer?.playWhenReady = false
            val videoFrameMetadataListener =
                VideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, format, mediaFormat ->
                    onFormatChanged(
                        streamingViewHandle,
                        presentationTimeUs,
                        releaseTimeNs,
                        format,
                        mediaFormat
                    )
                }
            exoPlayer?.setVideoFrameMetadataListener(videoFrameMetadataListener)
            val listener = object : Player.Listener {
                // Fires when the first source is set and again when playback moves into a
                // preloaded hour.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    parseHlsMediaInfo()
                    // preload the media source of the following hour
                    preloadMediaSource()
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_READY -> {
                            parseHlsMediaInfo()
                            try {
                                // This runs before the needSeek check. If it throws, the first
                                // READY reports a disconnect instead of seeking.
                                val seekTimeMs = calculateSeekPositionMs()
                                // Later READY states, after the seek or after buffering, only
                                // refresh the parsed segment info.
                                if (!needSeek) {
                                    return
                                }
                                needSeek = false
                                // The seek stays within the current item, because segment relative
                                // start times count from the start of each playlist.
                                exoPlayer?.let { exoPlayer ->
                                    exoPlayer.seekTo(
                                        exoPlayer.currentMediaItemIndex,
                                        seekTimeMs
                                    )
                                }
                                streamingViewResponseHandler?.connectedCallback()
                                exoPlayer?.playWhenReady = true
                                startPollingTimestamp()
                            } catch (e: Exception) {
                                // no segment covers the start time yet
                                if (needSeek) {
                                    needSeek = false
                                    streamingViewResponseHandler?.disconnectedCallback(0)
                                }
                            }
                        }

                        Player.STATE_ENDED -> {
                            // Stops the player and the poll once every queued hour has finished.
                            exoPlayer?.stop()
                            stopPollingTimestamp()
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    stopPollingTimestamp()
                    streamingViewResponseHandler?.disconnectedCallback(0)
                }
            }

            exoPlayer?.addListener(listener)
        }
    }

    /**
     * Called for each video frame the player releases. It reports the decoded resolution every
     * time, and for fisheye views it scales the manifest's center and radius to the decoded size.
     * Example: centerX 1024 with an hdresolution width of 2048 and a decoded width of 1024 gives
     * 512. The radius is scaled by width only.
     */
    private fun onFormatChanged(
        streamingViewHandle: Long,
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        val videoWidth = format.width
        val videoHeight = format.height
        streamingViewResponseHandler?.streamResolutionRetrievedCallback(videoWidth, videoHeight)
        if (!isFisheye) {
            return
        }
        // A zero size means no hdresolution tag was parsed, and returning here also avoids
        // dividing by zero.
        if (fisheyeInfo.width == 0 || fisheyeInfo.height == 0) {
            return
        }
        StreamControllerJniWrapper.cloudPlaybackFisheyeRenderInfo(
            streamingViewHandle,
            fisheyeInfo.mountType,
            fisheyeInfo.centerX * videoWidth / fisheyeInfo.width,
            fisheyeInfo.centerY * videoHeight / fisheyeInfo.height,
            fisheyeInfo.radius * videoWidth / fisheyeInfo.width,
            fisheyeInfo.lensId
        )
    }

    /**
     * Does nothing while a poll is already scheduled. The first poll runs at once and then
     * reschedules itself.
     */
    private fun startPollingTimestamp() {
        if (timestampCallback != null) {
            return
        }
        timestampCallback = Runnable { this.pollTimestamp() }
        timestampCallback?.run()
    }

    /**
     * Converts player position to wall-clock seconds. It takes the first segment whose end is at
     * or after the position and adds the offset into it to the segment's program time. Example:
     * position 23 500 ms, relative start 20 000 ms and program time T give (T + 3 500) / 1000.
     */
    private fun pollTimestamp() {
        var index = -1
        for (i in hlsSegmentInfoList.indices) {
            val segmentInfo = hlsSegmentInfoList[i]
            val pos = (exoPlayer?.currentPosition)!!
            if (pos <= (segmentInfo.durationUs + segmentInfo.relativeStartTimeUs) / 1000) {
                index = i
                break
            }
        }
        if (index >= 0) {
            val offsetMS =
                (exoPlayer?.currentPosition)!! - hlsSegmentInfoList[index].relativeStartTimeUs / 1000
            val timestamp = (hlsSegmentInfoList[index].programDateTimeMs + offsetMS) / 1000
            if (lastTimestamp != timestamp) {
                lastTimestamp = timestamp
                // The notification is posted instead of called, so the handler callback runs after
                // this poll returns.
                handler.postDelayed({ notifyTimestamp(timestamp) }, 0)
            }
        }
        // Reschedules even when no segment matched, so polling continues until
        // stopPollingTimestamp removes it.
        handler.postDelayed(timestampCallback!!, 500)
    }

    private fun notifyTimestamp(timestamp: Long) {
        streamingViewResponseHandler?.timestampRetrievedCallback(timestamp)
    }

    /**
     * Removes only the pending poll; a timestamp notification that is already posted can still
     * run.
     */
    private fun stopPollingTimestamp() {
        if (timestampCallback != null) {
            handler.removeCallbacks(timestampCallback!!)
            timestampCallback = null
        }
    }

    /**
     * Direct URL connections are not used for cloud playback, so this does nothing.
     */
    override suspend fun connectVideoURL(
        streamingViewHandle: Long,
        url: String,
        userID: Int,
        usrStr: String,
        pwdStr: String,
        eventID: String
    ) {
    }

    /**
     * Native dewarp calls run on the IO dispatcher, off the caller's thread.
     */
    override suspend fun dewarp(streamingViewHandle: Long, mode: Int) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.cloudPlaybackDewarp(streamingViewHandle, mode)
        }
    }

    /**
     * Audio is muted by setting the player volume, which has no effect before the player exists.
     */
    override fun enableAudio(streamingViewHandle: Long, enable: Boolean) {
        exoPlayer?.volume = if (enable) 1F else 0F
    }


    override suspend fun fisheyeGetZoomRatio(streamingViewHandle: Long): Float {
        return withContext(Dispatchers.IO) {
            val zoomRatio =
                StreamControllerJniWrapper.cloudPlaybackFisheyeGetZoomRatio(streamingViewHandle)
            zoomRatio
        }
    }

    override suspend fun fisheyeSetTranslateWithPoints(
        streamingViewHandle: Long,
        fBegX: Float,
        fBegY: Float,
        fEndX: Float,
        fEndY: Float
    ) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.cloudPlaybackFisheyeSetTranslateWithPoints(
                streamingViewHandle,
                fBegX,
                fBegY,
                fEndX,
                fEndY
            )
        }
    }

    override suspend fun fisheyeSetZoomRatio(streamingViewHandle: Long, zoomRatio: Float) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.cloudPlaybackFisheyeSetZoomRatio(
                streamingViewHandle,
                zoomRatio
            )
        }
    }

    /**
     * Example: mode 3 has bit 0 set and creates a fisheye view. The native handle is created on
     * the main thread before setupExoPlayer, because the frame listener needs that handle.
     */
    override suspend fun initStreamingView(
        streamingViewResponseHandler: StreamingViewResponseHandler,
        mode: Int,
        dvUid: String,
        dvUserName: String
    ): Long {
        // bit 0 of the mode marks a fisheye view
        isFisheye = (mode and 1) != 0
        this.streamingViewResponseHandler = streamingViewResponseHandler
        val handler = CloudPlaybackHandler(this.streamingViewResponseHandler)
        val streamingViewHandle = withContext(Dispatchers.Main) {
            StreamControllerJniWrapper.cloudPlaybackInitCamera(
                handler,
                isFisheye
            )
        }
        setupExoPlayer(streamingViewHandle)
        return streamingViewHandle
    }

    /**
     * Pause and resume both work through the player's play-when-ready flag.
     */
    override suspend fun pause(streamingViewHandle: Long) {
        exoPlayer?.pause()
    }

    override suspend fun resume(streamingViewHandle: Long) {
        exoPlayer?.playWhenReady = true
    }

    /**
     * Seeking by file name does nothing for cloud playback.
     */
    override suspend fun seekPlaybackStreaming(
        streamingViewHandle: Long,
        cookie: String,
        fileName: String
    ) {
    }

    override suspend fun setPlaybackSpeed(streamingViewHandle: Long, speed: Float) {
        exoPlayer?.setPlaybackSpeed(speed)
    }

    /**
     * Rotation is not applied for cloud playback.
     */
    override suspend fun setRotation(streamingViewHandle: Long, x: Float, y: Float, z: Float) {
    }

    /**
     * Stores the parameters that later preload probes and the initial seek use, then prepares the
     * start hour's playlist. Before initStreamingView there is no player, so only the parameters
     * are stored.
     */
    override fun startCloudPlaybackStreaming(
        thingName: String,
        startTime: Instant,
        fusion: Boolean,
        cookie: String
    ) {
        this.thingName = thingName
        this.cookie = cookie
        this.fusion = fusion
        this.cloudPlaybackStartTime = startTime
        exoPlayer?.let {
            val mediaSource = hlsMediaSource(thingName, startTime, fusion, cookie)
            it.setMediaSource(mediaSource)
        }
        exoPlayer?.prepare()
    }

    /**
     * Re-arms the initial seek, then stops the poll and the preload job before releasing the
     * player, since both of them read exoPlayer. Clearing the response handler drops any callbacks
     * that arrive late.
     */
    override suspend fun stopStreaming(streamingViewHandle: Long) {
        needSeek = true
        stopPollingTimestamp()
        preloadMediaSourceJob?.cancel()
        preloadMediaSourceJob = null
        streamingViewResponseHandler = null
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Snapshot capture runs natively on the IO dispatcher and is told whether the view is fisheye.
     */
    override suspend fun takeSnapshot(streamingViewHandle: Long) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.cloudPlaybackTakeSnapshot(streamingViewHandle, isFisheye)
        }
    }
}
