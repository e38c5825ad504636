/*
 * Command payload for a direct focus step; PTZ always sends speed 1.
 */
package com.telvelia.vortex.device

class FocusDirect(
    val direction: Focus,
    val speed: Int = 1
) : Command()
