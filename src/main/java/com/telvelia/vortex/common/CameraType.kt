package com.telvelia.vortex.common

/**
 * the type of camera.
 */
enum class CameraType {
    Normal,

    Fisheye,

    PTZ
}
