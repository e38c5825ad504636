/*
 * Drives AlarmSettingListActivity through its Compose nodes under Robolectric and checks each
 * action's effect on the alarm records read through SignedInSession.record. Each test launches the
 * activity in an ActivityScenario, waits for a known alarm name to appear, then acts and polls
 * until the record or the view model changes. The tests cover turning a switch on, pausing for an
 * hour and resuming, the duration picker closing when the activity is recreated, a refused switch
 * going back off, and a card-reader lock listed among the sources. setUp and tearDown open and
 * close the signed-in session around every test.
 */
package com.telvelia.vortex.alarm

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.amplifyframework.datastore.generated.model.AccessControlObjectType
import com.google.gson.JsonObject
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Alarm management, opened from the message centre: the organisation's alarms, their switch, pause and resume. */
// A phone's height: on Robolectric's default 470dp screen the Apply button lies below the window.
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner::class)
class AlarmSettingListActivityTest {
    /**
     * An empty compose rule has no activity of its own; it attaches to whichever activity each
     * test launches through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test starts from a freshly started signed-in session.
     */
    @Before
    fun setUp() = SignedInSession.start()

    /**
     * Ends whichever session is open at the end of a test, including the second one that
     * aSwitchTheBackendRefusesGoesBackOff starts in place of setUp's.
     */
    @After
    fun tearDown() = SignedInSession.end()

    // The view model's calls resume on the main looper, which SignedInSession.waitFor turns (compose.waitUntil does not).
    private fun alarm(id: String): JsonObject = SignedInSession.record("alarmSettings", "alarmID", id)

    /**
     * Polls for up to 30 seconds until some node's text contains text. Substring matching also
     * finds rows such as "Paused until …", whose time varies. fetchSemanticsNodes returns an empty
     * list rather than failing while nothing matches.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun switchingAnAlarmOnEnablesItOnTheBackend() {
        // use closes the scenario when the block ends, even if an assertion throws.
        ActivityScenario.launch(AlarmSettingListActivity::class.java).use {
            waitForText("Door forced open")
            // Listed by name: "After-hours intrusion" (on), then "Door forced open" (off).
            val doorForcedOpen = compose.onAllNodes(isToggleable())[1]
            doorForcedOpen.assertIsOff()

            doorForcedOpen.performClick()
            // The click only starts the view model's call, so the test polls the stored alarm
            // until its enable flag reads true.
            SignedInSession.waitFor { alarm("alm-002").get("enable").asBoolean }
            // Lets the list recompose with the new state before the switch is checked again.
            compose.waitForIdle()
            compose.onAllNodes(isToggleable())[1].assertIsOn()
        }
    }

    @Test
    fun pausingForAnHourThenResumingTheAlarm() {
        ActivityScenario.launch(AlarmSettingListActivity::class.java).use {
            waitForText("After-hours intrusion")
            // Tapping the alarm's name opens its detail, where the "Pause alarm" option appears.
            compose.onNodeWithText("After-hours intrusion").performClick()
            waitForText("Pause alarm")
            compose.onNodeWithText("Pause alarm").performClick()
            compose.onNodeWithText("1 hour").performClick()
            compose.onNodeWithText("Apply").performClick()
            // pauseUntil is JSON null while the alarm runs. A non-null value shows that the
            // one-hour pause was stored.
            SignedInSession.waitFor { !alarm("alm-001").get("pauseUntil").isJsonNull }
            waitForText("Paused until")

            // The resume control is found as the clickable node beside the "Paused until" label.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Paused until", substring = true))).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming the dialog's positive button resumes the alarm and clears pauseUntil back
            // to JSON null.
            SignedInSession.waitFor { alarm("alm-001").get("pauseUntil").isJsonNull }
        }
    }

    @Test
    fun theCustomDurationDialogClosesWhenTheScreenIsRecreated() {
        ActivityScenario.launch(AlarmSettingListActivity::class.java).use { scenario ->
            waitForText("After-hours intrusion")
            compose.onNodeWithText("After-hours intrusion").performClick()
            waitForText("Pause alarm")
            compose.onNodeWithText("Pause alarm").performClick()
            compose.onNodeWithText("Custom").performClick()
            // Forces the picker's fragment transaction to run before recreation. The check below
            // then shows the fragment is gone after recreation, not that it was never added.
            scenario.onActivity { it.supportFragmentManager.executePendingTransactions() }

            scenario.recreate()
            // After recreation, no fragment tagged "durationPicker" is restored.
            scenario.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag("durationPicker")) }
        }
    }

    @Test
    fun aSwitchTheBackendRefusesGoesBackOff() {
        // Replaces setUp's session with another account's. The test expects the backend to refuse
        // this account's switch request.
        SignedInSession.end()
        SignedInSession.start("viewer@acme.example", "Viewer#2024pass")
        ActivityScenario.launch(AlarmSettingListActivity::class.java).use { scenario ->
            lateinit var viewModel: AlarmSettingViewModel
            // Gets the view model the activity uses, so the test can read its progress flag and
            // alarm list directly.
            scenario.onActivity { viewModel = ViewModelProvider(it)[AlarmSettingViewModel::class.java] }
            waitForText("Door forced open")

            compose.onAllNodes(isToggleable())[1].performClick()
            // Waits until the switch request has been sent and progress has dropped back to false,
            // which means the refusal has been handled.
            SignedInSession.waitFor { StandIns.requests().any { it.contains("switchOrganizationAlarmSetting") } && !viewModel.progress.value }

            // After the refusal, the switch reads off in the view model, on the screen and in the
            // stored record alike.
            assertFalse(viewModel.settingList.first { it.id == "alm-002" }.enable.value)
            compose.onAllNodes(isToggleable())[1].assertIsOff()
            assertFalse(alarm("alm-002").get("enable").asBoolean)
        }
    }

    @Test
    fun aCardReaderAmongTheSourcesIsListed() {
        ActivityScenario.launch(AlarmSettingListActivity::class.java).use { scenario ->
            lateinit var viewModel: AlarmSettingViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[AlarmSettingViewModel::class.java] }
            waitForText("Door forced open")
            compose.onNodeWithText("Door forced open").performClick()
            // The detail loads asynchronously. Once isLoadDetail is true, lockGroup is filled and
            // can be changed.
            SignedInSession.waitFor { viewModel.currentSetting?.isLoadDetail?.value == true }
            // The front door's access point is a card reader, a type with no icon of its own.
            scenario.onActivity {
                val locks = viewModel.currentSetting!!.lockGroup.locks
                // Rebuilds the first lock through its builder copy, changing only its type to
                // Reader.
                locks[0] = locks[0].copyOfBuilder().lockType(AccessControlObjectType.Reader).build()
            }

            // With the Reader type in place, the Sources list must still show both doors.
            compose.onNodeWithText("Sources").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("Front Door").assertExists()
            compose.onNodeWithText("Back Door").assertExists()
        }
    }
}
