/*
 * Declares streaming operations around a stream id: initStreamingView returns it, and most later
 * calls take it, such as connecting, seeking, speed, snapshots, surfaces and fisheye view control.
 * Most operations suspend, while enableAudio, setSurface and startCloudPlaybackStreaming are plain
 * calls.
 */
package com.telvelia.vortex.multichannelv2.stream

import android.content.Context
import android.view.Surface
import com.telvelia.vortex.StreamingViewResponseHandler
import java.time.Instant

interface StreamingControlWrapperInterface {
    var appContext: Context?

    suspend fun initStreamingView(
        handler: StreamingViewResponseHandler,
        protocol: Int,
        url: String,
        serialNo: String
    ): Long
    /**
     * Takes the id from initStreamingView along with the server address, port, credentials and
     * path.
     */
    suspend fun connectVideoURL(
        streamId: Long,
        streamingUrl: String,
        streamingPort: Int,
        account: String,
        password: String,
        path: String
    )
    fun enableAudio(streamId: Long, enable: Boolean)
    suspend fun stopStreaming(streamId: Long)
    suspend fun seekPlaybackStreaming(streamId: Long, from: String, to: String)
    suspend fun setPlaybackSpeed(streamId: Long, speed: Float)
    suspend fun takeSnapshot(streamId: Long)
    fun setSurface(streamId: Long, surface: Surface): Unit?
    suspend fun pause(streamId: Long)
    suspend fun resume(streamId: Long)
    suspend fun dewarp(streamId: Long, position: Int)
    /**
     * Takes no stream id, so it is not tied to one returned by initStreamingView.
     */
    fun startCloudPlaybackStreaming(url: String, time: Instant, networkClientNeedsIgnoreSsl: Boolean, cloudLiveToken: String)
    suspend fun setRotation(streamId: Long, x: Float, y: Float, z: Float)
    suspend fun fisheyeSetZoomRatio(streamId: Long, zoom: Float)
    suspend fun fisheyeGetZoomRatio(streamId: Long): Float
    suspend fun fisheyeSetTranslateWithPoints(streamId: Long, startX: Float, startY: Float, endX: Float, endY: Float)
}
