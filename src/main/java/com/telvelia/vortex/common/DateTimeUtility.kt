/*
 * Wraps the current time in an open method so tests can return a fixed instant from a subclass.
 */
package com.telvelia.vortex.common

import java.time.Instant

open class DateTimeUtility {

    // mockable now(): Instant
    open fun now(): Instant {
        return Instant.now()
    }

}
