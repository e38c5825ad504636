/*
 * Holds the mutable start and end instants of one recording.
 */
package com.telvelia.vortex.common.timeline

import java.time.Instant

data class RecordingData(
    var start: Instant,
    var end: Instant,
)
