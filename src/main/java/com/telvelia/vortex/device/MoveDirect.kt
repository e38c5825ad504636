/*
 * Command payload naming one Move direction; PTZ sends it for home and move.
 */
package com.telvelia.vortex.device

class MoveDirect(
    val direction: Move
) : Command()
