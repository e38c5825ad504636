/*
 * Holds a fixed support number and a current value that callers may reassign.
 */
package com.telvelia.vortex.camerasetting

data class PowerlineFrequency(
    val support: Int,
    var value: Int,
)
