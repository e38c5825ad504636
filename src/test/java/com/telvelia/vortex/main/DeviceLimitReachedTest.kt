package com.telvelia.vortex.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.nvr.DeviceLimitReachedActivity
import com.telvelia.vortex.stubs.StandIns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A free-plan organisation past 128 NVR channels is sent to the device-limit screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceLimitReachedTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() {
        // MainScreen.close also unpauses the Choreographer that MainScreen.open paused, so later
        // tests get frames again.
        MainScreen.close()
        SignedInSession.end()
    }

    /** Taps the Compose node of [activity] that shows [text], as a finger does: its click action. */
    private fun tap(activity: Activity, text: String) {
        // A depth-first search of the view tree for the first view that is a ViewRootForTest,
        // which Compose's host view implements. It returns null when no such view exists.
        fun root(view: View): ViewRootForTest? =
            view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // A pre-order search of the semantics tree. A node matches only if one of its Text entries
        // equals text exactly and it also has a click action, so a plain label with that text is
        // passed over and the search goes on into its children.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick) }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))  // the window's first frame attaches and composes it
        // Any of the !! operators throws if there is no Compose root, no matching node or no click
        // lambda. The Boolean returned by the action is ignored.
        find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun pastTheChannelLimitTheFreePlanLeadsToNvrManagement() {
        StandIns.setFreePlan("org-acme", true)
        // Re-reads the organisation after the plan change, so that OrganizationInfo holds the
        // free-plan copy when the main screen reads it.
        OrganizationInfo.setOrganization(SignedInSession.run { Backend().listMyOrganization() }.first { it.organizationId == "org-acme" })
        // 129 channels is one past the 128-channel limit named in the class comment.
        StandIns.setNvrChannels("0002D1ABCDEF", 129)
        val main = MainScreen.open()
        val warning = MainScreen.nextStarted(main)
        assertEquals(DeviceLimitReachedActivity::class.java.name, warning.component!!.className)
        // This empties MainScreen's list, so the call in tearDown finds nothing left to close.
        MainScreen.close()

        // The activity is built from the captured intent so that its extras arrive. It is not in
        // MainScreen's list, so this test ends it itself below.
        val screen = Robolectric.buildActivity(DeviceLimitReachedActivity::class.java, warning).setup()
        val limit = screen.get()
        tap(limit, limit.getString(R.string.NVR_management))
        // nextStartedActivity consumes the intent, so each started screen is read only once.
        val management = shadowOf(limit).nextStartedActivity
        assertEquals(DataSelectActivity::class.java.name, management.component!!.className)
        assertEquals("Nvr", management.getStringExtra("dataSelectType"))
        // NVR management deletes the recorder and its channels, and comes back done: the warning closes
        SignedInSession.run { DeviceManager.shared().batchDeleteDevice(DeviceManager.shared().findNVRs().toTypedArray()) }
        // Delivers RESULT_OK for the management request to the limit screen, which must then
        // finish with RESULT_OK itself.
        shadowOf(limit).receiveResult(management, Activity.RESULT_OK, null)
        assertTrue(limit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(limit).resultCode)
        screen.pause().stop().destroy()
    }
}
