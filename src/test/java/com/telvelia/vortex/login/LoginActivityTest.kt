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
            // the main clock moves on with the wait, so the app's delays run out
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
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

    private fun click(view: View) = (view.findViewById<View>(R.id.button) ?: view).performClick()

    private fun waitForScreen(activity: LoginActivity, destination: Int) {
        val navController = Navigation.findNavController(activity, R.id.loginNavFragment)
        waitFor { navController.currentDestination?.id?.takeIf { it == destination } }
    }

    private fun pressAlertButton(which: Int) {
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? androidx.appcompat.app.AlertDialog }
        dialog.getButton(which).performClick()
    }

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

    @Test
    fun aMemberOfNoOrganizationCreatesOneInTheChosenRegion() {
        val activity = launch()
        signIn(activity, "starter@acme.example", "Starter#2024pass")
        waitForScreen(activity, R.id.newToVortexFragment)
        click(activity.findViewById(R.id.createAnOrganizationButton))
        waitForScreen(activity, R.id.createOrganizationFragment)
        activity.findViewById<View>(R.id.organizationNameEditText).findViewById<EditText>(R.id.nameEditText).setText("StarterWorks")
        activity.findViewById<View>(R.id.selectRegionView).performClick()
        waitForScreen(activity, R.id.selectRegionFragment)
        // the regions of the remote setting, by name: Australia, Germany, Japan, United States
        val regions = waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 } }
        regions.getChildAt(2).performClick()
        waitForScreen(activity, R.id.createOrganizationFragment)
        waitFor { activity.mViewModel.region.value }
        click(activity.findViewById(R.id.createOrganizationButton))
        pressAlertButton(android.content.DialogInterface.BUTTON_POSITIVE)
        waitForScreen(activity, R.id.readyToStartedFragment)
        val created = com.telvelia.vortex.SignedInSession.record("organizations", "organizationName", "StarterWorks")
        assertEquals("jp", created.get("storageLocation").asString)
        assertTrue(created.get("isFreePlan").asBoolean)
    }

    @Test
    fun anOrganizationThatRequiresMfaSendsAMemberWithoutItToSetItUp() {
        StandIns.setRequiredMFA("org-acme", true)
        val activity = launch()
        signIn(activity, "owner@acme.example", "Owner#2024pass")
        assertEquals(com.telvelia.vortex.settings.SetupMFAActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun anUnconfirmedUserSendsTheActivationMailAgain() {
        val activity = launch()
        signIn(activity, "newbie@acme.example", "Newbie#2024pass")
        waitForScreen(activity, R.id.activationRequireFragment)
        click(activity.findViewById(R.id.sendButton))
        waitForScreen(activity, R.id.sendActivationSuccessFragment)
        assertTrue(StandIns.requests().contains("cognito ResendConfirmationCode"))
    }

    @Test
    fun createAccountAndForgotPasswordOpenTheSitesPages() {
        val activity = launch()
        click(activity.findViewById(R.id.createAccountButton))
        assertEquals(com.telvelia.vortex.FlavorConfig.SIGNUP_URL, nextStarted(activity).getStringExtra("url"))
        click(activity.findViewById(R.id.forgotPassword))
        val intent = nextStarted(activity)
        assertEquals(com.telvelia.vortex.common.WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(com.telvelia.vortex.FlavorConfig.FORGOT_PASSWORD_URL, intent.getStringExtra("url"))
    }

    @Test
    fun fiveWrongPasswordsLockTheAccount() {
        val activity = launch()
        repeat(5) {
            ShadowDialog.getLatestDialog()?.dismiss()
            activity.mViewModel.email.value = "viewer@acme.example"
            activity.mViewModel.password.value = "Wrong#2024pass"
            activity.mViewModel.signIn()
            waitFor<Boolean> { activity.mViewModel.isLoading.value?.not()?.takeIf { it } }
        }
        waitForScreen(activity, R.id.loginLockFragment)
        click(activity.findViewById(R.id.lock_close_button))
        waitForScreen(activity, R.id.loginFragment)
    }
}
