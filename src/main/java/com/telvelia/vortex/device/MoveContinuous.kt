package com.telvelia.vortex.device

/**
 * Continuous PTZ move: pan and tilt direction (negative, 0 or positive) at the given speed.
 */
class MoveContinuous(val pan: Int, val tilt: Int, val speed: Int) : Command()
