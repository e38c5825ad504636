/*
 * Shared keys for Benchmark: the first group names timed stages, and the last three name values
 * stored through value and read when reporting a connection.
 */
package com.telvelia.vortex.debug

class BenchmarkKey {
    companion object {
        const val ENDPOINTS = "endpoints"
        const val PREOFFER = "preoffer"
        const val SIGNALING = "signaling"
        const val STREAMING = "streaming"
        const val WEBRTC = "webRTC"
        const val RTSP = "rtsp"
        const val FIRST_FRAME = "firstFrame"

        const val WEBRTC_MODE = "webRTCMode"
        const val WEBRTC_PROTOCOL = "webRTCProtocol"
        const val STREAMING_TYPE = "streamingType"
    }
}
