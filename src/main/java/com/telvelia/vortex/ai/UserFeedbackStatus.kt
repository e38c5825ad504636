/*
 * Pairs a message with a flag telling whether feedback was given.
 */
package com.telvelia.vortex.ai

data class UserFeedbackStatus(val message: String, val isFeedbacked: Boolean)
