/*
 * Keeps playback on recorded events: ten-second steps stay inside the current event and jump to a
 * neighbouring range's start when they would cross its edge, while the event buttons step range by
 * range. A false range flag or a missing event bound gives null.
 */
package com.telvelia.vortex.multichannelv2.buttonhandler

import com.telvelia.vortex.common.timeline.MessageRangeControlV2
import java.time.Instant

/***
 * The button handler process every button's behavior.
 */
class EventOnlyButtonHandler(
	private val messageControl: MessageRangeControlV2,
) : ButtonHandler {
	override fun handleBackward10ButtonClick(timestamp: Instant): Instant? {
		if (messageControl.hasPreviousMessageRange.value == false) return null

		val curStartTime = timestamp.minusSeconds(10L)
		val curEventStartTime: Instant = messageControl.getCurrentEventStartTime() ?: return null

		// Stepping before the event start moves to the previous range's start, or to the event
		// start if there is none; for example, start 12:00:05 and timestamp 12:00:12 give
		// 12:00:02, which is before the start.
		return if (curStartTime < curEventStartTime) {
			messageControl.previousMessageRange(timestamp)?.startDateTime ?: curEventStartTime
		} else {
			curStartTime
		}
	}

	override fun handleForward10ButtonClick(timestamp: Instant): Instant? {
		if (messageControl.hasNextMessageRange.value == false) return null

		val curStartTime = timestamp.plusSeconds(10L)
		val curEventEndTime = messageControl.getCurrentEventEndTime() ?: return null

		// Unlike the backward step, a missing next range gives null rather than the event edge.
		return if (curStartTime > curEventEndTime) {
			messageControl.nextMessageRange()?.startDateTime
		} else {
			curStartTime
		}
	}

	override fun handleNextEventButtonClick(timestamp: Instant): Instant? {
		return if (messageControl.hasNextMessageRange.value == true) {
			messageControl.nextMessageRange()?.startDateTime
		} else {
			null
		}
	}

	override fun handlePreviousEventButtonClick(timestamp: Instant): Instant? {
		return if (messageControl.hasPreviousMessageRange.value == true) {
			messageControl.previousMessageRange(timestamp)?.startDateTime
		} else {
			null
		}
	}

}
