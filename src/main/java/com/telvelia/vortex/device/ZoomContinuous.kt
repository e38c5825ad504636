/*
 * Command to zoom continuously in a direction, with speed defaulting to 1.
 */
package com.telvelia.vortex.device

class ZoomContinuous(val direction: Zoom, val speed: Int = 1) :
        Command() {
}
