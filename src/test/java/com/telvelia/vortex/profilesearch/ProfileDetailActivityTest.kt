/*
 * Opens the detail of the first face profile in DeepSearchManager's list, taps its Lobby record,
 * then taps the record detail's first clickable entry. It checks that this starts
 * MultiChannelActivity for playback. The expected playback time is read from the server state: the
 * time of the first trajectory point of the first face match. Activities are launched through
 * ActivityScenario, and the empty compose rule attaches to whichever one is showing.
 */
package com.telvelia.vortex.profilesearch

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.deepsearch.DeepSearchManager
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.singlechannel.StartFrom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A face profile's detail: its month of records, and a record's detail that plays the sighting back. */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailActivityTest {
    /**
     * An empty rule launches nothing itself; it finds the Compose content of the activity
     * ActivityScenario starts below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun recordDetailPlaysTheSightingBack() {
        // The profile list the face-profile tab fetched on start.
        SignedInSession.run { DeepSearchManager.shared().faceProfileList() }
        // Index 0 picks the first profile of the list fetched just above, so that fetch must
        // finish before launch.
        ActivityScenario.launch<ProfileDetailActivity>(Intent(app, ProfileDetailActivity::class.java).putExtra("profileSearchResultIndex", 0))

        // Each wait polls the semantics tree for up to 10 s; the tap is sent as the node's OnClick
        // semantics action.
        compose.waitUntil(10_000) { compose.onAllNodes(hasClickAction() and hasText("Lobby")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasText("Lobby")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasContentDescription(""))[0].performSemanticsAction(SemanticsActions.OnClick)

        // Robolectric does not run the started activity; the start is recorded on the
        // application's shadow and read from there.
        val playback = shadowOf(app).nextStartedActivity
        assertEquals(MultiChannelActivity::class.java.name, playback.component!!.className)
        val info = playback.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
        // Path into the state JSON: ai, faceMatches[0], _source, trajectory_points[0], time, read
        // as epoch milliseconds.
        val sighting = com.google.gson.JsonParser.parseString(com.telvelia.vortex.stubs.StandIns.state()).asJsonObject.getAsJsonObject("ai")
            .getAsJsonArray("faceMatches")[0].asJsonObject.getAsJsonObject("_source").getAsJsonArray("trajectory_points")[0].asJsonObject.get("time").asLong
        // Playback must begin at that sighting's instant and be marked as started from deep search
        // on the Lobby device.
        assertEquals(java.time.Instant.ofEpochMilli(sighting), info.playbackTime)
        assertEquals(StartFrom.DeepSearch, info.startFrom)
        assertEquals("Lobby", info.device!!.name)
    }
}
