/*
 * Adds extension functions that convert between epoch milliseconds, Instant, LocalDateTime,
 * formatted strings and Amplify Temporal values. Others shift instants by days, hours or minutes,
 * or render a Duration as localized text. Where no zone is given, the system default zone is used,
 * so the results depend on the device's time zone setting.
 */
@file:JvmName("DateTimeUtilityKt")

package com.telvelia.vortex.common

import android.content.Context
import com.amplifyframework.core.model.temporal.Temporal
import com.telvelia.vortex.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

fun Long.toInstant(): Instant {
    return Instant.ofEpochMilli(this)
}

/**
 * Formats to whole seconds in UTC; any fraction of a second is dropped.
 */
fun Instant.toUTCString(): String {
    return this.toString("yyyy-MM-dd'T'HH:mm:ss'Z'", ZoneOffset.UTC)
}

/**
 * Like toUTCString, but keeps milliseconds as three digits.
 */
fun Instant.toUTCString2(): String {
    return this.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZoneOffset.UTC)
}

fun Instant.toString(format: String, zone: ZoneId = ZoneId.systemDefault()): String {
    return DateTimeFormatter.ofPattern(format).withZone(zone).format(this)
}

/**
 * The text must match the pattern, or parsing throws a DateTimeParseException.
 */
fun String.toInstant(format: String, zone: ZoneId = ZoneId.systemDefault()): Instant {
    return Instant.from(DateTimeFormatter.ofPattern(format).withZone(zone).parse(this))
}

/**
 * Writes only the nonzero hour, minute and second parts, joined by single spaces. A zero duration
 * gives the seconds string with 0, while a nonzero duration under one second gives an empty
 * string.
 */
fun Duration.toString(context: Context): String {
    if (this.isZero) {
        return context.getString(R.string.x_sec, 0)
    } else {
        // For 3725 seconds: 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 125 / 60 = 2 minutes, and
        // 3725 % 60 = 5 seconds.
        val formattedHours = (this.seconds / 3600).toInt()
        val formattedMinutes = ((this.seconds % 3600) / 60).toInt()
        val formattedSeconds = (this.seconds % 60).toInt()
        var stringToReturn = ""

        if (formattedHours != 0) {
            stringToReturn += context.getString(R.string.x_hour, formattedHours)
        }

        if (formattedMinutes != 0) {
            if (formattedHours != 0) {
                stringToReturn += " "
            }
            stringToReturn += context.getString(R.string.x_min, formattedMinutes)
        }

        if (formattedSeconds != 0) {
            if (formattedHours != 0 || formattedMinutes != 0) {
                stringToReturn += " "
            }
            stringToReturn += context.getString(R.string.x_sec, formattedSeconds)
        }

        return stringToReturn
    }
}

fun Instant.toTemporalDateTime(): Temporal.DateTime {
    // The offset of 0 seconds marks the value as UTC.
    return Temporal.DateTime(Date.from(this), 0)
}

fun LocalDateTime.toInstant(): Instant {
    // In a daylight-saving gap, ZonedDateTime.of moves the time forward; in an overlap, it takes
    // the earlier offset.
    return ZonedDateTime.of(this, ZoneId.systemDefault()).toInstant()
}

fun Instant.plusDays(n: Long): Instant {
    return this.plus(n, ChronoUnit.DAYS)
}

fun Instant.plusHours(n: Long): Instant {
    return this.plus(n, ChronoUnit.HOURS)
}

fun Instant.plusMinutes(n: Long): Instant {
    return this.plus(n, ChronoUnit.MINUTES)
}

fun Instant.minusHours(n: Long): Instant {
    return this.minus(n, ChronoUnit.HOURS)
}

fun Instant.minusMinutes(n: Long): Instant {
    return this.minus(n, ChronoUnit.MINUTES)
}

/**
 * Converts to wall-clock time in the device's default zone, the inverse of
 * LocalDateTime.toInstant.
 */
fun Instant.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(this, ZoneId.systemDefault())
}
