package com.telvelia.vortex

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.login.LoginActivity
import com.telvelia.vortex.login.LoginStatus
import com.telvelia.vortex.login.LoginViewModel
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.stubs.StandIns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The state the screens after sign-in start from: the stand-ins with their seed data, a user signed
 * in through the app's own LoginViewModel, and what MainActivity fetches on start (devices and
 * sites, the access-control binding, the organisation's users).
 */
object SignedInSession {
    fun start(email: String = "owner@acme.example", password: String = "Owner#2024pass") {
        StandIns.start()
        // reset follows start, so each session begins from the seed data.
        StandIns.reset()
        // The app starts as the launcher starts it: WelcomeActivity, then the LoginActivity it opens.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission is granted before WelcomeActivity is built, so it is already held when
        // the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent in place for nextStartedActivity on the next
        // line to take.
        waitFor { shadowOf(welcome).peekNextStartedActivity() != null }
        val loginActivity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        val login = ViewModelProvider(loginActivity)[LoginViewModel::class.java]
        login.email.value = email
        login.password.value = password
        login.signIn()
        // Waits only until some status is posted, whether success or failure.
        waitFor { login.status.value != null }
        val status = login.status.value!!.peekContent()
        // Both success outcomes are accepted. Any other status fails start with that status in the
        // message.
        check(status == LoginStatus.Success || status == LoginStatus.SuccessButForceUpdateFirmware) { "sign-in: $status" }
        // The three fetches run in one coroutine on the main dispatcher, one after another.
        run {
            DeviceManager.shared().fetchDevices()
            AccessControlManager.shared().fetchAccessControlBinding()
            UserManager.shared().fetchUsers()
        }
    }

    fun end() {
        // Sign-out comes first; the settle at the end of closeScreens also delivers whatever the
        // sign-out posted.
        run { ApplicationManager.shared().signOut(false, true) }
        closeScreens()
    }

    /**
     * Disposes the compositions of every window the test left open, then [settle]s. Left open, they
     * are torn down after the test, their posts to Compose's UI dispatcher are dropped with the
     * looper's queue, and the dispatcher, waiting for them for good, never again applies a state
     * change: later Compose tests never get idle.
     */
    private fun closeScreens() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads the private list of root views in the process-wide WindowManagerGlobal through
        // reflection. The forEach below iterates over a copy of it.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun dispose(view: View) {
            // Recursion stops at a Compose view: disposing it ends the composition of all its own
            // content.
            if (view is AbstractComposeView) view.disposeComposition()
            else if (view is ViewGroup) for (i in 0 until view.childCount) dispose(view.getChildAt(i))
        }
        views.toList().forEach { dispose(it as View) }
        settle()
    }

    /**
     * Delivers what the main looper and the Choreographer still hold, before Robolectric drops both
     * between tests. Compose's UI dispatcher posts a message and a frame callback for its work and
     * posts again only once one of them has run: dropped, it never runs again in this JVM and every
     * later Compose test hangs ("Compose did not get idle"). State written outside a composition is
     * applied first: no one else applies it before a screen's first composition starts Compose's
     * snapshot manager, and a compose rule never gets idle while it is pending. Frames run with the
     * Choreographer paused, one frame delay at a time and at most 50, so an animation that never
     * ends (the main screen's badge) can't keep it busy. Then the looper is turned until nothing
     * has come for 100 ms (at most 3 s): a reply still on its way to a background thread posts its
     * work now, not into the reset.
     */
    fun settle() {
        Snapshot.sendApplyNotifications()
        val looper = shadowOf(Looper.getMainLooper())
        // The caller's pause setting is saved here and restored in finally, even when a frame
        // throws.
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            for (frame in 1..50) {
                looper.idle()
                // The loop ends as soon as the Choreographer reports no next vsync time.
                if (ShadowChoreographer.getNextVsyncTimeNanos() == 0L) break
                // Moving the clock by one frame delay makes the next paused frame due. With a 16
                // ms delay, for example, 50 frames cover 800 ms of looper time.
                looper.idleFor(ShadowChoreographer.getFrameDelay())
            }
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
        val end = System.currentTimeMillis() + 3_000
        var quietSince = System.currentTimeMillis()
        // The loop ends after 100 ms with no new work, or once 3 s have passed. For example, work
        // arriving at 0, 40 and 90 ms keeps it running until about 190 ms.
        while (System.currentTimeMillis().let { it - quietSince < 100 && it < end }) {
            if (!looper.isIdle) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(5)
        }
    }

    /** Runs [block] on the main dispatcher and turns the main looper until it ends (see [waitFor]). */
    fun <T> run(clockMoves: Boolean = false, block: suspend () -> T): T {
        // Stays null until the coroutine ends. It holds a Result rather than T, so a thrown
        // exception is kept as well.
        var result: Result<T>? = null
        // runCatching also captures a failure, so a failing block still ends the wait and
        // getOrThrow rethrows its exception.
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        waitFor(clockMoves) { result != null }
        return result!!.getOrThrow()
    }

    /**
     * Turns the main looper until [done] holds; fails after 30 s. With [clockMoves] the looper's time moves on with
     * the wait, so the code's delays run out.
     */
    fun waitFor(clockMoves: Boolean = false, done: () -> Boolean) {
        // The 30 s limit is measured in wall-clock time, not looper time.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the looper's clock 10 ms per round, so a 1 s delay in the code runs
            // out after 100 rounds. idle() runs only what is already due.
            if (clockMoves) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** One record of the stand-ins' data: the first of [list] whose [field] is [value]. */
    fun record(list: String, field: String, value: String): JsonObject =
        JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray(list)
            .map { it.asJsonObject }
            .first { it.get(field)?.takeIf { f -> !f.isJsonNull }?.asString == value }
}
