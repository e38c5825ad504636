/*
 * Holds a mutable start and end instant and builds one from text of two minute:second offsets
 * added to a fixed base instant.
 */
package com.telvelia.vortex.common.timeline

import com.telvelia.vortex.common.plusMinutes
import java.time.Instant

data class MessageRange(var startDateTime: Instant, var endDateTime: Instant) {

    companion object {

        // Parses "minutes:seconds~minutes:seconds" as offsets from a fixed base time.
        fun createMessageRange(range: String): MessageRange {
            // Text without a "~" makes ranges[1] throw, and non-numeric parts fail in toLong;
            // "1:30~2:05" yields base plus 1 min 30 s to base plus 2 min 5 s.
            val ranges = range.split("~")
            val startMinuteAndSecond = ranges[0].split(":")
            val endMinuteAndSecond = ranges[1].split(":")

            val startTime = Instant.parse("2022-05-18T08:00:00Z")
                .plusMinutes(startMinuteAndSecond[0].toLong())
                .plusSeconds(startMinuteAndSecond[1].toLong())
            val endTime = Instant.parse("2022-05-18T08:00:00Z")
                .plusMinutes(endMinuteAndSecond[0].toLong())
                .plusSeconds(endMinuteAndSecond[1].toLong())
            return MessageRange(startTime, endTime)
        }
    }
}
