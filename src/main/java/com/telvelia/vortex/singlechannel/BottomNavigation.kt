/*
 * Names the two bottom navigation targets, Live and Playback.
 */
package com.telvelia.vortex.singlechannel

enum class BottomNavigation {
    Live,
    Playback,
}
