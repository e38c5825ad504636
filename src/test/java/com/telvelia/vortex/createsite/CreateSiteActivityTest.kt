package com.telvelia.vortex.createsite

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.stubs.PlacesStandIn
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
import org.robolectric.annotation.Config

/** Creating a site from the site picker's "Create site". */
@RunWith(RobolectricTestRunner::class)
// Google's Places client can't run here: Places.createClient hands out the places stand-in (stubs/).
@Config(shadows = [PlacesStandIn.ShadowPlaces::class], instrumentedPackages = ["com.google.android.libraries.places.api.Places"])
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
            override fun evaluate() = try { base.evaluate() } finally { shadowOf(Looper.getMainLooper()).idle() }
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

    /** Location from the map page: search a place, pick it (its details give the coordinates), set it, create. */
    @Test
    fun aPlaceFoundOnTheMapIsTheNewSitesLocation() {
        val address = "Harbor Point, 200 Pier Rd, Seattle, WA 98101, USA"
        ActivityScenario.launch<CreateSiteActivity>(Intent(ApplicationProvider.getApplicationContext(), CreateSiteActivity::class.java)).use { scenario ->
            lateinit var activity: CreateSiteActivity
            scenario.onActivity { activity = it }
            compose.onNodeWithTag("location", useUnmergedTree = true).performClick()
            compose.onNodeWithTag("searchLocation").performClick()
            compose.onNodeWithTag("inputText").performTextInput("harbor")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(address).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(address).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("setLocation").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("setLocation").performClick()

            compose.onNodeWithText(address).assertExists()
            compose.onNodeWithText("Create").performClick()
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
            val location = SignedInSession.record("deviceGroups", "name", "Site 1").getAsJsonObject("location")
            assertEquals(listOf(47.6062, -122.3421), listOf(location["latitude"].asDouble, location["longitude"].asDouble))
            assertEquals(address, location["address"].asString)
        }
    }
}
