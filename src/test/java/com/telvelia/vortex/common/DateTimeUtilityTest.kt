/*
 * Checks the common date and time extensions on a fixed instant, and the Duration text built from
 * the app's string resources, which is why a Robolectric context is needed.
 */
package com.telvelia.vortex.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeUtilityTest {
    @Test
    fun conversions() {
        val time = Instant.parse("2024-03-05T07:08:09.123Z")
        // toUTCString drops the milliseconds, while toUTCString2 keeps them.
        assertEquals("2024-03-05T07:08:09Z", time.toUTCString())
        assertEquals("2024-03-05T07:08:09.123Z", time.toUTCString2())
        // An HLS media id names only the hour.
        assertEquals(Instant.parse("2024-03-05T07:00:00Z"), "2024/03/05/07".toInstant("yyyy/MM/dd/HH", ZoneOffset.UTC))
        // Both round trips must give back the same instant, to the millisecond.
        assertEquals(time, time.toLocalDateTime().toInstant())
        assertEquals(time.toEpochMilli(), time.toTemporalDateTime().toDate().time)

        val context = ApplicationProvider.getApplicationContext<Application>()
        // 3725 seconds is 1 hr, 2 min and 5 sec; in 3605 seconds the zero minutes are left out,
        // and zero itself reads 0 sec.
        assertEquals("1 hr 2 min 5 sec", Duration.ofSeconds(3725).toString(context))
        assertEquals("1 hr 5 sec", Duration.ofSeconds(3605).toString(context))
        assertEquals("0 sec", Duration.ZERO.toString(context))
    }
}
