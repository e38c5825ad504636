/*
 * Zoom stop command that carries no fields of its own.
 */
package com.telvelia.vortex.device

class ZoomStop : Command() {
}
