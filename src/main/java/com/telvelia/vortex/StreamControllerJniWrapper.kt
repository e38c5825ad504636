package com.telvelia.vortex

import android.view.Surface

@Suppress("FunctionName ")
internal class StreamControllerJniWrapper {
    companion object {
        init {
            // Runs once, when the companion is first touched, so the native library is loaded
            // before any external below is bound. If the library is missing, this throws
            // UnsatisfiedLinkError and the class cannot be used.
            System.loadLibrary("StreamController")
        }

        /**
         * Create a StreamController instance and return a handle to that instance.
         * @return handle of native StreamController instance.
         */
        @JvmStatic
        external fun initStreamingView(
            streamingViewResponseHandler: StreamingViewResponseHandler,
            channel: Int,
            mac: String,
            derivant: String,
        ): Long

        /**
         * Connect to the given ip with port and videoURL.
         */
        @JvmStatic
        external fun connectVideoURL(
            handle: Long,
            ip: String,
            port: Int,
            videoURL: String,
            uid: String,
            pwd: String,
        )

        /**
         * Assign a Surface to a StreamController instance which is indicated by a handle.
         * @param handle which indicate one of StreamController's native instance.
         * @param surface which will be used to render video data to GPU.
         */
        @JvmStatic
        external fun setSurface(handle: Long, surface: Surface)

        /**
         * Issue Render event to a StreamController instance which indicated by a
         * handle.
         * @param handle which indicate one of StreamController's native instance.
         */
        @JvmStatic
        external fun render(handle: Long)

        /**
         * Pass the surface's width and height.
         * @param handle which indicate one of StreamController's native instance.
         * @param width which indicate screen width.
         * @param height which indicate screen height.
         */
        @JvmStatic
        external fun resize(handle: Long, width: Int, height: Int)

        /**
         * Resume streaming task from Pause state.
         */
        @JvmStatic
        external fun resume(handle: Long)

        @JvmStatic
        external fun setPlaybackSpeed(handle: Long, speed: Float)

        @JvmStatic
        external fun seekPlaybackStreaming(handle: Long, seekStartDateTime: String, seekEndDateTime: String)

        @JvmStatic
        external fun pause(handle: Long)

        @JvmStatic
        external fun stopStreaming(handle: Long)

        @JvmStatic
        external fun dewarp(handle: Long, mode: Int)

        @JvmStatic
        external fun setRotation(handle: Long, angleX: Float, angleY: Float, angleZ: Float)

        /**
         * Reads the zoom back from the native instance; pair it with fisheyeSetZoomRatio to adjust
         * relative to the current value.
         */
        @JvmStatic
        external fun fisheyeGetZoomRatio(handle: Long): Float

        @JvmStatic
        external fun fisheyeSetZoomRatio(handle: Long, ratio: Float)

        @JvmStatic
        external fun fisheyeSetTranslateWithPoints(handle: Long, x: Float, y: Float, dx: Float, dy: Float)

        @JvmStatic
        external fun takeSnapshot(handle: Long)

        // cloud playback
        @JvmStatic
        external fun cloudPlaybackInitCamera(handler: CloudPlaybackHandler, isSceneMode: Boolean): Long

        /**
         * Takes a handle returned by cloudPlaybackInitCamera, not one from initStreamingView.
         */
        @JvmStatic
        external fun cloudSetSurface(handle: Long, surface: Surface)

        @JvmStatic
        external fun cloudPlaybackResize(handle: Long, width: Int, height: Int, isFisheyeSense: Boolean)

        /**
         * Unlike render, the view size and fisheye flag are passed on every frame rather than only
         * through a resize call.
         */
        @JvmStatic
        external fun cloudPlaybackRender(handle: Long, width: Int, height: Int, isFisheyeSense: Boolean)

        @JvmStatic
        external fun cloudPlaybackDewarp(handle: Long, mode: Int)

        @JvmStatic
        external fun cloudPlaybackFisheyeSetTranslateWithPoints(handle: Long, x: Float, y: Float, dx: Float, dy: Float)

        @JvmStatic
        external fun cloudPlaybackFisheyeSetZoomRatio(handle: Long, ratio: Float)

        @JvmStatic
        external fun cloudPlaybackFisheyeGetZoomRatio(handle: Long): Float

        /**
         * Supplies both view and image dimensions so the native side can relate view coordinates
         * to image coordinates for the given viewMode.
         */
        @JvmStatic
        external fun cloudPlaybackFisheyeRenderInfo(
            handle: Long,
            viewWidth: Int,
            viewHeight: Int,
            imageWidth: Int,
            imageHeight: Int,
            viewMode: Int
        )

        @JvmStatic
        external fun cloudPlaybackTakeSnapshot(handle: Long, isSceneMode: Boolean)
    }
}
