/*
 * Opens DeepSearchDetailActivity for a result from a real first search, passing only the result's
 * id. The first test checks the fields shown and that the play action starts MultiChannelActivity
 * with the result's time and device. The second test empties one result's trajectory in
 * DeepSearchManager's shared list and checks that the archive action still asks for a file name.
 * Action buttons are picked by click action and empty content description, so their order on
 * screen decides which one each index hits.
 */
package com.telvelia.vortex.deepsearch

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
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

/** A deep search result's detail: where and when, how long its trajectory lasts, and its playback. */
@RunWith(RobolectricTestRunner::class)
class DeepSearchDetailActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun detailShowsTheResultAndPlaysItBack() {
        val search = DeepSearchViewModel(app)
        SignedInSession.run { search.firstSearch() }
        // single fails the test unless the search found exactly one result.
        val result = search.results.single()
        ActivityScenario.launch<DeepSearchDetailActivity>(
            Intent(app, DeepSearchDetailActivity::class.java).putExtra("deepSearchResultID", result.id))

        compose.onNodeWithText("Lobby").assertExists()
        // The trajectory of the seed lasts two seconds.
        compose.onNodeWithText(app.getString(R.string.Duration)).assertExists()
        // Index 0 is the first such action, and the assertions below confirm it is playback.
        compose.onAllNodes(hasClickAction() and hasContentDescription(""))[0].performClick()

        // Robolectric records started activities instead of launching them, so the playback intent
        // is read from the application's shadow.
        val playback = shadowOf(app).nextStartedActivity
        assertEquals(MultiChannelActivity::class.java.name, playback.component!!.className)
        val info = playback.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
        assertEquals(StartFrom.DeepSearch, info.startFrom)
        assertEquals(result.timestamp, info.playbackTime)
        assertEquals("0002D1A1B2C3", info.device!!.mac)
    }

    @Test
    fun archivingAResultWithoutTrajectoryPointsOffersAName() {
        val search = DeepSearchViewModel(app)
        SignedInSession.run { search.firstSearch() }
        // A result whose trajectory came back empty, which the detail's description allows for.
        val results = DeepSearchManager.shared().results
        // The result is replaced in the shared list before launch, because the activity is given
        // only the id and looks the result up.
        results[0] = results[0].copy(trajectoryPoints = emptyList())
        ActivityScenario.launch<DeepSearchDetailActivity>(
            Intent(app, DeepSearchDetailActivity::class.java).putExtra("deepSearchResultID", results[0].id))

        compose.onAllNodes(hasClickAction() and hasContentDescription(""))[1].performClick()

        compose.onNodeWithText(app.getString(R.string.File_name)).assertExists()
    }
}
