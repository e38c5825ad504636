/*
 * Checks what MainActivity does right after sign-in. This covers which backend queries it sends,
 * which bottom tabs and drawer items it shows for a given plan or role, the licence banner, and
 * how links and a relaunch intent route to other screens. Each test seeds StandIns or
 * OrganizationInfo first, opens the screen through MainScreen, and then reads the intents it
 * started from Robolectric's activity shadow. MainScreen keeps every controller it builds so
 * tearDown can end them, and pauses the Choreographer while they run.
 */
package com.telvelia.vortex.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.telvelia.vortex.R
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.accessdetail.AccessDetailActivity
import com.telvelia.vortex.adddevice.AddDeviceActivity
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.feedback.HelpActivity
import com.telvelia.vortex.licensewarning.LicenseInfo
import com.telvelia.vortex.licensewarning.LicenseWarningActivity
import com.telvelia.vortex.messagedetail.MessageDetailActivity
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.organizationInfo.OrganizationInfoActivity
import com.telvelia.vortex.settings.MyAccountActivity
import com.telvelia.vortex.stubs.StandIns
import com.telvelia.vortex.upgradeorganization.UpgradeOrganizationActivity
import com.telvelia.vortex.widget.LicenseBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.temporal.ChronoUnit

/** What the main screen starts from after sign-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() {
        MainScreen.close()
        SignedInSession.end()
    }

    @Test
    fun afterSignInFetchesEverythingAndTheTokenRequestFailsQuietly() {
        // Requests already logged by sign-in are counted here and dropped below, so only the ones
        // sent by opening the screen are checked.
        val before = StandIns.requests().size
        val activity = MainScreen.open()
        val requests = StandIns.requests().drop(before)
        // Each query name is also the assertion message, so a failure names the missing query.
        listOf("listDeviceInfoOfOrganization", "accessControlBinding", "queryArchiveV2", "queryMessage", "accessControlMessages", "listUserOfOrganizationV2")
            .forEach { field -> assertTrue(field, requests.contains("graphql $field")) }
        // No Play services here: the token request fails and no token is sent.
        assertFalse(requests.contains("graphql createPushNotificationToken"))
        val menu = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).menu
        // Without a plan change all four tabs are shown, in this order.
        assertEquals(listOf(R.id.view_navigation, R.id.deep_search_navigation, R.id.message_navigation, R.id.archive_navigation),
            (0 until menu.size()).map { menu.getItem(it).itemId })
        // Outside the free plan, the drawer's upgrade entry stays hidden.
        assertEquals(View.GONE, activity.binding.sideMenu.upgradeLayout.visibility)
    }

    @Test
    fun aFreePlanKeepsViewAndMessageAndOffersTheUpgrade() {
        // the organisation as sign-in reads it once its plan is the free one
        StandIns.setFreePlan("org-acme", true)
        OrganizationInfo.setOrganization(SignedInSession.run { Backend().listMyOrganization() }.first { it.organizationId == "org-acme" })
        val activity = MainScreen.open()
        val menu = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).menu
        // On the free plan only the View and Message tabs remain.
        assertEquals(listOf(R.id.view_navigation, R.id.message_navigation), (0 until menu.size()).map { menu.getItem(it).itemId })
        activity.binding.mainBottomNavigation.selectedItemId = R.id.message_navigation
        // The TabLayout exists only once the message fragment has inflated, so a null view counts
        // as 0 tabs. The elvis binds before >, so this reads (tabCount ?: 0) > 0.
        DevicesSession.waitFor { activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount ?: 0 > 0 }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The free plan drops the access tab: only the device and system tabs are left.
        assertEquals(listOf(R.id.deviceTab, R.id.systemTab), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.id })
        assertEquals(View.VISIBLE, activity.binding.sideMenu.upgradeLayout.visibility)
        activity.binding.sideMenu.upgrade.upgradeButton.performClick()
        assertEquals(UpgradeOrganizationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDrawerOpensItsScreens() {
        val activity = MainScreen.open()
        val sideMenu = activity.binding.sideMenu
        // Each call consumes one started intent, so the checks must follow the order of the
        // clicks.
        fun started() = shadowOf(activity).nextStartedActivity.component!!.className
        // performIdentifierAction runs the drawer item as if it were selected, without touching
        // the view.
        sideMenu.sideMenu.menu.performIdentifierAction(R.id.addDevices, 0)
        assertEquals(AddDeviceActivity::class.java.name, started())
        assertTrue(sideMenu.sideMenu.menu.findItem(R.id.nvrManagement).isVisible)
        sideMenu.sideMenu.menu.performIdentifierAction(R.id.nvrManagement, 0)
        assertEquals(DataSelectActivity::class.java.name, started())
        sideMenu.account.root.performClick()
        assertEquals(MyAccountActivity::class.java.name, started())
        sideMenu.help.root.performClick()
        assertEquals(HelpActivity::class.java.name, started())
        // the owner's organisation header
        sideMenu.sideMenu.getHeaderView(0).findViewById<View>(R.id.organizationInfo).performClick()
        assertEquals(OrganizationInfoActivity::class.java.name, started())
    }

    @Test
    fun aViewerGetsNeitherTheDeviceItemsNorTheOrganisationInfo() {
        // Swaps the owner's session for a viewer's. tearDown then ends the viewer's session.
        SignedInSession.end()
        SignedInSession.start("viewer@acme.example", "Viewer#2024pass")
        val activity = MainScreen.open()
        val sideMenu = activity.binding.sideMenu.sideMenu
        assertNull(sideMenu.menu.findItem(R.id.addDevices))
        assertNull(sideMenu.menu.findItem(R.id.nvrManagement))
        sideMenu.getHeaderView(0).findViewById<View>(R.id.organizationInfo).performClick()
        // Drains every started intent until none is left, so any screen the header click opened is
        // caught, not just the first.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), started.contains(OrganizationInfoActivity::class.java.name))
    }

    @Test
    fun aLicenceInItsNoticePeriodShowsTheBannerThatLeadsToTheWarning() {
        // The end of the licence period, 20 days from now, in epoch seconds.
        val licenceEnds = Instant.now().plus(20, ChronoUnit.DAYS).epochSecond
        StandIns.setLicensePhase("org-acme", "NoticePeriod")
        StandIns.setBeginLicenseInvalid("org-acme", licenceEnds)
        // the organisation as sign-in reads it in that phase
        OrganizationInfo.setOrganization(SignedInSession.run { Backend().listMyOrganization() }.first { it.organizationId == "org-acme" })
        val activity = MainScreen.open()
        val banner = activity.findViewById<LicenseBar>(R.id.licenseBar)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(activity.getString(R.string.license_notice_banner), banner.findViewById<TextView>(R.id.text).text.toString())
        banner.performClick()
        val warning = shadowOf(activity).nextStartedActivity
        assertEquals(LicenseWarningActivity::class.java.name, warning.component!!.className)
        val info = warning.getParcelableExtra("licenseInfo", LicenseInfo::class.java)!!
        // The expected LicenseInfo combines the phase, the pool expiry stored on the organisation
        // record, and the period end narrowed to Int. It is compared with equals.
        assertEquals(LicenseInfo(LicensePhase.NoticePeriod, SignedInSession.record("organizations", "organizationID", "org-acme").get("poolLicenseExpire").asInt, licenceEnds.toInt()), info)
        banner.findViewById<View>(R.id.close).performClick()
        // The banner's close button hides it without starting anything.
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun aLinkToAMessageThatIsGoneSaysAccessDenied() {
        val activity = MainScreen.open(MainScreen.link("/notification/0002D1A1B2C3/evt-404?derivant=none"))
        // The dialog appears only after the message lookup is answered, so the test waits for it.
        DevicesSession.waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.alert_access_denied), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // A denied link starts no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aNotificationLinkOpensTheEventsScreen() {
        // a device event: playback of the camera from shortly before the event
        var activity = MainScreen.open(MainScreen.link("/notification/0002D1A1B2C3/evt-002?derivant=none"))
        var started = MainScreen.nextStarted(activity)
        assertEquals(MultiChannelActivity::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!
        assertEquals("Lobby", info.device!!.name)
        // A device event opens in playback, so a playback time is set; live view leaves it null.
        assertNotNull(info.playbackTime)
        // a system event: its detail
        activity = MainScreen.open(MainScreen.link("/notification/0002D1ABCDEF/evt-004?derivant=1"))
        assertEquals(MessageDetailActivity::class.java.name, MainScreen.nextStarted(activity).component!!.className)
        // an access-control event: the door's detail
        activity = MainScreen.open(MainScreen.link("/notification/access-control/int-kisi-1/acm-001"))
        assertEquals(AccessDetailActivity::class.java.name, MainScreen.nextStarted(activity).component!!.className)
    }

    @Test
    fun theNvrSetUpScreenRelaunchedAfterACrashOpensAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the intent DataSelectActivity hands to ApplicationManager.restart when the process was recreated
        val pending = DataSelectActivity.StartNVRManagement().createIntent(app, Unit)
        // MainActivity receives the saved intent under the "pending" extra and is expected to
        // start it again.
        val activity = MainScreen.open(Intent(app, MainActivity::class.java).putExtra("pending", pending))
        val started = MainScreen.nextStarted(activity)
        assertEquals(DataSelectActivity::class.java.name, started.component!!.className)
        assertEquals("Nvr", started.getStringExtra("dataSelectType"))
    }
}

/** Opens MainActivity as the sign-in screen does and waits until its first fetches are answered. */
object MainScreen {
    /**
     * The controllers built by open, in order. close is the only place they are ended.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** Ends every MainActivity that [open] started, so no screen or animation outlives the test. */
    fun close() {
        // Walks each activity back through pause, stop and destroy, as Android does when a screen
        // ends.
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * With a null intent, Robolectric builds the activity's default launch intent. A given intent
     * carries a link or extras into onCreate.
     */
    fun open(intent: Intent? = null): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android starts the manifest's FirebaseInitProvider with the process; Robolectric starts a
        // provider only when it is asked for (robolectric#8461).
        if (FirebaseApp.getApps(app).isEmpty()) app.contentResolver.acquireContentProviderClient("com.telvelia.vortex.firebaseinitprovider")!!.close()
        // The archive tab's badge animates forever: frames run only when the clock moves on.
        ShadowChoreographer.setPaused(true)
        // setup runs create, start, postCreate, resume and visible, so the activity is fully on
        // screen when it is returned.
        val controller = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()
        opened += controller
        val activity = controller.get()
        // Returns once the log holds all three of these queries, whichever open sent them.
        DevicesSession.waitFor { StandIns.requests().containsAll(listOf("graphql queryArchiveV2", "graphql queryMessage", "graphql accessControlMessages")) }
        return activity
    }

    /**
     * The path is appended to a fixed https host, and the activity reads it as the intent's data.
     */
    fun link(path: String): Intent =
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("https://portal.camcloud.example$path"))

    /**
     * Peeking does not consume, so the wait can poll; the following call then consumes the intent,
     * so it is returned only once.
     */
    fun nextStarted(activity: MainActivity): Intent {
        DevicesSession.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }
}
