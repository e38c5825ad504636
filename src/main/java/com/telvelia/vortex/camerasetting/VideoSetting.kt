/*
 * Holds six video options as one immutable value, with generated equals, hashCode and copy.
 */
package com.telvelia.vortex.camerasetting

data class VideoSetting(
    val flip: OrientationSupport,
    val mirror: OrientationSupport,
    val rotation: RotationSupport,
    val fisheye: FisheyeSupport,
    val mountType: MountTypeSupport,
    val powerlineFrequency: PowerlineFrequency,
)
