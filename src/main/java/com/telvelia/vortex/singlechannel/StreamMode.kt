/*
 * Tells whether a view cell's current stream is live or playback.
 */
package com.telvelia.vortex.singlechannel

enum class StreamMode {
    Live,
    Playback
}
