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
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.UserManager
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Email/password sign-in on the login screen against the stand-ins, and where it leads. */
@RunWith(AndroidJUnit4::class)
class LoginActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Starting and then resetting gives accounts, licences and the request log the same
        // initial state in every test.
        StandIns.start()
        StandIns.reset()
    }

    @After
    fun tearDown() {
        // signOut is asynchronous. Both its success and error callbacks release the latch, and the
        // wait is capped at 10 s.
        val done = CountDownLatch(1)
        Amplify.Auth.signOut({ done.countDown() }, { done.countDown() })
        done.await(10, TimeUnit.SECONDS)
        // This runs after the sign-out; forgetHostedUiUser explains why the stale user must go.
        forgetHostedUiUser()
    }

    private fun signIn(activity: LoginActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        // The sign-in button is a compound view, so the click goes to its inner R.id.button.
        activity.findViewById<View>(R.id.signInButton).findViewById<View>(R.id.button).performClick()
    }

    /**
     * Collects the text of every TextView under view, depth first, to read dialog contents.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits for a dialog that is showing and returns its texts; a dismissed latest dialog keeps
     * the wait going.
     */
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

    /**
     * Each call consumes the next started intent, so successive calls see successive starts.
     */
    private fun nextStarted(activity: Activity) = waitFor { shadowOf(activity).nextStartedActivity }

    /**
     * Buttons built on the shared layout keep their clickable view at R.id.button; other views
     * take the click themselves.
     */
    private fun click(view: View) = (view.findViewById<View>(R.id.button) ?: view).performClick()

    /**
     * Returns once the login nav graph's current destination is the one given.
     */
    private fun waitForScreen(activity: LoginActivity, destination: Int) {
        val navController = Navigation.findNavController(activity, R.id.loginNavFragment)
        waitFor { navController.currentDestination?.id?.takeIf { it == destination } }
    }

    private fun pressAlertButton(which: Int) {
        // Only a showing androidx AlertDialog counts; a dialog of any other type keeps the wait
        // going.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? androidx.appcompat.app.AlertDialog }
        dialog.getButton(which).performClick()
    }

    @Test
    fun signInWithEmailAndPasswordOpensTheMainScreen() {
        val activity = launch()
        signIn(activity, "viewer@acme.example", "Viewer#2024pass")
        // The main screen is reached through a started activity, not through navigation inside the
        // login graph.
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        // a member not yet on board starts working in the organisation on the way in
        assertTrue(StandIns.requests().contains("graphql startWorkingInOrganization"))
    }

    @Test
    fun theNextLaunchSignsInFromTheSavedSession() {
        val first = launch()
        signIn(first, "viewer@acme.example", "Viewer#2024pass")
        // Consumes the first main-screen intent, so the intent read below comes from the second
        // launch.
        nextStarted(first)
        // a new start of the login screen finds the session and goes on by itself
        val scenario = ActivityScenario.launch(LoginActivity::class.java)
        var activity: LoginActivity? = null
        scenario.onActivity { activity = it }
        // launch() is not used here, because it waits for a signed-out check that a saved session
        // never gives.
        assertEquals(MainActivity::class.java.name, nextStarted(activity!!).component!!.className)
    }

    @Test
    fun anEmptyEmailOrAnUnknownUserIsRefusedWithTheAppsMessage() {
        val activity = launch()
        // An empty email brings up the app's own empty-email alert.
        signIn(activity, "", "Viewer#2024pass")
        assertTrue(alertTexts().contains(activity.getString(R.string.alert_email_empty)))
        // The alert is dismissed so that the next alertTexts call finds the new one.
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
        // The warning receives the phase inside a LicenseInfo parcelable under the licenseInfo
        // key.
        assertEquals(LicensePhase.Invalid, intent.getParcelableExtra<LicenseInfo>("licenseInfo")!!.licensePhase)
    }

    @Test
    fun anOverdueLicenceWarningShowsTheDeadlineFromTheBackend() {
        // beginInvalid is 40 days in the past, so the expected deadline of beginInvalid plus 90
        // days falls 50 days from now.
        val beginInvalid = java.time.Instant.now().minus(java.time.Duration.ofDays(40)).epochSecond
        StandIns.setLicensePhase("org-initech", "RenewalOverdue")
        StandIns.setBeginLicenseInvalid("org-initech", beginInvalid)
        val activity = launch()
        signIn(activity, "lapsed@initech.example", "Lapsed#2024pass")
        val intent = nextStarted(activity)
        assertEquals(LicenseWarningActivity::class.java.name, intent.component!!.className)
        // Cleared as though the launcher's first activity had run, so the recorded intent can
        // launch the warning on its own.
        com.telvelia.vortex.common.BaseActivity.isDetectCrash = false
        ActivityScenario.launch<LicenseWarningActivity>(intent)

        // Expected deadline: beginInvalid plus 90 days, as yyyy/MM/dd in the system zone.
        val deadline = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(java.time.ZoneId.systemDefault())
            .format(java.time.Instant.ofEpochSecond(beginInvalid).plus(java.time.Duration.ofDays(90)))
        compose.onNodeWithText(activity.getString(R.string.renewal_overdue_message, deadline)).assertExists()
    }

    @Test
    fun anOwnerWithOutdatedFirmwareIsShownTheFirmwareScreen() {
        val activity = launch()
        signIn(activity, "owner@acme.example", "Owner#2024pass")
        val navController = Navigation.findNavController(activity, R.id.loginNavFragment)
        // The firmware screen is a destination inside the login graph, so the test waits on
        // navigation, not on a started activity.
        waitFor { navController.currentDestination?.id?.takeIf { it == R.id.forceUpdateFirmwareFragment } }
    }

    @Test
    fun aMemberOfNoOrganizationCreatesOneInTheChosenRegion() {
        val activity = launch()
        signIn(activity, "starter@acme.example", "Starter#2024pass")
        waitForScreen(activity, R.id.newToVortexFragment)
        click(activity.findViewById(R.id.createAnOrganizationButton))
        waitForScreen(activity, R.id.createOrganizationFragment)
        // The name field sits inside a compound view, so the text goes to its inner EditText.
        activity.findViewById<View>(R.id.organizationNameEditText).findViewById<EditText>(R.id.nameEditText).setText("StarterWorks")
        activity.findViewById<View>(R.id.selectRegionView).performClick()
        waitForScreen(activity, R.id.selectRegionFragment)
        // the regions of the remote setting, by name: Australia, Germany, Japan, United States
        val regions = waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 } }
        // Index 2 is the third row, Japan, which is why storageLocation is expected to be jp.
        regions.getChildAt(2).performClick()
        waitForScreen(activity, R.id.createOrganizationFragment)
        // Waits until the view model holds a region, so Create is not pressed before the pick
        // lands.
        waitFor { activity.mViewModel.region.value }
        click(activity.findViewById(R.id.createOrganizationButton))
        // Creating asks for confirmation first; the positive button goes ahead.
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
        // The sign-up page is opened with its address in the url extra.
        assertEquals(com.telvelia.vortex.FlavorConfig.SIGNUP_URL, nextStarted(activity).getStringExtra("url"))
        click(activity.findViewById(R.id.forgotPassword))
        val intent = nextStarted(activity)
        assertEquals(com.telvelia.vortex.common.WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(com.telvelia.vortex.FlavorConfig.FORGOT_PASSWORD_URL, intent.getStringExtra("url"))
    }

    @Test
    fun fiveWrongPasswordsLockTheAccount() {
        val activity = launch()
        // Goes through the view model instead of the button, which takes one click per 1.2 s. Each
        // round dismisses the last alert, signs in with the wrong password and waits for loading
        // to end.
        repeat(5) {
            ShadowDialog.getLatestDialog()?.dismiss()
            activity.mViewModel.email.value = "viewer@acme.example"
            activity.mViewModel.password.value = "Wrong#2024pass"
            activity.mViewModel.signIn()
            waitFor<Boolean> { activity.mViewModel.isLoading.value?.not()?.takeIf { it } }
        }
        waitForScreen(activity, R.id.loginLockFragment)
        // Waits for the lock screen's title to read as the account-locked title.
        waitFor { activity.findViewById<TextView>(R.id.lock_title)?.text?.toString()?.takeIf { it == activity.getString(R.string.account_locked_title) } }
        click(activity.findViewById(R.id.lock_close_button))
        // Closing the lock screen returns to the sign-in form.
        waitForScreen(activity, R.id.loginFragment)
    }

    @Test
    fun theAuthenticatorsCodeCompletesTheSignIn() {
        val activity = launch()
        signIn(activity, "secure@acme.example", "Secure#2024pass")
        waitForScreen(activity, R.id.loginMFAFragment)
        compose.onNodeWithTag("inputTotpCode").performTextReplacement(StandIns.totpCode("secure@acme.example"))
        // signed in; this user belongs to no organisation yet
        waitForScreen(activity, R.id.newToVortexFragment)
    }

    @Test
    fun aNewPasswordMustKeepTheRulesBeforeItIsSet() {
        val activity = launch()
        signIn(activity, "invited@acme.example", "Invited#2024pass")
        waitForScreen(activity, R.id.setPasswordFragment)
        val change = activity.findViewById<View>(R.id.changePassword).findViewById<View>(R.id.button)
        activity.findViewById<EditText>(R.id.confirmPassword).setText("fresh#2024pass")
        activity.findViewById<EditText>(R.id.password).setText("fresh#2024pass")
        // A wait that only turns the looper once, so the form has checked both fields before the
        // assertion.
        waitFor<Unit> { Unit }
        assertFalse(change.isEnabled) // no capital letter
        activity.findViewById<EditText>(R.id.password).setText("Fresh#2024pass")
        activity.findViewById<EditText>(R.id.confirmPassword).setText("Fresh#2024pass")
        // The two fields now match and contain a capital letter, so the button becomes enabled.
        waitFor { change.isEnabled.takeIf { it } }
        change.performClick()
        waitForScreen(activity, R.id.newToVortexFragment)
        val user = com.google.gson.JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonObject("cognito")
            .getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == "invited@acme.example" }
        assertEquals("Fresh#2024pass", user.get("password").asString)
    }

    @Test
    fun aRemoteAccessLinkForAnotherAccountAsksToSwitchThenSignsInWithItsCode() {
        val first = launch()
        signIn(first, "viewer@acme.example", "Viewer#2024pass")
        nextStarted(first)
        // The link's token is Base64, without line wrapping, of a code and an account email joined
        // by &.
        val token = Base64.encodeToString("482913&admin@acme.example".toByteArray(), Base64.NO_WRAP)
        val link = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .setData(Uri.parse("https://portal.dev.camcloud.example/login/$token?sourceEmail=support@guardian.example"))
        var activity: LoginActivity? = null
        ActivityScenario.launch<LoginActivity>(link).onActivity { activity = it }
        // Another account is already signed in, so the app asks to switch and names the current
        // account and the link's account.
        assertTrue(alertTexts().contains(activity!!.getString(R.string.alert_switch_account_message, "viewer@acme.example", "admin@acme.example")))
        pressAlertButton(DialogInterface.BUTTON_POSITIVE)
        // the admin is signed in by the one-time code (and, as an admin, shown the firmware screen)
        waitForScreen(activity!!, R.id.forceUpdateFirmwareFragment)
        assertEquals("admin@acme.example", UserManager.shared().me.value!!.email)
        // Switching signs the previous account out globally.
        assertTrue(StandIns.requests().contains("cognito GlobalSignOut"))
    }

    @Test
    fun ssoAsksForTheDomainsProviderAndWaitsForTheHostedSignInsRedirect() {
        val activity = launch()
        click(activity.findViewById(R.id.signInSSOButton))
        waitForScreen(activity, R.id.loginSSOFragment)
        activity.findViewById<EditText>(R.id.email).setText("olivia@sso.acme.example")
        click(activity.findViewById(R.id.continueButton))
        // The domain of the entered email selects the provider, which is passed to the redirect
        // activity.
        val intent = nextStarted(activity)
        assertEquals(RedirectSSOLoginActivity::class.java.name, intent.component!!.className)
        assertEquals("AcmeAzureAD", intent.getStringExtra("provider"))

        // The hosted sign-in opens in a browser, a host this machine lacks; the redirect activity
        // waits while the browser covers it and hands the vortex:// redirect to Amplify.
        val redirect = Robolectric.buildActivity(RedirectSSOLoginActivity::class.java, intent).setup()
        // Stopping and restarting stands in for the browser covering the activity; the redirect
        // arrives as a new intent while it is stopped.
        redirect.pause().stop()
        redirect.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vortex://signin/?code=abc&state=xyz")))
        redirect.restart().resume()
        // With a redirect handed over, the activity stays open to finish the sign-in.
        assertFalse(redirect.get().isFinishing)
        // back from the browser without a redirect: the sign-in was given up
        redirect.pause().stop().restart().resume()
        assertTrue(redirect.get().isFinishing)
    }

    @Test
    fun threeTapsOnTheLogoOpenTheDeveloperSettings() {
        val activity = launch()
        // Three taps on the logo open the developer dialog.
        repeat(3) { activity.findViewById<View>(R.id.companyImageView).performClick() }
        assertTrue(alertTexts().contains(activity.getString(R.string.alert_developer_title)))
        val dialog = ShadowDialog.getLatestDialog()
        // Flattens the dialog's view tree so the radio button can be found by its text.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(dialog.window!!.decorView).first { it is android.widget.RadioButton && it.text == "hulk" }.performClick()
        // The choice is saved at once under the site preference.
        assertEquals("hulk", PreferenceWrapper().getString(activity, "site"))
    }

    @Test
    fun aRegionThisBuildDoesNotKnowLeavesTheOthersToChoose() {
        // RemoteConfig.source is global. It is restored in finally and fetched again, so later
        // tests see the usual regions.
        val originalSource = com.telvelia.vortex.RemoteConfig.source
        // the remote setting also lists a region this build has no country for
        com.telvelia.vortex.RemoteConfig.source = com.telvelia.vortex.RemoteConfig.Source {
            // Five options, one of which has no country in this build.
            mapOf("feature_cloud_storage_region_options" to """{"options":["us","jp","de","au","zz"]}""")
        }
        try {
            kotlinx.coroutines.runBlocking { com.telvelia.vortex.RemoteConfig.fetch() }
            val activity = launch()
            signIn(activity, "starter@acme.example", "Starter#2024pass")
            waitForScreen(activity, R.id.newToVortexFragment)
            click(activity.findViewById(R.id.createAnOrganizationButton))
            waitForScreen(activity, R.id.createOrganizationFragment)
            activity.findViewById<View>(R.id.selectRegionView).performClick()
            waitForScreen(activity, R.id.selectRegionFragment)
            // Only four rows appear: the unknown region is left out and the other four remain.
            waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 } }
        } finally {
            com.telvelia.vortex.RemoteConfig.source = originalSource
            kotlinx.coroutines.runBlocking { com.telvelia.vortex.RemoteConfig.fetch() }
        }
    }
}

/** Turns the main looper until [what] gives a value (the login tests' wait); the main clock moves on with the wait, so the app's delays run out. */
internal fun <T> waitFor(what: () -> T?): T {
    // Up to 400 rounds of 50 ms of looper time plus a 50 ms sleep, about 20 s on the main clock.
    // The first non-null value is returned.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        what()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
