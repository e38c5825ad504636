/*
 * Names the two WebRTC connection modes, each with its string value.
 */
package com.telvelia.vortex.debug

enum class WebRTCMode(val mode: String) {
 P2P("p2p"),
 Relay("relay")
}
