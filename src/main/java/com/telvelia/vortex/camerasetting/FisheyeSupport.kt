/*
 * Holds a single integer support value, with data-class equality and copy.
 */
package com.telvelia.vortex.camerasetting

data class FisheyeSupport(
    val support: Int
)
