/*
 * Names the two WebRTC transport protocols, each with its string value.
 */
package com.telvelia.vortex.debug

enum class WebRTCProtocol(val protocol: String) {
  UDP("udp"),
  TCP("tcp")
}
