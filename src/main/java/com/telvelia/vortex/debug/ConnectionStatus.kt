/*
 * Status strings sent in the connection analytics event, one per outcome.
 */
package com.telvelia.vortex.debug

enum class ConnectionStatus(val status: String) {
    OK("ok"),
    FailWebRTC("fail_webrtc"),
    FailRTSP("fail_rtsp"),
    FailGetFrame("fail_getframe")

}
