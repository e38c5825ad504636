/*
 * Groups a scale factor with width and height shifts, compared by value.
 */
package com.telvelia.vortex.deepsearch

data class ThumbnailScaleAndShift(
    val scale: Float,
    val shiftWidth: Float,
    val shiftHeight: Float
)
