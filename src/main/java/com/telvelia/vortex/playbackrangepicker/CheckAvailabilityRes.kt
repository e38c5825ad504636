/*
 * Wraps an availability result as a single Boolean named message.
 */
package com.telvelia.vortex.playbackrangepicker

data class CheckAvailabilityRes(
    val message: Boolean,
)
