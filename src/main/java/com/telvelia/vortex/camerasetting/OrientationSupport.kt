/*
 * Holds a support value together with a current value, which may be null.
 */
package com.telvelia.vortex.camerasetting

data class OrientationSupport(
        val support: Int,
        var value: Int?
)
