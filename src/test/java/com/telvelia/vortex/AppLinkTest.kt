package com.telvelia.vortex

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.login.LoginActivity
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

/** The portal's remote-access and notification links open the app at WelcomeActivity, which hands them on. */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandIns.start()
        StandIns.reset()
    }

    @After
    fun tearDown() = SignedInSession.end()

    private fun link(path: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(FlavorConfig.PORTAL + path)).addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun thePortalsLinksResolveToTheWelcomeScreen() {
        listOf("/login/abc?sourceEmail=support@guardian.example", "/notification/0002D1ABCDEF/evt-004?derivant=1").forEach { path ->
            val found = app.packageManager.queryIntentActivities(link(path), 0).map { it.activityInfo.name }
            // The path is the assertion message, so a failure names the link that resolved
            // wrongly.
            assertEquals(path, listOf(WelcomeActivity::class.java.name), found)
        }
        // the portal's other pages stay in the browser
        assertTrue(app.packageManager.queryIntentActivities(link("/forgot-password"), 0).isEmpty())
    }

    @Test
    fun aRemoteAccessLinkSignsInWithItsCode() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The token is the base64 of the code and the email joined by '&', with NO_WRAP so it
        // contains no line breaks.
        val token = Base64.encodeToString("482913&admin@acme.example".toByteArray(), Base64.NO_WRAP)
        val intent = link("/login/$token?sourceEmail=support@guardian.example")
        // Setting the component explicitly gives buildActivity the intent as resolution would
        // route it.
        intent.component = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        // WelcomeActivity hands over asynchronously, so the looper is turned until it has started
        // an activity.
        SignedInSession.waitFor { shadowOf(welcome).peekNextStartedActivity() != null }
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        // the one-time code of the link signs the admin in
        SignedInSession.waitFor(clockMoves = true) { UserManager.shared().me.value?.email == "admin@acme.example" }
        assertTrue(StandIns.requests().contains("cognito RespondToAuthChallenge"))
    }
}
