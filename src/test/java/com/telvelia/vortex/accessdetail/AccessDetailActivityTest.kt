/*
 * Builds access-control details the way the access tab lists them and opens AccessDetailActivity
 * on one of them by its position in the array. A MessagePageControl for the Access tab fetches its
 * messages inside SignedInSession, and each message becomes an AccessControlDetail. Pressing
 * "Watch playback" must start MultiChannelActivity with a MultiChannelsInfo. Its device must be
 * the camera tied to that event, and its playback time the event's creation time. SignedInSession
 * is started before and ended after each test.
 */
package com.telvelia.vortex.accessdetail

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.main.message.AccessControlDetail
import com.telvelia.vortex.main.message.MessagePageControl
import com.telvelia.vortex.main.message.MessageTab
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An access-control event opened from the access tab, as MessagePageFragment opens it. */
@RunWith(RobolectricTestRunner::class)
class AccessDetailActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    private fun accessDetails(): List<AccessControlDetail> {
        // initFilter runs before fetchMessages, and messageList is read only after the fetch
        // returns inside SignedInSession.run, so the !! expects a list by then.
        val page = MessagePageControl(app, MessageTab.Access).apply { initFilter() }
        SignedInSession.run { page.fetchMessages() }
        return page.messageList.value!!.map { AccessControlDetail(content = it) }
    }

    /**
     * The activity gets the whole array plus an index into it, not just the detail to show.
     */
    private fun detailIntent(details: List<AccessControlDetail>, page: Int) = Intent(app, AccessDetailActivity::class.java)
        .putExtra("accessDetail", details.toTypedArray())
        .putExtra("accessDetailPageNumber", page)

    @Test
    fun showsTheCardHolderAndWatchOpensPlaybackAtTheEvent() {
        val details = accessDetails()
        // Found by id rather than by position, so the test does not depend on the order the fetch
        // returned.
        val granted = details.indexOfFirst { it.id == "acm-001" }
        val intent = detailIntent(details, granted)

        ActivityScenario.launch<AccessDetailActivity>(intent).use { scenario ->
            compose.onNodeWithText("Carl Cardholder").assertExists()
            // The photo of getCardHolderInfo is drawn over the placeholder once it arrives.
            compose.waitUntil(30_000) {
                compose.onAllNodesWithContentDescription("holder image").fetchSemanticsNodes().isNotEmpty()
            }

            compose.onNodeWithText("Watch playback").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(MultiChannelActivity::class.java.name, started.component!!.className)
                val info = started.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
                assertEquals("Lobby", info.device!!.name)
                // createdTime is ISO-8601 text, so Instant.parse gives the exact instant that
                // playback must start at.
                assertEquals(details[granted].createdTime.let(java.time.Instant::parse), info.playbackTime)
            }
        }
    }

    @Test
    fun theBackDoorsEventWatchesTheDoorsCamera() {
        val details = accessDetails()
        val denied = details.indexOfFirst { it.id == "acm-002" }
        ActivityScenario.launch<AccessDetailActivity>(detailIntent(details, denied)).use { scenario ->
            compose.onNodeWithText("Watch playback").performClick()
            scenario.onActivity { activity ->
                val info = shadowOf(activity).nextStartedActivity.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
                // The second event maps to a different camera, which shows that the device comes
                // from the event rather than from a fixed choice.
                assertEquals("Loading Dock", info.device!!.name)
            }
        }
    }
}
