/*
 * Plays recorded cloud video for a device through ExoPlayer, one HLS playlist per UTC hour,
 * fetched with a cookie header. initStreamingView creates the native render instance and the
 * player, and startCloudPlaybackStreaming then loads the hour that holds the start time. On the
 * first ready state the playlist tags are turned into per-segment wall-clock times and fisheye
 * settings, the player seeks to the requested instant, and a half-second poll reports the
 * wall-clock second on screen. Each media item transition re-parses the new playlist and probes
 * later hours for the next one to append. Dewarp, zoom, translation, fisheye rendering and
 * snapshots go to native calls keyed by the instance handle.
 */
package com.telvelia.vortex

import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.plusHours
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CloudStreamingControlWrapper(appContext: Context?): StreamingControlWrapperInterface {
    override var appContext: Context? = appContext
    private var exoPlayer: ExoPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while polling runs, so startPollingTimestamp cannot start a second loop.
     */
    private var timestampCallback: Runnable? = null
    /**
     * Last wall-clock second reported, in epoch seconds; the poll reports only when it changes.
     */
    private var lastTimestamp: Long = 0
    private var dispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private var preloadMediaSourceJob: Job? = null
    private var thingName: String = ""
    private var cookie: String = ""
    private var fusion: Boolean = false
    private var fisheyeInfo: FisheyeInfo = FisheyeInfo()
    private var isFisheye: Boolean = false
    private var streamingViewResponseHandler: StreamingViewResponseHandler? = null
    private var cloudPlaybackStartTime: Instant = Instant.now()
    /**
     * Rebuilt from the current playlist by parseHlsMediaInfo and read by the seek and the poll,
     * all on the main thread.
     */
    private val hlsSegmentInfoList: MutableList<HlsSegmentInfo> = mutableListOf()
    /**
     * True until the first ready state is handled, so later ready states (after seeks or
     * rebuffering) do not seek again; stopStreaming sets it back.
     */
    private var needSeek: Boolean = true

    /**
     * Finds the first segment whose wall-clock end (program date-time plus the duration field
     * divided by 1000) is at or after the start instant, then adds the start's offset inside that
     * segment to the segment's player-relative start. Example: a segment with relative start
     * 12,000,000 µs and date-time 3,500 ms before the start gives 12,000 + 3,500 = 15,500 ms.
     */
    @Throws(Exception::class)
    private fun calculateSeekPositionMs(): Long {
        val startSegmentIndex = run {
            var index = -1
            for (i in hlsSegmentInfoList.indices) {
                if (cloudPlaybackStartTime.toEpochMilli() <= (hlsSegmentInfoList[i].programDateTimeMs + (hlsSegmentInfoList[i].durationUs / 1000))) {
                    index = i
                    break
                }
            }
            index
        }
        // Thrown when the list is empty or the start lies after the last segment's end; the
        // STATE_READY handler then skips the seek and reports a disconnect.
        if(startSegmentIndex < 0) throw Exception("Calculate seek position failed")
        var seekTimePositionMs = cloudPlaybackStartTime.toEpochMilli() - hlsSegmentInfoList[startSegmentIndex].programDateTimeMs
        // A start before the segment's date-time, as in a gap between segments or before the first
        // one, clamps to 1 ms, so the seek lands just inside the segment.
        if(seekTimePositionMs <= 0) seekTimePositionMs = 1
        return hlsSegmentInfoList[startSegmentIndex].relativeStartTimeUs / 1000 + seekTimePositionMs
    }
    /**
     * Prepares the source on a separate, paused player and suspends until it reports ready (true)
     * or an error (false); that player is released in both cases.
     */
    private suspend fun checkMediaSourceValid(mediaSource: MediaSource): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val player = ExoPlayer.Builder(appContext!!).build()
            player.playWhenReady = false
            player.setMediaSource(mediaSource)
            val playerListener = object : Player.Listener{
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if(playbackState == Player.STATE_READY) {
                        continuation.resume(true)
                        player.release()
                    }
                }
                override fun onPlayerError(error: PlaybackException) {
                    continuation.resume(false)
                    player.release()
                }
            }
            player.addListener(playerListener)
            player.prepare()
        }
    }
    /**
     * Walks forward one hour at a time until a playlist prepares, returning null once the hour
     * reaches now. Example: from hour 10 with hours 10 and 11 missing, it probes 10, then 11, then
     * 12, one probe player per step.
     */
    private suspend fun findPreloadMediaSource(timeStamp: Instant): MediaSource? {
        if(timeStamp >= Instant.now()) return null
        val current = hlsMediaSource(thingName, timeStamp, fusion, cookie)
        if(checkMediaSourceValid(current)) {
            return current
        } else {
            val nextTimeStamp = timeStamp.plusHours(1)
            return findPreloadMediaSource(nextTimeStamp)
        }
    }
    private fun hlsMediaSource(thingName: String, time: Instant, fusion: Boolean, cookie: String): MediaSource {
        val headers = HashMap<String, String>()
        // The factory sends this header on every request it makes, so playlist and segment fetches
        // both carry the cookie.
        headers["Cookie"] = cookie
        // The path is year/month/day/hour in UTC, so every instant in one hour maps to the same
        // playlist.
        val datePath = time.toString("yyyy/MM/dd/HH", ZoneOffset.UTC)
        val urlString = "${FlavorConfig.S3_CDN_URL}device/${OrganizationInfo.storageLocation}/${thingName}/recbackup/${datePath}${if(fusion) "/playback.m3u8" else "/playback_sd.m3u8"}"
        val dataSourceFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers)
        // The media id keeps the hour path so the next hour can be derived from it
        val hlsMediaItem = MediaItem.Builder()
            .setMediaId(datePath)
            .setUri(urlString)
            .setMimeType("application/x-mpegURL")
            .build()
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(hlsMediaItem)
    }

    /**
     * Reads the tags in order: EXTINF and program-date-time tags go into two lists matched to
     * segments by position, while session-data tags fill fisheyeInfo. It runs on every ready state
     * and on every item transition.
     */
    private fun parseHlsMediaInfo() {
        exoPlayer?.currentManifest ?: return
        // Cleared so the segments and fisheye values of the previous hour do not carry over.
        hlsSegmentInfoList.clear()
        fisheyeInfo = FisheyeInfo()
        val hlsPlaylist: HlsManifest = exoPlayer?.currentManifest as HlsManifest
        val mediaDurationList = mutableListOf<Long>()
        val mediaDateTimeList = mutableListOf<Long>()
        for(item in hlsPlaylist.mediaPlaylist.tags) {
            when {
                item.contains("EXTINF") -> {
                    // Takes the text between the first colon and the comma and drops the dot, so
                    // "#EXTINF:2.000," gives 2000; the number of decimals sets the unit.
                    val durationString = item.split(":")[1].substringBefore(",").replace(".", "")
                    mediaDurationList.add(durationString.toLong())
                }
                item.contains("EXT-X-PROGRAM-DATE-TIME") -> {
                    // Everything after the first colon is passed to Instant.parse, which throws on
                    // text it cannot read.
                    val timeString = item.substring(item.indexOf(":", 0) + 1)
                    mediaDateTimeList.add(Instant.parse(timeString).toEpochMilli())
                }
                item.contains("EXT-X-SESSION-DATA") -> {
                    // The value is the quoted text after VALUE="; a tag without it throws.
                    val valueString = item.split("VALUE=\"")[1].substringBefore("\"")
                    when {
                        item.contains("mounttype") -> {
                            // Only the lowercase words match, and an unknown value gives -1.
                            fisheyeInfo.mountType = when (valueString) {
                                "None".lowercase(Locale.ROOT) -> -1
                                "Wall".lowercase(Locale.ROOT) -> 0
                                "Ceiling".lowercase(Locale.ROOT) -> 1
                                "Floor".lowercase(Locale.ROOT) -> 2
                                else -> -1
                            }
                        }
                        item.contains("hdresolution") -> {
                            // Expects "WIDTHxHEIGHT"; non-numeric parts throw.
                            fisheyeInfo.width = valueString.split("x")[0].toInt()
                            fisheyeInfo.height = valueString.split("x")[1].toInt()
                        }
                        item.contains("centerx") -> {
                            fisheyeInfo.centerX = valueString.toInt()
                        }
                        item.contains("centery") -> {
                            fisheyeInfo.centerY = valueString.toInt()
                        }
                        item.contains("radius") -> {
                            fisheyeInfo.radius = valueString.toInt()
                        }
                        item.contains("lensid") -> {
                            fisheyeInfo.lensId = valueString.toInt()
                        }
                    }
                }
            }
        }
        // Sent after each parse, including parses after item transitions.
        streamingViewResponseHandler?.mountTypeRetrievedCallback(fisheyeInfo.mountType)
        // Both lists are indexed by segment position, so each segment needs its own EXTINF and
        // date-time tag; shorter lists throw.
        for(index in 0 until hlsPlaylist.mediaPlaylist.segments.size) {
            hlsSegmentInfoList.add(HlsSegmentInfo(mediaDateTimeList[index],
                hlsPlaylist.mediaPlaylist.segments[index].relativeStartTimeUs,
                mediaDurationList[index]
            ))
        }
    }
    /**
     * Runs on the main dispatcher, since the player is driven from the main thread.
     */
    private fun preloadMediaSource() {
        preloadMediaSourceJob = CoroutineScope(dispatcher).launch {
            // Two items means the previous hour is still queued ahead of the current one; dropping
            // it keeps the list at the current hour plus at most one preloaded hour.
            if(exoPlayer?.mediaItemCount == 2) {
                exoPlayer?.removeMediaItem(0)
            }
            // The hour comes back from the media id set in hlsMediaSource, and the search starts
            // one hour later.
            val startTime = exoPlayer?.currentMediaItem?.mediaId?.toInstant("yyyy/MM/dd/HH", ZoneOffset.UTC)
            val mediaSource = findPreloadMediaSource(startTime!!.plusHours(1))
            mediaSource?.let {
                exoPlayer?.addMediaSource(it)
            }
        }
    }
    /**
     * Builds the player only once; a second call keeps the existing player and listeners bound to
     * the first instance handle.
     */
    private fun setupExoPlayer(cloudPlaybackInstance: Long) {
        if(exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(appContext!!).build()
            exoPlayer?.playWhenReady = false
            exoPlayer?.let {
                it.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, format, mediaFormat ->
                    handleVideoFormatChanged(cloudPlaybackInstance, presentationTimeUs, releaseTimeNs, format, mediaFormat)
                }
            }
            exoPlayer?.addListener(object: Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when(playbackState) {
                        Player.STATE_READY -> {
                            // Refreshes the segment list before the seek calculation reads it.
                            parseHlsMediaInfo()
                            try {
                                val seekPositionMs = calculateSeekPositionMs()
                                if(needSeek) {
                                    needSeek = false
                                    // Seeks within the current item, since the computed position
                                    // is relative to that hour's playlist.
                                    exoPlayer?.seekTo(exoPlayer!!.currentMediaItemIndex, seekPositionMs)
                                    streamingViewResponseHandler?.connectedCallback()
                                    exoPlayer?.playWhenReady = true
                                    startPollingTimestamp()
                                }
                            } catch (e: Exception) {
                                // On a failed first seek, only a disconnect is reported and
                                // polling is not started.
                                if(needSeek) {
                                    needSeek = false
                                    streamingViewResponseHandler?.disconnectedCallback(0)
                                }
                            }
                        }
                        // Reached when no later hour was appended; polling stops with the player.
                        Player.STATE_ENDED -> {
                            exoPlayer?.stop()
                            stopPollingTimestamp()
                        }
                    }
                }
                // Parses the new hour's playlist and starts looking for the hour after it.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    parseHlsMediaInfo()
                    preloadMediaSource()
                }
                override fun onPlayerError(error: PlaybackException) {
                    stopPollingTimestamp()
                    streamingViewResponseHandler?.disconnectedCallback(0)
                }
            })
        }
    }
    /**
     * Called for frames the player renders, so the resolution callback fires repeatedly with the
     * same size.
     */
    private fun handleVideoFormatChanged(cloudPlaybackInstance: Long, presentationTimeUs: Long, releaseTimeNs: Long, format: Format, mediaFormat: MediaFormat?) {
        val height = format.height
        val width = format.width
        streamingViewResponseHandler?.streamResolutionRetrievedCallback(width, height)

        // Scale the fisheye geometry from the recorded resolution to the decoded one
        if (this.isFisheye && this.fisheyeInfo.width != 0 && this.fisheyeInfo.height != 0) {
            val mountType = this.fisheyeInfo.mountType
            // Integer scaling truncates; a recorded width of 2560 with center 1280, decoded at
            // 1280, gives 640. The radius uses the width ratio only.
            val centerX = this.fisheyeInfo.centerX * width / this.fisheyeInfo.width
            val centerY = this.fisheyeInfo.centerY * height / this.fisheyeInfo.height
            val radius = this.fisheyeInfo.radius * width / this.fisheyeInfo.width
            val lensID = this.fisheyeInfo.lensId
            StreamControllerJniWrapper.cloudPlaybackFisheyeRenderInfo(cloudPlaybackInstance, mountType, centerX, centerY, radius, lensID)
        }
    }
    /**
     * Runs the check at once, then reposts itself every 500 ms on the main handler until
     * stopPollingTimestamp removes it.
     */
    private fun startPollingTimestamp() {
        if(timestampCallback == null) {
            timestampCallback = Runnable {
                val segmentIndex = run {
                    var index = -1
                    for (i in hlsSegmentInfoList.indices) {
                        // Picks the first segment whose end, (relative start + duration field) /
                        // 1000, is at or after the position; past the last segment nothing is
                        // reported, but the loop keeps running.
                        if (exoPlayer?.currentPosition!! <= (hlsSegmentInfoList[i].relativeStartTimeUs + hlsSegmentInfoList[i].durationUs) / 1000) {
                            index = i
                            break
                        }
                    }
                    index
                }
                if (segmentIndex >= 0) {
                    val segmentOffsetMs =
                        exoPlayer?.currentPosition!! - (hlsSegmentInfoList[segmentIndex].relativeStartTimeUs / 1000)
                    // Example: position 7,250 ms in a segment starting at 6,000 ms adds 1,250 ms
                    // to its date-time, and the sum is divided by 1000 to give whole seconds.
                    val segmentTimeStampMs =
                        (hlsSegmentInfoList[segmentIndex].programDateTimeMs + segmentOffsetMs) / 1000
                    if (lastTimestamp != segmentTimeStampMs) {
                        lastTimestamp = segmentTimeStampMs
                        // Posted instead of called, so the callback runs after this poll has
                        // finished.
                        handler.postDelayed({
                            streamingViewResponseHandler?.timestampRetrievedCallback(
                                segmentTimeStampMs
                            )
                        }, 0)
                    }
                }
                handler.postDelayed(timestampCallback!!, 500)
            }
            timestampCallback?.run()
        }
    }
    private fun stopPollingTimestamp() {
        // Removes the pending repost; clearing the field lets a later start begin a new loop.
        timestampCallback?.let { handler.removeCallbacks(it) }
        timestampCallback = null
    }
    override fun connectVideoURL(streamInstance: Long, ip: String, rtspPort: Int, videoURL: String, uid: String, pwd: String) { }
    override fun dewarp(cloudPlaybackInstance: Long, dewarpMode: Int) {
        StreamControllerJniWrapper.cloudPlaybackDewarp(cloudPlaybackInstance, dewarpMode)
    }
    /**
     * Muting sets the volume, so the audio track keeps decoding.
     */
    override fun enableAudio(cloudPlaybackInstance: Long, enable: Boolean) {
        if (enable) {
            exoPlayer?.volume = 1.0f
        } else {
            exoPlayer?.volume = 0.0f
        }
    }
    override fun fisheyeGetZoomRatio(cloudPlaybackInstance: Long): Float {
        return StreamControllerJniWrapper.cloudPlaybackFisheyeGetZoomRatio(cloudPlaybackInstance)
    }
    override fun fisheyeSetTranslateWithPoints(cloudPlaybackInstance: Long, x1: Float, y1: Float, x2: Float, y2: Float) {
        StreamControllerJniWrapper.cloudPlaybackFisheyeSetTranslateWithPoints(
            cloudPlaybackInstance,
            x1,
            y1,
            x2,
            y2
        )
    }
    override fun fisheyeSetZoomRatio(cloudPlaybackInstance: Long, scale: Float) {
        StreamControllerJniWrapper.cloudPlaybackFisheyeSetZoomRatio(cloudPlaybackInstance, scale)
    }
    override fun initStreamingView(streamingViewResponseHandler: StreamingViewResponseHandler, flag: Int, mac: String, derivant: String): Long {
        // Bit 0 of the flag selects fisheye handling for both native setup and frame scaling.
        isFisheye = (flag and 1) != 0
        this.streamingViewResponseHandler = streamingViewResponseHandler

        val cloudPlaybackHandler = CloudPlaybackHandler(streamingViewResponseHandler)
        // The returned handle identifies this native instance in every later native call.
        val cloudPlaybackInstance = StreamControllerJniWrapper.cloudPlaybackInitCamera(cloudPlaybackHandler, isFisheye)
        setupExoPlayer(cloudPlaybackInstance)
        return cloudPlaybackInstance
    }
    override fun pause(cloudPlaybackInstance: Long) {
        exoPlayer?.pause()
    }
    override fun render(cloudPlaybackInstance: Long) { }
    /**
     * Only sets playWhenReady, so playback continues from the current position.
     */
    override fun resume(cloudPlaybackInstance: Long) {
        exoPlayer?.playWhenReady = true
    }
    override fun seekPlaybackStreaming(streamInstance: Long, seekStartDateTime: String, seekEndDateTime: String) { }
    override fun setPlaybackSpeed(cloudPlaybackInstance: Long, playbackSpeed: Float) {
        exoPlayer?.setPlaybackSpeed(playbackSpeed)
    }
    override fun setRotation(streamInstance: Long, x: Float, y: Float, z: Float) { }
    override fun setSurface(cloudPlaybackInstance: Long, surface: Surface) {
        exoPlayer?.setVideoSurface(surface)
    }
    /**
     * Stores the device, cookie and variant so that preloading can build URLs for later hours. It
     * does nothing if initStreamingView has not created the player.
     */
    override fun startCloudPlaybackStreaming(thingName: String, startTime: Instant, fusion: Boolean, cookie: String) {
        this.thingName = thingName
        this.cookie = cookie
        this.fusion = fusion
        cloudPlaybackStartTime = startTime
        exoPlayer?.setMediaSource(hlsMediaSource(thingName, startTime, fusion, cookie))
        exoPlayer?.prepare()
    }
    /**
     * Re-arms the first seek and drops the response handler, so callbacks that arrive late find it
     * null. The player is released, so initStreamingView must run again before the next start.
     */
    override fun stopStreaming(cloudPlaybackInstance: Long) {
        needSeek = true
        stopPollingTimestamp()
        preloadMediaSourceJob?.cancel()
        preloadMediaSourceJob = null
        streamingViewResponseHandler = null
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
    }
    override fun takeSnapshot(cloudPlaybackInstance: Long) {
        // The fisheye flag is passed along with the handle.
        StreamControllerJniWrapper.cloudPlaybackTakeSnapshot(cloudPlaybackInstance, isFisheye)
    }
}
