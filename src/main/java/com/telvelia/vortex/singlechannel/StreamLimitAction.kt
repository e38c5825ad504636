/*
 * Stream-limit actions: do nothing, close, or switch to live or playback.
 */
package com.telvelia.vortex.singlechannel

enum class StreamLimitAction {
    None,
    Close,
    SwitchToLive,
    SwitchToPlayback
}
