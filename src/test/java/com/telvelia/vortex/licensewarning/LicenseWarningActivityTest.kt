package com.telvelia.vortex.licensewarning

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.WelcomeActivity
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.stubs.StandIns
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The licence warning shows the phase's deadline, and an overdue licence can only sign out. */
@RunWith(AndroidJUnit4::class)
class LicenseWarningActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandIns.start()
        StandIns.reset()
        // the launcher's first activity has run
        BaseActivity.isDetectCrash = false
    }

    @Test
    fun anOverdueLicenceShowsItsDeadlineAndCloseSignsOutAndRestarts() {
        val beginInvalid = 1612137600
        // The third LicenseInfo argument is beginInvalid, the epoch second the deadline is counted
        // from.
        val intent = Intent(app, LicenseWarningActivity::class.java)
            .putExtra("licenseInfo", LicenseInfo(LicensePhase.RenewalOverdue, 1609459200, beginInvalid))
        ActivityScenario.launch<LicenseWarningActivity>(intent)

        // Expected deadline: beginInvalid plus 90 days, formatted as yyyy/MM/dd in the system
        // zone.
        val deadline = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneId.systemDefault())
            .format(Instant.ofEpochSecond(beginInvalid.toLong()).plus(Duration.ofDays(90)))
        compose.onNodeWithText(app.getString(R.string.Renewal_overdue)).assertExists()
        compose.onNodeWithText(app.getString(R.string.renewal_overdue_message, deadline)).assertExists()

        compose.onNodeWithText(app.getString(R.string.close)).performClick()
        // Polls up to 200 rounds. The first intent seen is kept, because nextStartedActivity
        // removes it from the queue and a later read would give null.
        var started: Intent? = null
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            started = started ?: shadowOf(app).nextStartedActivity
            if (started == null) Thread.sleep(50)
        }
        // Close signs out and restarts the app at WelcomeActivity.
        assertEquals(WelcomeActivity::class.java.name, started!!.component!!.className)
    }
}
