/*
 * Opens a device message's detail screen the way the message tab does and checks its actions.
 * Playback starts the multi-channel screen shortly before the event, a false-alarm report sends
 * user feedback, and resolving a recent tampering event posts a reset to the camera. open fetches
 * the Device tab's messages, marshals the chosen one into the messageDetail extra and builds the
 * activity. Each test reads the screen's MessageDetailViewModel from the activity's
 * ViewModelProvider. The tampering test points the device at a CameraStandIn with direct connect
 * on, and its finally block undoes both.
 */
package com.telvelia.vortex.messagedetail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.extension.marshall
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.main.message.MessagePageControl
import com.telvelia.vortex.main.message.MessageTab
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraStandIn

/** A device message opened from the message tab, as MessagePageFragment opens it. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    private fun open(eventId: String): MessageDetailActivity {
        // initFilter runs before fetchMessages, as on the message tab.
        val page = MessagePageControl(app, MessageTab.Device).apply { initFilter() }
        SignedInSession.run { page.fetchMessages() }
        // first throws when the event id is missing from the fetched list, so a wrong seed fails
        // the test here.
        val content = page.messageList.value!!.first { it.eventId == eventId }
        val intent = Intent(app, MessageDetailActivity::class.java)
            .putExtra("messageDetail", MessageDetail(content).marshall())
        return Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
    }

    /** A ButtonSolidLargePrimary is tapped on the Button inside it. */
    private fun MessageDetailActivity.tap(id: Int) = findViewById<View>(id).findViewById<View>(R.id.button).performClick()

    @Test
    fun playbackOpensTheCameraShortlyBeforeTheEvent() {
        val activity = open("evt-002")
        val viewModel = ViewModelProvider(activity)[MessageDetailViewModel::class.java]
        // No snooze rule covers evt-002 yet, so the flag starts false.
        assertFalse(viewModel.isSnoozedMessage.value!!)

        activity.tap(R.id.playbackButton)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MultiChannelActivity::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
        assertEquals("Lobby", info.device!!.name)
        assertEquals(StartFrom.Message, info.startFrom)
        // The start handed to the multi-channel screen is strictly earlier than the detail's
        // playback time, so the event falls inside what plays.
        assertTrue(info.playbackTime!!.isBefore(viewModel.messageDetail.playbackTime))
    }

    @Test
    fun reportingAFalseAlarmSendsTheFeedback() {
        val activity = open("evt-002")
        val viewModel = ViewModelProvider(activity)[MessageDetailViewModel::class.java]

        activity.findViewById<View>(R.id.reportButton).performClick()
        activity.findViewById<View>(R.id.falseEvent).performClick()
        // The send button appears only after the false-event choice, so it is awaited before the
        // tap.
        SignedInSession.waitFor { activity.findViewById<View>(R.id.sendButton) != null }
        activity.tap(R.id.sendButton)
        // The log is checked only once the report flag turns true.
        SignedInSession.waitFor { viewModel.isReportFalseEvent.value == true }

        // The request log is the failure message, so a failing run shows what was sent.
        assertTrue(StandIns.requests().toString(), StandIns.requests().any { it.contains("userFeedback") })
    }

    @Test
    fun resolvingARecentTamperingResetsItOnTheCamera() {
        // Listens on the loopback at port 80 for HTTP and 554 for RTSP.
        val camera = CameraStandIn.onLoopback(80, 554)
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
        try {
            // The device's ip is pointed at the camera, so the direct connection's reset request
            // lands in camera.httpRequests.
            DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1A1B2C3", "none"))!!.ip = camera.address()
            val activity = open("evt-005")
            val viewModel = ViewModelProvider(activity)[MessageDetailViewModel::class.java]
            // evt-005 is a tampering event the detail lets the user resolve.
            assertTrue(viewModel.canResolved.value!!)

            activity.findViewById<View>(R.id.reportButton).performClick()
            activity.findViewById<View>(R.id.eventResolved).performClick()
            // The confirmation is composed, so up to 30 seconds is allowed for it; only a Resolved
            // node with a click action is matched.
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Resolved") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Resolved") and hasClickAction()).performClick()
            SignedInSession.waitFor { viewModel.isResolved.value }
            // Close ends the live view (a stream left running keeps the main looper busy for the tests after this one).
            compose.onNode(hasText("Close") and hasClickAction()).performClick()

            assertTrue(camera.httpRequests.toString(), camera.httpRequests.any { it.startsWith("POST /VCA/Tampering/Reset") })
        } finally {
            // Done in finally, so a failing assertion leaves neither direct connect on nor the
            // camera's ports open for later tests.
            DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
            camera.stop()
        }
    }
}
