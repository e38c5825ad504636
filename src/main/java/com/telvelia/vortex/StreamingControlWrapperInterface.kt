/*
 * Declares the streaming control calls that StreamingControlWrapper implements. One call creates a
 * native controller and returns its Long handle. Every other operation except
 * startCloudPlaybackStreaming takes that handle to act on the same stream.
 */
package com.telvelia.vortex

import android.content.Context
import android.view.Surface
import java.time.Instant

interface StreamingControlWrapperInterface {
    /**
     * Mutable, so implementations must provide both a getter and a setter.
     */
    var appContext: Context?
    fun initStreamingView(
        streamingViewResponseHandler: StreamingViewResponseHandler,
        channel: Int,
        mac: String,
        derivant: String,
    ): Long

    fun connectVideoURL(
        handle: Long,
        ip: String,
        port: Int,
        videoURL: String,
        uid: String,
        pwd: String,
    )

    fun setSurface(handle: Long, surface: Surface)
    fun render(handle: Long)
    fun resume(handle: Long)
    fun setPlaybackSpeed(handle: Long, speed: Float)

    /**
     * The only operation with no handle parameter, so an implementation must locate its stream
     * from these arguments alone.
     */
    fun startCloudPlaybackStreaming(
        thingName: String,
        startTime: Instant,
        lookAhead: Boolean,
        cookie: String,
    )

    fun seekPlaybackStreaming(
        handle: Long,
        seekStartDateTime: String,
        seekEndDateTime: String,
    )

    fun stopStreaming(handle: Long)
    fun pause(handle: Long)
    fun enableAudio(handle: Long, enable: Boolean)

    // Display Feature
    fun dewarp(handle: Long, mode: Int)
    fun setRotation(handle: Long, angleX: Float, angleY: Float, angleZ: Float)
    /**
     * The only display call that returns a value, letting callers read back what
     * fisheyeSetZoomRatio applied.
     */
    fun fisheyeGetZoomRatio(handle: Long): Float
    fun fisheyeSetZoomRatio(handle: Long, ratio: Float)

    // Parameter: Point1X & Y1, Point2X & Y2
    fun fisheyeSetTranslateWithPoints(
        handle: Long,
        x: Float,
        y: Float,
        dx: Float,
        dy: Float,
    )

    fun takeSnapshot(handle: Long)
}
