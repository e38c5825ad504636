/*
 * Names the two stream kinds, each with its string value.
 */
package com.telvelia.vortex.debug

enum class StreamingType(val type: String) {
  Live("liveview"),
  Playback("playback"),
}
