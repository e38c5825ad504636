package com.telvelia.vortex.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.amplifyframework.core.Amplify
import com.telvelia.vortex.R
import com.telvelia.vortex.stubs.StandIns
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in with SSO: the provider of the email's domain, the user pool's hosted UI in the browser
 * (the test plays the browser and the person at the provider), the vortex:// redirect back to
 * RedirectSSOLoginActivity, and the login screen going on from there.
 */
@RunWith(AndroidJUnit4::class)
class LoginSSOTest {
    @Before
    fun setUp() {
        StandIns.start()
        StandIns.reset()
        // a browser is installed: the hosted UI opens in it
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The package manager now resolves this https view intent to a browser-like activity, so
        // opening the hosted UI finds a handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.amplify.aws/")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } })
    }

    @After
    fun tearDown() {
        val done = CountDownLatch(1)
        // Both callbacks release the latch, and the wait is capped at 10 s.
        Amplify.Auth.signOut({ done.countDown() }, { done.countDown() })
        done.await(10, TimeUnit.SECONDS)
        forgetHostedUiUser()
    }

    /** What the login screen started RedirectSSOLoginActivity with, for its result. */
    private lateinit var redirectRequest: Intent

    /** LoginActivity's SSO screen, the email entered and sent: the redirect activity it starts, started. */
    private fun ssoSignIn(email: String): Pair<LoginActivity, org.robolectric.android.controller.ActivityController<RedirectSSOLoginActivity>> {
        var activity: LoginActivity? = null
        ActivityScenario.launch(LoginActivity::class.java).onActivity { activity = it }
        waitFor { activity!!.mViewModel.isAutoSignIn.value?.not()?.takeIf { it } }
        activity!!.findViewById<View>(R.id.signInSSOButton).performClick()
        val navController = Navigation.findNavController(activity!!, R.id.loginNavFragment)
        waitFor { navController.currentDestination?.id?.takeIf { it == R.id.loginSSOFragment } }
        activity!!.findViewById<EditText>(R.id.email).setText(email)
        activity!!.findViewById<View>(R.id.continueButton).findViewById<View>(R.id.button).performClick()
        // The login screen starts the redirect activity for a result; waitFor returns that
        // recorded request.
        val started = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals("AcmeAzureAD", started.intent.getStringExtra("provider"))
        // Kept so that the result can later be delivered against the same request.
        redirectRequest = started.intent
        // setup() runs create, start and resume, so the activity opens the hosted UI straight
        // away.
        return activity!! to Robolectric.buildActivity(RedirectSSOLoginActivity::class.java, started.intent).setup()
    }

    /**
     * The browser opens the hosted UI's authorize address; the person signs in at the provider as
     * [account]; the hosted UI redirects: the vortex:// address it sends the browser to.
     */
    private fun browse(redirect: Activity, account: String): Uri {
        // The activity starts a custom tab, whose inner customTabsIntent carries the authorize
        // address.
        val tab = waitFor { shadowOf(redirect).nextStartedActivity?.takeIf { it.hasExtra("customTabsIntent") } }
        val authorize = tab.getParcelableExtra<Intent>("customTabsIntent")!!.data!!
        assertEquals("AcmeAzureAD", authorize.getQueryParameter("identity_provider"))
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val url = authorize.buildUpon().appendQueryParameter("username", account).build().toString()
        // use closes the response once the header has been read.
        client.newCall(Request.Builder().url(url).build()).execute().use { return Uri.parse(it.header("Location")) }
    }

    @Test
    fun ssoSignInThroughTheHostedUiContinuesTheLoginRoute() {
        val (login, redirect) = ssoSignIn("sally@sso.acme.example")
        // The redirect arrives as a new intent, the way the browser would deliver it.
        redirect.newIntent(Intent(Intent.ACTION_VIEW, browse(redirect.get(), "sally@sso.acme.example")))
        // The activity finishes after the code exchange; RESULT_OK and the token request confirm
        // it.
        waitFor { redirect.get().isFinishing.takeIf { it } }
        val result = shadowOf(redirect.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(StandIns.requests().contains("hostedui POST /oauth2/token"))
        // receiveResult hands the redirect activity's result to the login screen as if that
        // activity had returned.
        shadowOf(login).receiveResult(redirectRequest, result.resultCode, result.resultIntent)
        // signed in with the hosted UI's tokens: a user of no organisation is led to create one
        val navController = Navigation.findNavController(login, R.id.loginNavFragment)
        waitFor { navController.currentDestination?.id?.takeIf { it == R.id.newToVortexFragment } }
        assertTrue(StandIns.requests().contains("graphql listMyOrganization"))
    }

    @Test
    fun aProviderAccountOfNoUserEndsInTheSsoFailAlert() {
        val (login, redirect) = ssoSignIn("sally@sso.acme.example")
        // at the provider the person signs in with an account the user pool does not hold
        val back = browse(redirect.get(), "someone@globex.example")
        // A provider account that the pool does not hold comes back as error=server_error in the
        // redirect.
        assertEquals("server_error", back.getQueryParameter("error"))
        redirect.newIntent(Intent(Intent.ACTION_VIEW, back))
        waitFor { redirect.get().isFinishing.takeIf { it } }
        val result = shadowOf(redirect.get())
        // That error makes the redirect activity finish with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        shadowOf(login).receiveResult(redirectRequest, result.resultCode, result.resultIntent)
        // The login screen turns the cancelled result into the SSO failure alert.
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(texts(alert.window!!.decorView).contains(login.getString(R.string.alert_sso_sign_in_fail)))
    }

    /**
     * Collects the text of every TextView under view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * The hosted-UI client keeps the user it was built (or last signed in) for, and every sign-out
 * clears that user's cached tokens and the pool's last-user record. In one test JVM the
 * AWSMobileClient outlives each test's app, so that user goes stale: the next tests' sign-outs
 * would leave the signed-in user's tokens behind. Forgotten after each test that met the hosted UI.
 */
internal fun forgetHostedUiUser() {
    val client = com.amazonaws.mobile.client.AWSMobileClient.getInstance()
    // hostedUI is a private field of AWSMobileClient reached by reflection. getDeclaredField
    // throws if the field is absent, and as? gives null for any other type, so nothing is reset.
    val hostedUi = client.javaClass.getDeclaredField("hostedUI").apply { isAccessible = true }.get(client)
    (hostedUi as? com.amazonaws.mobileconnectors.cognitoauth.Auth)?.setUsername(null)
}
