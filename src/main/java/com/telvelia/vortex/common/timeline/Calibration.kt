/*
 * Pairs a mutable float x with a mutable instant, compared by value as a data class.
 */
package com.telvelia.vortex.common.timeline

import java.time.Instant

data class Calibration(
    var x: Float,
    var dateTime: Instant,
)
