/*
 * Implements StreamingControlWrapperInterface by handing each call to the static native bindings
 * on StreamControllerJniWrapper. Methods with a native counterpart pass their arguments straight
 * through, with no checks or conversion. The Long returned by initStreamingView names one native
 * controller, and it is the value every later handle parameter expects. The first forwarded call
 * initializes StreamControllerJniWrapper, whose companion init loads the StreamController library.
 */
package com.telvelia.vortex

import android.content.Context
import android.view.Surface
import java.time.Instant

/**
 * Open, so a subclass can override any member; the context defaults to null.
 */
open class StreamingControlWrapper(context: Context? = null) : StreamingControlWrapperInterface {
    override var appContext: Context? = context

    /**
     * Returns the native handle unchanged; pass it to every later call on this stream.
     */
    override fun initStreamingView(
        streamingViewResponseHandler: StreamingViewResponseHandler,
        channel: Int,
        mac: String,
        derivant: String,
    ): Long =
        StreamControllerJniWrapper.initStreamingView(
            streamingViewResponseHandler = streamingViewResponseHandler,
            channel = channel,
            mac = mac,
            derivant = derivant,
        )

    override fun connectVideoURL(
        handle: Long,
        ip: String,
        port: Int,
        videoURL: String,
        uid: String,
        pwd: String,
    ) {
        // Forwards ip, port, videoURL, uid and pwd in the native signature's order; swapping two
        // String arguments would still compile.
        StreamControllerJniWrapper.connectVideoURL(handle, ip, port, videoURL, uid, pwd)
    }

    override fun setSurface(handle: Long, surface: Surface) {
        StreamControllerJniWrapper.setSurface(handle, surface)
    }

    override fun render(handle: Long) {
        StreamControllerJniWrapper.render(handle)
    }

    override fun resume(handle: Long) {
        StreamControllerJniWrapper.resume(handle)
    }

    override fun setPlaybackSpeed(handle: Long, speed: Float) {
        StreamControllerJniWrapper.setPlaybackSpeed(handle, speed)
    }

    override fun startCloudPlaybackStreaming(
        thingName: String,
        startTime: Instant,
        lookAhead: Boolean,
        cookie: String,
    ) {
    }

    override fun seekPlaybackStreaming(
        handle: Long,
        seekStartDateTime: String,
        seekEndDateTime: String,
    ) {
        // Both bounds go to native code as plain strings, and their format is not checked here.
        StreamControllerJniWrapper.seekPlaybackStreaming(
            handle,
            seekStartDateTime,
            seekEndDateTime,
        )
    }

    override fun stopStreaming(handle: Long) {
        StreamControllerJniWrapper.stopStreaming(handle)
    }

    override fun pause(handle: Long) {
        StreamControllerJniWrapper.pause(handle)
    }

    override fun enableAudio(handle: Long, enable: Boolean) {
    }

    override fun dewarp(handle: Long, mode: Int) {
        StreamControllerJniWrapper.dewarp(handle, mode)
    }

    override fun setRotation(handle: Long, angleX: Float, angleY: Float, angleZ: Float) {
        StreamControllerJniWrapper.setRotation(handle, angleX, angleY, angleZ)
    }

    /**
     * Returns whatever ratio the native instance reports, with no caching on this side.
     */
    override fun fisheyeGetZoomRatio(handle: Long): Float =
        StreamControllerJniWrapper.fisheyeGetZoomRatio(handle)

    override fun fisheyeSetZoomRatio(handle: Long, ratio: Float) {
        StreamControllerJniWrapper.fisheyeSetZoomRatio(handle, ratio)
    }

    override fun fisheyeSetTranslateWithPoints(
        handle: Long,
        x: Float,
        y: Float,
        dx: Float,
        dy: Float,
    ) {
        // x, y, dx and dy keep the same positions as in the native binding.
        StreamControllerJniWrapper.fisheyeSetTranslateWithPoints(handle, x, y, dx, dy)
    }

    override fun takeSnapshot(handle: Long) {
        StreamControllerJniWrapper.takeSnapshot(handle)
    }
}
