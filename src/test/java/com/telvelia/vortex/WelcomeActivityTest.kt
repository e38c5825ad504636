/*
 * Launches the launcher activity by its class name under Robolectric and checks where it goes
 * next. By default it starts the login activity and finishes. A remote config that requires a
 * newer version keeps it open on the update alert instead. Every test grants POST_NOTIFICATIONS
 * first, and restoreRemoteConfig puts back the source captured at construction, so a source
 * swapped by one test cannot reach the next.
 */
package com.telvelia.vortex

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Read when the test instance is built, before any test body swaps the source, so the
     * tear-down has the value to put back.
     */
    private val originalSource = RemoteConfig.source

    @Before
    fun allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun restoreRemoteConfig() {
        RemoteConfig.source = originalSource
    }

    // The start classes are named, not referenced, so the tests compile while the login screen
    // they hand over to is still out of the build.
    private fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, WELCOME)
        @Suppress("UNCHECKED_CAST")
        val welcome = Class.forName(WELCOME) as Class<out Activity>
        val activity = Robolectric.buildActivity(welcome, intent).setup().get()
        // Idling the main looper runs the work posted during setup, so a started activity or a
        // shown dialog is already recorded when the assertions look for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun launchFromTheLauncherHandsOverToSignIn() {
        val activity = launch()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LOGIN, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewerRequiredVersionKeepsTheAppOnTheUpdateAlert() {
        // The swapped source answers every fetch with this one key, which the test expects to be
        // newer than the running app.
        RemoteConfig.source = RemoteConfig.Source { mapOf("required_version" to "1.40.0") }

        val activity = launch()

        // No activity started and not finishing: the alert holds the user on this screen rather
        // than handing over to login.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(
            app.getString(R.string.alert_new_version_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )
    }

    private companion object {
        const val WELCOME = "com.telvelia.vortex.WelcomeActivity"
        const val LOGIN = "com.telvelia.vortex.login.LoginActivity"
    }
}
