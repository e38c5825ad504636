/*
 * Holds a video orientation choice, where rotationIndex starts at -1 and flip and mirror start at
 * 0.
 */
package com.telvelia.vortex.camerasetting

data class VideoOrientation(
    var rotationIndex: Int = -1,

    var flip: Int = 0,

    var mirror: Int = 0
)
