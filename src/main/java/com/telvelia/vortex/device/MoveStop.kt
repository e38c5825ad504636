/*
 * Fieldless command that PTZ publishes to the move stop path.
 */
package com.telvelia.vortex.device

class MoveStop : Command()
