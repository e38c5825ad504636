/*
 * Holds rotation, flip and mirror as mutable floats, each defaulting to zero.
 */
package com.telvelia.vortex.camerasetting

data class GlOrientationDegree(
    var rotation: Float = 0f,
    var flip: Float = 0f,
    var mirror: Float = 0f
)
