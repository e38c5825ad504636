/*
 * Enumerates two limit kinds: a WebRTC limit and a stream limit.
 */
package com.telvelia.vortex

enum class LimitType {
    WebRtcLimit,
    StreamLimit
}
