/*
 * Forwards streaming commands to StreamControllerJniWrapper and moves each call onto a coroutine
 * dispatcher first. initStreamingView runs on the Main dispatcher and returns a Long. Every other
 * forwarding method takes a Long streamingViewHandle and passes it through unchanged. Most of them
 * run on the IO dispatcher, while setSurface runs on whatever thread calls it. enableAudio and
 * startCloudPlaybackStreaming do nothing here.
 */
package com.telvelia.vortex.multichannelv2.stream

import android.content.Context
import android.view.Surface
import com.telvelia.vortex.StreamControllerJniWrapper
import com.telvelia.vortex.StreamingViewResponseHandler
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class is open, so a subclass can override any single call and keep the dispatcher handling
 * of the rest.
 */
open class StreamingControlWrapper(
    override var appContext: Context? = null
) : StreamingControlWrapperInterface {

    /**
     * Suspends the caller until the native call finishes on the Main dispatcher, then returns its
     * Long result unchanged.
     */
    override suspend fun initStreamingView(
        streamingViewResponseHandler: StreamingViewResponseHandler,
        option: Int,
        mac: String,
        derivant: String
    ): Long =
        withContext(Dispatchers.Main) {
            StreamControllerJniWrapper.initStreamingView(
                streamingViewResponseHandler,
                option,
                mac,
                derivant
            )
        }

    override suspend fun seekPlaybackStreaming(
        streamingViewHandle: Long,
        seekStartDateTime: String,
        seekEndDateTime: String
    ) {
        // Switching to Dispatchers.IO moves the native call off the caller's thread, and the
        // caller stays suspended until that call returns.
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.seekPlaybackStreaming(streamingViewHandle, seekStartDateTime, seekEndDateTime)
        }
    }

    override suspend fun setPlaybackSpeed(streamingViewHandle: Long, speed: Float) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.setPlaybackSpeed(streamingViewHandle, speed)
        }
    }

    override suspend fun connectVideoURL(
        streamingViewHandle: Long,
        ip: String,
        port: Int,
        videoURL: String,
        uid: String,
        pwd: String
    ) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.connectVideoURL(
                streamingViewHandle,
                ip,
                port,
                videoURL,
                uid,
                pwd
            )
        }
    }

    override suspend fun pause(streamingViewHandle: Long) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.pause(streamingViewHandle)
        }
    }

    override suspend fun stopStreaming(streamingViewHandle: Long) {
        withContext(Dispatchers.IO) { StreamControllerJniWrapper.stopStreaming(streamingViewHandle) }
    }

    /**
     * The handle and flag are ignored, so calling this changes nothing and raises no error.
     */
    override fun enableAudio(streamingViewHandle: Long, enable: Boolean) {
        // No-op.
    }

    /**
     * This method is not suspending, so the native call runs directly on the caller's thread with
     * no dispatcher switch.
     */
    override fun setSurface(streamingViewHandle: Long, surface: Surface) {
        StreamControllerJniWrapper.setSurface(streamingViewHandle, surface)
    }

    override suspend fun setRotation(
        streamingViewHandle: Long,
        radianX: Float,
        radianY: Float,
        radianZ: Float
    ) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.setRotation(
                streamingViewHandle,
                radianX,
                radianY,
                radianZ
            )
        }
    }

    override suspend fun resume(streamingViewHandle: Long) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.resume(streamingViewHandle)
        }
    }

    override suspend fun fisheyeSetZoomRatio(streamingViewHandle: Long, zoomRatio: Float) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.fisheyeSetZoomRatio(streamingViewHandle, zoomRatio)
        }
    }

    /**
     * Returns the Float from the native call after it completes on the IO dispatcher.
     */
    override suspend fun fisheyeGetZoomRatio(streamingViewHandle: Long): Float =
        withContext(Dispatchers.IO) { StreamControllerJniWrapper.fisheyeGetZoomRatio(streamingViewHandle) }

    /**
     * Both points are forwarded in begin-then-end order with no scaling or validation.
     */
    override suspend fun fisheyeSetTranslateWithPoints(
        streamingViewHandle: Long,
        fBegX: Float,
        fBegY: Float,
        fEndX: Float,
        fEndY: Float
    ) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.fisheyeSetTranslateWithPoints(
                streamingViewHandle,
                fBegX,
                fBegY,
                fEndX,
                fEndY
            )
        }
    }

    /**
     * The mode value goes to the native layer unchecked, so its range is whatever that layer
     * accepts.
     */
    override suspend fun dewarp(streamingViewHandle: Long, mode: Int) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.dewarp(streamingViewHandle, mode)
        }
    }

    override suspend fun takeSnapshot(streamingViewHandle: Long) {
        withContext(Dispatchers.IO) {
            StreamControllerJniWrapper.takeSnapshot(streamingViewHandle)
        }
    }

    /**
     * All arguments are ignored and nothing is started, because this override has an empty body.
     */
    override fun startCloudPlaybackStreaming(
        thingName: String,
        startTime: Instant,
        bSkipToGetToken: Boolean,
        cookie: String
    ) {
        // No-op.
    }
}
