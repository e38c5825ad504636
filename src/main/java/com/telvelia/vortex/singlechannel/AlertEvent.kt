/*
 * Lists the four alert kinds: Default, NoEvents, WebRtcLimit and StreamLimit.
 */
package com.telvelia.vortex.singlechannel

enum class AlertEvent {
    Default,
    NoEvents,
    WebRtcLimit,
    StreamLimit,
}
