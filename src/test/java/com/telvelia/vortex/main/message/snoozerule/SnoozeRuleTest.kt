/*
 * Checks snooze rules from creation to deletion under Robolectric. A rule is made from a message's
 * detail screen, and another is edited and then deleted from SnoozeRuleListActivity. The tests
 * also check that the settings screen still applies after recreation, and that SnoozeRuleViewModel
 * stores a nameless rule directly. Each test acts on the screens or the view model, then uses
 * SignedInSession.waitFor until the snoozeRules array in StandIns.state(), read through rules(),
 * shows the change. Screens opened by a click are taken from Robolectric's record of the next
 * started intent and launched with ActivityScenario, so the compose rule can attach to them.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.extension.marshall
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.main.message.MessagePageControl
import com.telvelia.vortex.main.message.MessageTab
import com.telvelia.vortex.messagedetail.MessageDetailActivity
import com.telvelia.vortex.messagedetail.MessageDetailViewModel
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant

/** Snooze rules: made from a message's detail, listed, edited and deleted on the management screen. */
// A phone's height: on Robolectric's default 470dp screen the Apply button lies below the window.
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner::class)
class SnoozeRuleTest {
    /**
     * The application context builds the intents and the view models created directly in these
     * tests.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The rule has no activity of its own; it drives whichever activity a scenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test starts from a fresh signed-in session, which tearDown ends.
     */
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    /**
     * Parses the whole state string on every call, so each poll sees the rules as currently
     * stored.
     */
    private fun rules() = JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("snoozeRules").map { it.asJsonObject }

    @Test
    fun snoozingAMessageFromItsDetailMarksItSnoozed() {
        // The message tab fetches the messages and the snooze rules; a message opens its detail.
        val page = MessagePageControl(app, MessageTab.Device).apply { initFilter() }
        SignedInSession.run { page.fetchMessages() }
        // evt-002's message type is the one the new rule is later matched on ("vca_human").
        val content = page.messageList.value!!.first { it.eventId == "evt-002" }
        // The detail activity receives the message as a marshalled MessageDetail extra and runs
        // through its full setup before its button is clicked.
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent(app, MessageDetailActivity::class.java).putExtra("messageDetail", MessageDetail(content).marshall())).setup().get()
        // The detail's own view model, used at the end to see that the message counts as snoozed.
        val detailViewModel = ViewModelProvider(detail)[MessageDetailViewModel::class.java]

        // Under Robolectric this click only records the started intent. The next line takes that
        // intent from nextStartedActivity and launches it in a scenario.
        detail.findViewById<View>(R.id.setupSnoozeButton).performClick()
        ActivityScenario.launch<SnoozeRuleSettingsActivity>(shadowOf(detail).nextStartedActivity).use {
            // Index 0 is the first "setupSnoozeUntil" node.
            compose.onAllNodesWithTag("setupSnoozeUntil")[0].performClick()  // "Only me"
            compose.onNodeWithText("1 hour").performClick()
            compose.onNodeWithText("Apply").performClick()
            // Polls until a rule with the message's type appears in the stored rules.
            SignedInSession.waitFor { rules().any { it.get("messageTypeID").asString == "vca_human" } }
        }

        val rule = rules().first { it.get("messageTypeID").asString == "vca_human" }
        // The "Only me" choice is stored as snoozeFor "onlyMe", against the message's device.
        assertEquals("onlyMe", rule.get("snoozeFor").asString)
        assertEquals("0002D1A1B2C3", rule.getAsJsonObject("device").get("thingName").asString)
        // The detail screen picks up the new rule without further action from the test, so the
        // test only waits for isSnoozedMessage to become true.
        SignedInSession.waitFor { detailViewModel.isSnoozedMessage.value == true }
    }

    @Test
    fun theListEditsAndDeletesARule() {
        // Loads the rules into the shared SnoozeRuleManager first, so the list shows them when it
        // opens.
        SignedInSession.run { SnoozeRuleManager.shared().fetchSnoozeRules(OrganizationInfo.organizationId) }
        // The current snoozeUntil is kept so the update can be detected later as a changed value.
        val until = SignedInSession.record("snoozeRules", "id", "snz-001").get("snoozeUntil").asString
        ActivityScenario.launch(SnoozeRuleListActivity::class.java).use { list ->
            compose.onNodeWithText("Loading Dock").assertExists()

            compose.onNodeWithTag("edit").performClick()
            var edit: Intent? = null
            // The intent from the edit tap is read inside onActivity, then launched in its own
            // scenario.
            list.onActivity { edit = shadowOf(it).nextStartedActivity }
            ActivityScenario.launch<SnoozeRuleSettingsActivity>(edit!!).use {
                // Index 1 is the second "setupSnoozeUntil" node. Choosing "3 hours" there produces
                // a new snoozeUntil.
                compose.onAllNodesWithTag("setupSnoozeUntil")[1].performClick()  // "Everyone", set
                compose.onNodeWithText("3 hours").performClick()
                compose.onNodeWithText("Update").performClick()
                SignedInSession.waitFor { SignedInSession.record("snoozeRules", "id", "snz-001").get("snoozeUntil").asString != until }
            }

            // Back on the list, the "unsnooze" tag opens a confirmation dialog; its positive
            // button deletes the rule.
            compose.onNodeWithTag("unsnooze").performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Passes once no stored rule has the id snz-001.
            SignedInSession.waitFor { rules().none { it.get("id").asString == "snz-001" } }
        }
    }

    @Test
    fun theDurationScreenOutlivesRecreationAndStillApplies() {
        // The intent carries the device key, the event type and the message type directly, with no
        // message detail behind it.
        val intent = Intent(app, SnoozeRuleSettingsActivity::class.java).putExtra("devicePK", DevicePrimaryKey2("0002D1A1B2C3", "none"))
            .putExtra("eventType", "Motion").putExtra("messageType", "motion")
        ActivityScenario.launch<SnoozeRuleSettingsActivity>(intent).use { scenario ->
            compose.onAllNodesWithTag("setupSnoozeUntil")[0].performClick()  // "Only me"
            // Recreating after the first choice, then finishing with "1 hour" and Apply, must
            // still store a motion rule.
            scenario.recreate()
            compose.onNodeWithText("1 hour").performClick()
            compose.onNodeWithText("Apply").performClick()
            SignedInSession.waitFor { rules().any { it.get("messageTypeID").asString == "motion" } }
        }
    }

    @Test
    fun aRuleWithNoNameForOnlyMeIsStoredWithoutNameOrEditor() {
        val viewModel = SnoozeRuleViewModel(app, OrganizationInfo.organizationId,
            DevicePrimaryKey2("0002D1A1B2C3", "none"), "Motion", null, "motion")
        // Applies a copy of snoozeRuleForMe whose snoozeUntil is 3600 seconds from now, written as
        // an ISO-8601 instant string.
        viewModel.apply(viewModel.snoozeRuleForMe.value.copy(snoozeUntil = Instant.now().plusSeconds(3600).toString()))
        // Polls until apply has set a status.
        SignedInSession.waitFor { viewModel.status.value != null }

        val rule = rules().first { it.getAsJsonObject("device").get("thingName").asString == "0002D1A1B2C3" }
        // A missing field and a JSON null both map to null here, so either form passes the check.
        assertEquals(null, rule.get("ruleName")?.takeIf { !it.isJsonNull }?.asString)
        assertEquals(null, rule.get("editorEmail")?.takeIf { !it.isJsonNull }?.asString)
    }
}
