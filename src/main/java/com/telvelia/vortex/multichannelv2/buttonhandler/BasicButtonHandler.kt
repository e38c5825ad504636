/*
 * Turns each playback button into a target instant: the ten-second buttons shift the given time
 * directly, and the event buttons ask the shared MessageRangeControlV2 for the closest event
 * start.
 */
package com.telvelia.vortex.multichannelv2.buttonhandler

import com.telvelia.vortex.common.timeline.MessageRangeControlV2
import java.time.Instant

/***
 * The button handler process every button's behavior.
 */
class BasicButtonHandler(
	private val messageControl: MessageRangeControlV2,
) : ButtonHandler {

	override fun handleBackward10ButtonClick(timestamp: Instant): Instant {
		return timestamp.minusSeconds(10L)
	}

	override fun handleForward10ButtonClick(timestamp: Instant): Instant {
		return timestamp.plusSeconds(10L)
	}

	override fun handleNextEventButtonClick(timestamp: Instant): Instant? {
		// Only an explicit false stops the search; a null flag value still lets the lookup run.
		if (messageControl.hasNextMessageRange.value == false) return null

		return messageControl.findClosestNextEventStartTime(timestamp)
	}

	override fun handlePreviousEventButtonClick(timestamp: Instant): Instant? {
		if (messageControl.hasPreviousMessageRange.value == false) return null

		return messageControl.findClosestPrevEventStartTime(timestamp)
	}

}
