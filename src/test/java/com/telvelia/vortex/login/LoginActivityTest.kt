package com.telvelia.vortex.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.licensewarning.LicenseInfo
import com.telvelia.vortex.licensewarning.LicenseWarningActivity
import com.telvelia.vortex.main.MainActivity
import com.telvelia.vortex.stubs.StandIns
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Email/password sign-in on the login screen against the stand-ins, and where it leads. */
@RunWith(AndroidJUnit4::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        StandIns.start()
        StandIns.reset()
    }

    @After
    fun tearDown() {
        val done = CountDownLatch(1)
        Amplify.Auth.signOut({ done.countDown() }, { done.countDown() })
        done.await(10, TimeUnit.SECONDS)
    }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun signIn(activity: LoginActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<View>(R.id.signInButton).findViewById<View>(R.id.button).performClick()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun alertTexts(): List<String> = waitFor {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }
    }

    private fun launch(): LoginActivity {
        val scenario = ActivityScenario.launch(LoginActivity::class.java)
        var activity: LoginActivity? = null
        scenario.onActivity { activity = it }
        // the session check of a fresh start ends with no one signed in
        waitFor { activity!!.mViewModel.isAutoSignIn.value?.not()?.takeIf { it } }
        return activity!!
    }

    private fun nextStarted(activity: Activity) = waitFor { shadowOf(activity).nextStartedActivity }

    @Test
    fun signInWithEmailAndPasswordOpensTheMainScreen() {
        val activity = launch()
        signIn(activity, "viewer@acme.example", "Viewer#2024pass")
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        // a member not yet on board starts working in the organisation on the way in
        assertTrue(StandIns.requests().contains("graphql startWorkingInOrganization"))
    }

    @Test
    fun theNextLaunchSignsInFromTheSavedSession() {
        val first = launch()
        signIn(first, "viewer@acme.example", "Viewer#2024pass")
        nextStarted(first)
        // a new start of the login screen finds the session and goes on by itself
        val scenario = ActivityScenario.launch(LoginActivity::class.java)
        var activity: LoginActivity? = null
        scenario.onActivity { activity = it }
        assertEquals(MainActivity::class.java.name, nextStarted(activity!!).component!!.className)
    }

    @Test
    fun anEmptyEmailOrAnUnknownUserIsRefusedWithTheAppsMessage() {
        val activity = launch()
        signIn(activity, "", "Viewer#2024pass")
        assertTrue(alertTexts().contains(activity.getString(R.string.alert_email_empty)))
        ShadowDialog.getLatestDialog().dismiss()
        // the sign-in button takes one click per 1.2 s
        Thread.sleep(1300)

        signIn(activity, "nobody@acme.example", "Nobody#2024pass")
        assertTrue(alertTexts().contains(activity.getString(R.string.alert_account_or_password_incorrect)))
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun anInvalidLicenceLeadsToTheLicenceWarning() {
        val activity = launch()
        signIn(activity, "lapsed@initech.example", "Lapsed#2024pass")
        val intent = nextStarted(activity)
        assertEquals(LicenseWarningActivity::class.java.name, intent.component!!.className)
        assertEquals(LicensePhase.Invalid, intent.getParcelableExtra<LicenseInfo>("licenseInfo")!!.licensePhase)
    }

    @Test
    fun anOwnerWithOutdatedFirmwareIsShownTheFirmwareScreen() {
        val activity = launch()
        signIn(activity, "owner@acme.example", "Owner#2024pass")
        val navController = Navigation.findNavController(activity, R.id.loginNavFragment)
        waitFor { navController.currentDestination?.id?.takeIf { it == R.id.forceUpdateFirmwareFragment } }
    }
}
