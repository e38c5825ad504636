package com.telvelia.vortex.feedback

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import androidx.core.os.bundleOf
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Help (opened from the drawer): its links, and feedback filed as a support ticket. */
@RunWith(AndroidJUnit4::class)
class HelpActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: HelpActivity

    @Before
    fun setUp() {
        // Started before the launch so the activity comes up signed in; the device lookup in the
        // feedback test also reads from it.
        SignedInSession.start()
        ActivityScenario.launch(HelpActivity::class.java).onActivity { activity = it }
    }

    @After
    fun tearDown() = SignedInSession.end()

    /**
     * Polls done until it is true, for at most about 30 s of wall time. Each round moves the
     * Compose clock and the main looper by 20 ms and sleeps 10 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // the form's coroutines run on Compose's test clock
            compose.mainClock.advanceTimeBy(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun theFaqOpensInTheBrowserAndFeedbackAboutADeviceFilesATicketAndAsksTheDeviceForItsLog() {
        compose.onNodeWithText(activity.getString(R.string.faq)).performClick()
        // The FAQ click starts an ACTION_VIEW intent, which Robolectric records instead of opening
        // a browser.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("support.example", intent.data!!.host)

        compose.onNodeWithTag("helpAndFeedback").performClick()
        compose.onNodeWithTag("subject").performTextInput("Lobby camera drops")
        compose.onNodeWithTag("firstName").performTextInput("Olivia")
        compose.onNodeWithTag("lastName").performTextInput("Owner")
        compose.onNodeWithTag("description").performTextInput("The stream stops every hour.")
        compose.onNodeWithTag("device").performClick()
        // the device picker answers with the chosen device's key, as its Save does
        val lobby = DeviceManager.shared().findDevices { it.name == "Lobby" }.single()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Waits until the device row's click has navigated to the picker before answering for it.
        waitFor { Navigation.findNavController(activity, R.id.navHostFragment).currentDestination?.id == R.id.devicePickerFragment }
        // The result is sent on the nav host's child fragment manager under the picker's request
        // key, with the selection as an array of keys.
        navHost.childFragmentManager.setFragmentResult("DevicePickerFragment", bundleOf("selection" to arrayOf(lobby.key)))
        // Popping back returns to the form, which now holds the chosen device.
        Navigation.findNavController(activity, R.id.navHostFragment).popBackStack()
        compose.onNodeWithTag("send").performSemanticsAction(SemanticsActions.OnClick)
        val navController = Navigation.findNavController(activity, R.id.navHostFragment)
        waitFor { navController.currentDestination?.id == R.id.feedbackSuccessFragment }

        val data = JsonParser.parseString(StandIns.state()).asJsonObject
        val ticket = data.getAsJsonArray("tickets").single().asJsonObject
        // The stored subject has a test prefix in front of the typed text, so the prefix is
        // stripped before comparing.
        assertEquals("Lobby camera drops", ticket.get("subject").asString.removePrefix("[Vortex Test] "))
        assertEquals("Device", ticket.get("category").asString)
        val command = data.getAsJsonArray("deviceCommands").single().asJsonObject
        assertEquals(lobby.thingName, command.get("thingName").asString)
        assertEquals("log/upload", command.get("command").asString)
        // The log upload command names the ticket's id, which ties the device log to the ticket.
        assertEquals(ticket.get("id").asString, command.getAsJsonObject("params").get("ticketId").asString)
    }

    @Test
    fun theVersionRowShowsTheVersionAndEveryThirdTapTogglesTheBuildCode() {
        // The HelpFragment is found among the nav host's children; its getVersion and
        // getVersionWithCode give the two texts the row should show.
        val help = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.filterIsInstance<HelpFragment>().single()
        compose.onNodeWithText(help.getVersion()).assertExists()
        // Three taps switch the row to the version with the build code, and three more switch it
        // back.
        repeat(3) { compose.onNodeWithText(activity.getString(R.string.version)).performClick() }
        compose.onNodeWithText(help.getVersionWithCode()).assertExists()
        repeat(3) { compose.onNodeWithText(activity.getString(R.string.version)).performClick() }
        compose.onNodeWithText(help.getVersion()).assertExists()
    }
}
