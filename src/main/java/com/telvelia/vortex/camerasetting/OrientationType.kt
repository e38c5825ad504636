/*
 * Lists the four orientation changes that OrientationViewModel.setRotation accepts.
 */
package com.telvelia.vortex.camerasetting

enum class OrientationType {
    Clockwise,
    AntiClockwise,
    Flip,
    Mirror
}
