/*
 * Declares four playback buttons, each mapping the current instant to a target instant, or null
 * when the implementation finds none.
 */
package com.telvelia.vortex.multichannelv2.buttonhandler

import java.time.Instant

interface ButtonHandler {
	fun handleBackward10ButtonClick(timestamp: Instant): Instant?
	fun handleForward10ButtonClick(timestamp: Instant): Instant?
	fun handleNextEventButtonClick(timestamp: Instant): Instant?
	fun handlePreviousEventButtonClick(timestamp: Instant): Instant?
}
