/*
 * Lets the user drag either end of a selected time range on a timeline and tracks whether the
 * range touches any recording. motionDown picks the handle under the touch and snapshots both
 * times. motionMove turns the pixel distance from that touch into seconds and moves the grabbed
 * end, clamped so the length stays between durationMin and durationMax. motionUp ends the drag,
 * and checkOverlapping sets enableAction.
 */
package com.telvelia.vortex.common.timeline

import androidx.lifecycle.MutableLiveData
import java.time.Duration
import java.time.Instant

open class PlaybackRangePickerRangeControl(private val durationMin: Duration, private val durationMax: Duration) {
    var startDateTime = MutableLiveData(Instant.now())
    var endDateTime = MutableLiveData(Instant.now())
    var hoverAreaWidth = 0f
    var enableAction = MutableLiveData(false)
    var isUpdateRangeControl =
        MutableLiveData(false)
    /**
     * Times captured at motionDown; every move offsets from these, not from the live values.
     */
    private var tempStartDateTime = Instant.now()
    private var tempEndDateTime = Instant.now()

    var startX: Float? = null
    private var motionX: Float? = null
    var endX: Float? = null
    var touchLeftIndicator = false
    var touchRightIndicator = false


    /**
     * The left handle's touch zone extends hoverAreaWidth to the left of startX; the right
     * handle's zone mirrors it past endX.
     */
    private fun inLeftIndicatorRange(x: Float): Boolean {
        return startX?.let { it - hoverAreaWidth <= x && x <= it } ?: false
    }

    private fun inRightIndicatorRange(x: Float): Boolean {
        return endX?.let { it <= x && x <= it + hoverAreaWidth } ?: false
    }

    private fun updateEndDate(secondsOffset: Long) {
        val newEndDate = tempEndDateTime.plusSeconds(secondsOffset)
        endDateTime.value = when {
            // Only the end moves; e.g. with durationMin 10 s and a start of 10:00:00, dragging the
            // end to 09:59:55 yields 10:00:10.
            newEndDate < tempStartDateTime.plus(durationMin) -> tempStartDateTime.plus(durationMin)
            newEndDate > tempStartDateTime.plus(durationMax) -> tempStartDateTime.plus(durationMax)
            else -> newEndDate
        }
    }

    private fun updateStartDate(secondsOffset: Long) {
        val newStartDate = tempStartDateTime.plusSeconds(secondsOffset)
        startDateTime.value = when {
            newStartDate > tempEndDateTime.minus(durationMin) -> tempEndDateTime.minus(durationMin)
            newStartDate < tempEndDateTime.minus(durationMax) -> tempEndDateTime.minus(durationMax)
            else -> newStartDate
        }
    }

    /**
     * Both LiveData values must be set. Any recording that contains either end, or lies inside the
     * range, enables the action; a recording ending exactly at the start does not count, and an
     * empty list disables it.
     */
    open fun checkOverlapping(recordingInfoList: List<RecordingData>) {
        val startDateTime = startDateTime.value!!
        val endDateTime = endDateTime.value!!

        for (recording in recordingInfoList) {
            if (recording.start < endDateTime && endDateTime <= recording.end) {
                // Recording covers the selected end time
                enableAction.value = true
                return
            }
            if (recording.start <= startDateTime && startDateTime < recording.end) {
                // Recording covers the selected start time
                enableAction.value = true
                return
            }
            if (startDateTime <= recording.start && recording.end <= endDateTime) {
                // Recording lies entirely within the selected range
                enableAction.value = true
                return
            }
        }
        enableAction.value = false
    }

    fun isMotionOnArchiveRange(): Boolean {
        return touchLeftIndicator || touchRightIndicator
    }

    open fun motionDown(x: Float) {
        touchLeftIndicator = inLeftIndicatorRange(x)
        touchRightIndicator = inRightIndicatorRange(x)
        motionX = x

        tempStartDateTime = startDateTime.value!!
        tempEndDateTime = endDateTime.value!!
    }

    open fun motionMove(x: Float, timelineInfo: TimelineInfo) {
        motionX?.let {
            // The offset is measured from the touch-down x, so it is not cumulative; e.g. 50 px at
            // 60 seconds per 100 px gives 30 s, truncated toward zero.
            val secondsOffset =
                ((x - it) * timelineInfo.secondsPerCalibration / timelineInfo.widthPerCalibration).toLong()
            // If both zones were hit, the left handle wins.
            if (touchLeftIndicator) {
                updateStartDate(secondsOffset)
            } else if (touchRightIndicator) {
                updateEndDate(secondsOffset)
            }
        }
    }

    open fun motionUp() {
        motionX = null
        touchLeftIndicator = false
        touchRightIndicator = false
    }
}
