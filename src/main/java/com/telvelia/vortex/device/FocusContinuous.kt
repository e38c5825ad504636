/*
 * Command payload for continuous focus in one direction; speed defaults to 1.
 */
package com.telvelia.vortex.device

class FocusContinuous(
    val direction: Focus,
    val speed: Int = 1
) : Command()
