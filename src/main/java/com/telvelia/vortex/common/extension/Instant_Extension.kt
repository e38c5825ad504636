/*
 * Parses server timestamps and checks their age.
 */
package com.telvelia.vortex.common.extension

import java.time.Duration
import java.time.Instant

/**
 * Instant.parse accepts only ISO-8601 instants in UTC and throws DateTimeParseException otherwise.
 */
fun String.fromServerTime() = Instant.parse(this)

/**
 * For example, an instant 10 minutes old with a 5-minute duration returns true.
 */
fun Instant.isOver(duration: Duration) =
    isBefore(Instant.now().minus(duration))
