/*
 * Converts instants into horizontal pixel positions on the timeline. Each position is a base x
 * plus the seconds from an origin instant to the target, divided by secondsPerCalibration and
 * multiplied by widthPerCalibration. generateCalibrations lays out evenly spaced ticks aligned to
 * multiples of minutesPerCalibration. generateRecordings and generateMessageMarkers map time
 * ranges onto that grid and drop any range lying outside the span between the first and last
 * ticks. The file also defines a strict range-in-range contains operator.
 */
package com.telvelia.vortex.common.timeline

import android.graphics.RectF
import com.telvelia.vortex.common.plusMinutes
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

class TimelineUtility {
    /**
     * Moves the instant back to the nearest earlier multiple of minutesPerCalibration within its
     * hour and keeps the seconds; for 10:37:20 with 15 minutes, 15*(37/15)=30, so it adds 30-37 =
     * -7 minutes and returns 10:30:20.
     */
    private fun calculateClosestCalibration(instant: Instant, info: TimelineInfo): Instant {
        val hoursInMinutes = Duration.between(instant.truncatedTo(ChronoUnit.HOURS), instant.truncatedTo(ChronoUnit.MINUTES)).toMinutes()
        return instant.plusMinutes(info.minutesPerCalibration * (hoursInMinutes/info.minutesPerCalibration) - hoursInMinutes)
    }

    /**
     * The x position shifts left by as much as the indicator is past the aligned tick, so the
     * ticks scroll with time, while the tick's dateTime is set visibleCalibration intervals before
     * the aligned instant.
     */
    private fun generateFirstCalibration(instant: Instant, info: TimelineInfo): Calibration {
        val closestInstant = calculateClosestCalibration(instant, info)
        return Calibration(
            x = calculateNewCalibrationX(
                dateTime = closestInstant,
                origin = instant,
                baseX = info.firstCalibrationDefaultX,
                info = info
            ),
            dateTime = closestInstant.minusSeconds(
                info.secondsPerCalibration * info.visibleCalibration
            )
        )

    }
    private fun getWidth(
        origin: Instant,
        dateTime: Instant,
        info: TimelineInfo
    ): Float {
        // Duration.seconds drops the fraction of a second, and the result is negative when
        // dateTime is before origin; 90 s at 60 s and 100 px per calibration gives 150 px.
        return Duration.between(origin, dateTime).seconds.toFloat() / info.secondsPerCalibration * info.widthPerCalibration
    }
    private fun calculateNewCalibrationX(
        dateTime: Instant,
        origin: Instant,
        baseX: Float,
        info: TimelineInfo
    ): Float {
        return baseX + getWidth(
            origin = origin,
            dateTime = dateTime,
            info = info
        )
    }
    fun calculateNewRangeControlX(
        rangeControlDateTime: Instant,
        indicatorDateTime: Instant,
        info: TimelineInfo
    ): Float {
        // The indicator sits at half the view width, so positions are offsets from the center.
        return info.width / 2 + getWidth(
            origin = indicatorDateTime,
            dateTime = rangeControlDateTime,
            info = info
        )
    }
    fun generateCalibrations(newIndicatorDateTime: Instant, info: TimelineInfo): List<Calibration> {
        val firstCalibration = generateFirstCalibration(newIndicatorDateTime, info)
        return mutableListOf<Calibration>().apply {
            // Ticks are placed widthPerCalibration pixels and secondsPerCalibration seconds apart;
            // a totalCalibration of zero gives an empty list.
            for (i in 0 until info.totalCalibration)
                add(
                    Calibration(
                    x = firstCalibration.x + i * info.widthPerCalibration,
                    dateTime = firstCalibration.dateTime.plusSeconds(info.secondsPerCalibration * i)
                    )
            )
        }
    }
    fun generateRecording(firstCalibration: Calibration, recording: RecordingData, info: TimelineInfo): Recording {
        return Recording(
            startX = calculateNewCalibrationX(recording.start, firstCalibration.dateTime, firstCalibration.x, info),
            endX = calculateNewCalibrationX(recording.end, firstCalibration.dateTime, firstCalibration.x, info),
        )
    }
    fun generateRecordings(firstCalibration: Calibration, lastCalibration: Calibration, recordingInfoList: List<RecordingData>, info: TimelineInfo): List<Recording> {
        val recordings = recordingInfoList.mapNotNull {
            val start = calculateNewCalibrationX(it.start, firstCalibration.dateTime, firstCalibration.x, info)
            val end = calculateNewCalibrationX(it.end, firstCalibration.dateTime, firstCalibration.x, info)
            val timelineRange = firstCalibration.x..lastCalibration.x
            // A start inside the span keeps the start and clamps the end, an end inside the span
            // clamps the start, and a recording covering the whole span fills it; for a span of
            // 0..500, a recording at 450..700 becomes 450..500 and one at 600..700 is dropped.
            when {
                timelineRange.contains(start) -> {
                    Recording(start, minOf(end, lastCalibration.x))
                }
                timelineRange.contains(end) -> {
                    Recording(maxOf(start, firstCalibration.x), end)
                }
                (start..end).contains(timelineRange) -> {
                    Recording(firstCalibration.x, lastCalibration.x)
                }
                else -> null
            }

        }
        return recordings
    }
    fun generateMessageMarkers(firstCalibration: Calibration, lastCalibration: Calibration, ranges: List<MessageRange>, info: TimelineInfo): List<RectF> {
        return ranges.mapNotNull {
            val start = it.startDateTime
            val end = it.endDateTime
            var startX = calculateNewCalibrationX(
                dateTime = start,
                origin = firstCalibration.dateTime,
                baseX = firstCalibration.x,
                info = info
            )
            var endX = calculateNewCalibrationX(
                dateTime = end,
                origin = firstCalibration.dateTime,
                baseX = firstCalibration.x,
                info = info
            )
            // A marker narrower than 2 px is widened to 2 px around its midpoint so short events
            // stay visible, so 10.0..10.5 becomes 9.25..11.25.
            val distance = 2f
            val middle = (startX + endX) / 2
            if (endX - startX < distance) {
                startX = (middle - distance / 2)
                endX = (middle + distance / 2)
            }
            // A marker is kept if it overlaps the span at all and is not clipped; only its
            // horizontal extent is set.
            if (endX >= firstCalibration.x && startX <= lastCalibration.x) {
                RectF(
                    startX,
                    0f,
                    endX,
                    0f
                )
            } else null

        }

    }
}
operator fun <T : Comparable<T>> ClosedRange<T>.contains(other: ClosedRange<T>): Boolean {
    // The inequalities are strict, so the result is true only when other lies inside this range
    // and touches neither end.
    return this.start < other.start && this.endInclusive > other.endInclusive
}
