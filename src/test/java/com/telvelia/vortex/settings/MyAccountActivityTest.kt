/*
 * Drives MyAccountActivity through its account screens with a signed-in owner, and checks each
 * change both on screen and in the StandIns backend state or request log. setUp launches the
 * activity, waits until the nickname field shows the loaded name, then settles for a second.
 * tearDown settles again before ending the session, so no load outlives it. Navigation is checked
 * through the NavController's current destination, and dialogs through the latest AlertDialog that
 * is still showing. Backend effects are checked through member, which maps an email to its cognito
 * sub and then finds that sub among the organisations' members.
 */
package com.telvelia.vortex.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.WelcomeActivity
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.stubs.StandIns
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My Account (opened from the drawer) for the signed-in owner: name, sign-out, deletion, MFA and snooze. */
@RunWith(AndroidJUnit4::class)
class MyAccountActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MyAccountActivity

    @Before
    fun setUp() {
        SignedInSession.start()
        // onActivity captures the instance so the helpers can look up views directly; the scenario
        // itself is not kept.
        ActivityScenario.launch(MyAccountActivity::class.java).onActivity { activity = it }
        waitFor { text(R.id.nickName) == "Olivia" }
        settle()
    }

    @After
    fun tearDown() {
        settle()
        SignedInSession.end()
    }

    /** The account screen's load (on start and after a change) settles before the user acts or is signed out. */
    private fun settle() {
        // The span is one second of wall-clock time; meanwhile waitFor keeps turning the looper
        // with its clock moving, so delayed work the screen posted runs out.
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
    }

    /** Turns the main looper, its clock moving on with the wait (the app's delays run out), until [done] holds. */
    private fun waitFor(done: () -> Boolean) = SignedInSession.waitFor(clockMoves = true, done)

    /**
     * Gives null when the view is absent from the current layout, so a wait on it keeps polling
     * instead of failing.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun waitForScreen(destination: Int) {
        val navController = Navigation.findNavController(activity, R.id.navHostFragment)
        waitFor { navController.currentDestination?.id == destination }
    }

    private fun dialog(): AlertDialog {
        var dialog: AlertDialog? = null
        // Only a dialog that is an AlertDialog and is still showing counts, so an earlier
        // dismissed dialog, still latest in ShadowDialog, is passed over until a new one appears.
        waitFor { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog; dialog != null }
        return dialog!!
    }

    /**
     * Collects the text of every TextView under the view, depth first; any other leaf view adds
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [input] into the alert's field (if any) and presses its confirm button. */
    private fun confirm(input: String? = null) {
        val dialog = dialog()
        // The field is searched for under the dialog's decor view, and when input is given it must
        // exist, because the !! throws otherwise.
        input?.let { editText(dialog.window!!.decorView)!!.setText(it) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the button's listener posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun editText(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /**
     * The state is parsed fresh on each call. The email is matched among the cognito users to find
     * its sub, and the first organisation member with that sub supplies the field; first throws
     * NoSuchElementException if either lookup finds nothing.
     */
    private fun member(email: String, field: String) = JsonParser.parseString(StandIns.state()).asJsonObject.let { data ->
        val sub = data.getAsJsonObject("cognito").getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == email }.get("sub").asString
        data.getAsJsonArray("organizations").flatMap { it.asJsonObject.getAsJsonArray("members") }.map { it.asJsonObject }.first { it.get("sub").asString == sub }.get(field)
    }

    @Test
    fun theNameIsEditedOnItsOwnScreen() {
        activity.findViewById<View>(R.id.accountContent).performClick()
        waitForScreen(R.id.editUserNameFragment)
        waitFor { activity.findViewById<EditText>(R.id.userName) != null }
        activity.findViewById<EditText>(R.id.userName).setText("Liv")
        // The save action sits in the nav bar, so it is looked up inside navBar rather than across
        // the whole activity.
        activity.findViewById<View>(R.id.navBar).findViewById<View>(R.id.action).performClick()
        waitForScreen(R.id.accountFragment)
        waitFor { text(R.id.nickName) == "Liv" }
        assertEquals("Liv", member("owner@acme.example", "username").asString)
    }

    @Test
    fun signingOutDropsThePushTokenAndStartsOver() {
        // A token is set first so that sign-out has one to drop; the request log must then show
        // deletePushNotificationToken.
        OrganizationInfo.pushNotificationToken = "push-token-1"
        activity.findViewById<View>(R.id.signOutButton).performClick()
        confirm()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // one it sees.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(WelcomeActivity::class.java.name, started!!.component!!.className)
        assertTrue(StandIns.requests().contains("graphql deletePushNotificationToken"))
    }

    @Test
    fun anOwnerCannotDeleteTheAccountWhileOthersRemain() {
        activity.findViewById<View>(R.id.deleteAccountButton).performClick()
        confirm()
        // the organisation still has devices (and other users)
        waitFor { texts(dialog().window!!.decorView).contains(activity.getString(R.string.alert_cannot_delete_account_devices)) }
    }

    @Test
    fun mfaIsTurnedOnWithTheAuthenticatorAndOffAgain() {
        activity.findViewById<View>(R.id.switcher).performClick()
        // Turning MFA on first asks for the password, and the right password leads on to the setup
        // screen.
        confirm("Owner#2024pass")
        waitForScreen(R.id.setupMFAFragment)
        // the authenticator's setup: a QR code of the TOTP address and its key
        waitFor { activity.findViewById<ImageView>(R.id.qrcode)?.drawable != null && !activity.findViewById<View>(R.id.setupKey).contentDescription.isNullOrEmpty() }
        activity.findViewById<View>(R.id.verifyButton).findViewById<View>(R.id.button).performClick()
        // StandIns.totpCode gives the account's current code, and the verify dialog takes it as
        // its input.
        confirm(StandIns.totpCode("owner@acme.example"))
        waitForScreen(R.id.accountFragment)
        assertTrue(JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonObject("mfa").get("owner@acme.example").asBoolean)

        Thread.sleep(1300) // one tap per 1.2 s
        activity.findViewById<View>(R.id.switcher).performClick()
        confirm("Owner#2024pass")
        // Turning MFA off is waited for rather than asserted at once, because the state changes
        // only after the call completes.
        waitFor { !JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonObject("mfa").get("owner@acme.example").asBoolean }
    }

    @Test
    fun allNotificationsAreSnoozedForAnHourThenUnsnoozed() {
        assertEquals(activity.getString(R.string.choose_duration), text(R.id.snoozeUntil))
        activity.findViewById<View>(R.id.setupSnoozeUntil).performClick()
        waitForScreen(R.id.snoozeNotificationFragment)
        // The duration list and the Apply button are Compose nodes. They are found by text through
        // the empty compose rule, which attaches to whatever composition the activity shows.
        compose.onNodeWithText("1 hour").performClick()
        compose.onNodeWithText(activity.getString(R.string.Apply)).performClick()
        waitForScreen(R.id.accountFragment)
        assertTrue(!member("owner@acme.example", "snoozeUntil").isJsonNull)
        waitFor { text(R.id.snoozeUntil)!!.startsWith("Snoozed until") }

        Thread.sleep(1300)
        activity.findViewById<View>(R.id.setupSnoozeUntil).performClick()
        waitForScreen(R.id.snoozeNotificationFragment)
        // performSemanticsAction invokes the node's click action directly, without injecting a
        // touch at its position.
        compose.onNodeWithText(activity.getString(R.string.unsnooze)).performSemanticsAction(SemanticsActions.OnClick)
        confirm()
        waitForScreen(R.id.accountFragment)
        assertTrue(member("owner@acme.example", "snoozeUntil").isJsonNull)
    }
}
