/*
 * Command for direct zoom in a direction, with speed defaulting to 1.
 */
package com.telvelia.vortex.device

class ZoomDirect(val direction: Zoom, val speed: Int = 1) : Command() {
}
