/*
 * Holds a horizontal span as mutable start and end x coordinates.
 */
package com.telvelia.vortex.common.timeline

data class Recording(var startX: Float, var endX: Float)
