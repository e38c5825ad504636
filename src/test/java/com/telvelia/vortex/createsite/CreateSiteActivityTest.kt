package com.telvelia.vortex.createsite

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** Creating a site from the site picker's "Create site". */
@RunWith(RobolectricTestRunner::class)
class CreateSiteActivityTest {
    // A standard test dispatcher for the composition's effects: rememberCoroutineScope's work resumes
    // on the test's main thread, as it does on AndroidUiDispatcher on a phone (the default unconfined
    // one resumes on the I/O thread that finished the call).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    // Outside the compose rule: its teardown, on the standard dispatcher, leaves a post of Compose's UI
    // dispatcher (the global snapshot manager's) in the main looper. Run while the looper still turns;
    // dropped, that dispatcher never runs again and later Compose tests never get idle.
    @get:Rule(order = 0)
    val turnLooperAfterCompose = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() = try { base.evaluate() } finally { SignedInSession.settle() }
        }
    }

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun createCreatesTheSiteUnderItsDefaultNameAndCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreateSiteActivity::class.java)
            .putExtra("scenarioType", SourcePage.FromMoveDevicePage.name)
        ActivityScenario.launch<CreateSiteActivity>(intent).use { scenario ->
            lateinit var activity: CreateSiteActivity
            scenario.onActivity { activity = it }
            compose.onNodeWithText("Site 1").assertExists()

            compose.onNodeWithText("Create").performClick()
            // Finishing, as the ActivityScenario of Robolectric leaves it (destroying is the system's part).
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }

            assertEquals(null, SignedInSession.record("deviceGroups", "name", "Site 1").get("location")?.takeIf { !it.isJsonNull })
            assertTrue(DeviceManager.shared().groupList.value!!.any { it.name == "Site 1" })
        }
    }
}
