/*
 * Walks a signed-in member from the account screen through a name edit that is saved after the
 * member has been removed from the organisation. The test expects the save to start
 * OutsideOrgActivity. It builds that activity from the captured intent, closes it, and expects
 * WelcomeActivity next. Finally it asks Amplify whether a session is still signed in. waitFor and
 * started both poll through SignedInSession.waitFor until they get a non-null value.
 */
package com.telvelia.vortex.privilege

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.amplifyframework.core.Amplify
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.WelcomeActivity
import com.telvelia.vortex.settings.MyAccountActivity
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A member removed from the organisation meets the removed-from-organisation screen, which signs out and starts over. */
@RunWith(AndroidJUnit4::class)
class OutsideOrgActivityTest {
    @Before
    fun setUp() = SignedInSession.start("viewer@acme.example", "Viewer#2024pass")

    @After
    fun tearDown() = SignedInSession.end()

    /**
     * Polls what until it returns non-null and hands back that last value.
     */
    private fun <T> waitFor(what: () -> T?): T {
        var result: T? = null
        SignedInSession.waitFor { result = what(); result != null }
        return result!!
    }

    /**
     * Each poll takes the next started intent off the shadow's queue; intents for other classes
     * are dropped, and polling continues until one names the given activity.
     */
    private fun started(from: android.app.Activity, activity: Class<*>): Intent =
        waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == activity.name } }

    @Test
    fun aRemovedMemberIsSignedOutAndTheAppStartsOver() {
        var account: MyAccountActivity? = null
        ActivityScenario.launch(MyAccountActivity::class.java).onActivity { account = it }
        // Waiting for the loaded nickname means the profile has arrived before the edit screen is
        // opened.
        waitFor { account!!.findViewById<TextView>(R.id.nickName)?.text?.toString()?.takeIf { it == "Vera" } }
        account!!.findViewById<View>(R.id.accountContent).performClick()
        val name = waitFor { account!!.findViewById<EditText>(R.id.userName) }
        // meanwhile the owner removes this member from the organisation
        StandIns.removeMember("org-acme", "viewer@acme.example")
        name.setText("V.")
        // The save is tapped only after the removal, so it is the request that finds the member
        // outside the organisation.
        account!!.findViewById<View>(R.id.navBar).findViewById<View>(R.id.action).performClick()

        val screen = Robolectric.buildActivity(OutsideOrgActivity::class.java, started(account!!, OutsideOrgActivity::class.java)).setup().get()
        screen.findViewById<View>(R.id.close).performClick()
        started(screen, WelcomeActivity::class.java)
        // signed out before the start over
        var signedIn: Boolean? = null
        // A failed session fetch counts as signed in, so an error fails the assertion instead of
        // passing it.
        Amplify.Auth.fetchAuthSession({ signedIn = it.isSignedIn }, { signedIn = true })
        assertFalse(waitFor { signedIn })
    }
}
