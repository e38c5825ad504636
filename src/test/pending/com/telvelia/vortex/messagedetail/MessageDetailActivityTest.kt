package com.telvelia.vortex.messagedetail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.extension.marshall
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.main.message.MessagePageControl
import com.telvelia.vortex.main.message.MessageTab
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A device message opened from the message tab, as MessagePageFragment opens it. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    private fun open(eventId: String): MessageDetailActivity {
        val page = MessagePageControl(app, MessageTab.Device).apply { initFilter() }
        SignedInSession.run { page.fetchMessages() }
        val content = page.messageList.value!!.first { it.eventId == eventId }
        val intent = Intent(app, MessageDetailActivity::class.java)
            .putExtra("messageDetail", MessageDetail(content).marshall())
        return Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun playbackOpensTheCameraShortlyBeforeTheEvent() {
        val activity = open("evt-002")
        val message = ViewModelProvider(activity)[MessageDetailViewModel::class.java].messageDetail

        activity.findViewById<View>(R.id.playbackButton).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MultiChannelActivity::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
        assertEquals("Lobby", info.device!!.name)
        assertEquals(StartFrom.Message, info.startFrom)
        assertTrue(info.playbackTime!!.isBefore(message.playbackTime))
    }

    @Test
    fun reportingAFalseAlarmSendsTheFeedback() {
        val activity = open("evt-002")
        val viewModel = ViewModelProvider(activity)[MessageDetailViewModel::class.java]

        activity.findViewById<View>(R.id.reportButton).performClick()
        activity.findViewById<View>(R.id.falseEvent).performClick()
        SignedInSession.waitFor { activity.findViewById<View>(R.id.sendButton) != null }
        activity.findViewById<View>(R.id.sendButton).performClick()
        SignedInSession.waitFor { viewModel.isReportFalseEvent.value == true }

        assertTrue(StandIns.requests().toString(), StandIns.requests().any { it.contains("userFeedback") })
    }
}
