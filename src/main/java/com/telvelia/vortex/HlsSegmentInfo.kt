/*
 * Describes one HLS segment by its program date-time in milliseconds, its relative start time in
 * microseconds and its duration in microseconds. Equality and hashing cover all three fields.
 */
package com.telvelia.vortex

data class HlsSegmentInfo(
    var programDateTimeMs: Long = 0L,
    var relativeStartTimeUs: Long = 0L,
    var durationUs: Long = 0L
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HlsSegmentInfo) return false

        if (programDateTimeMs != other.programDateTimeMs) return false
        if (relativeStartTimeUs != other.relativeStartTimeUs) return false
        return durationUs == other.durationUs
    }

    override fun hashCode(): Int {
        var result = programDateTimeMs.hashCode()
        result = 31 * result + relativeStartTimeUs.hashCode()
        result = 31 * result + durationUs.hashCode()
        return result
    }
}
