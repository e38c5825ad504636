/*
 * Fieldless command that PTZ publishes to the focus stop path.
 */
package com.telvelia.vortex.device

class FocusStop : Command()
