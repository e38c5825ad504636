package com.telvelia.vortex.createsite

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating a site from the site picker's "Create site". */
@RunWith(RobolectricTestRunner::class)
class CreateSiteActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun createCreatesTheSiteUnderItsDefaultNameAndCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreateSiteActivity::class.java)
            .putExtra("scenarioType", SourcePage.FromMoveDevicePage.name)
        ActivityScenario.launch<CreateSiteActivity>(intent).use { scenario ->
            compose.onNodeWithText("Site 1").assertExists()

            compose.onNodeWithText("Create").performClick()
            compose.waitUntil(30_000) { scenario.state == Lifecycle.State.DESTROYED }

            assertEquals(null, SignedInSession.record("deviceGroups", "name", "Site 1").get("location")?.takeIf { !it.isJsonNull })
            assertTrue(DeviceManager.shared().groupList.value!!.any { it.name == "Site 1" })
        }
    }
}
