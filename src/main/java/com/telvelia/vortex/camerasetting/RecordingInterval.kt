/*
 * Pairs a start string and an end string for one recording span.
 */
package com.telvelia.vortex.camerasetting

data class RecordingInterval(
  val start: String,
  val end: String
)
