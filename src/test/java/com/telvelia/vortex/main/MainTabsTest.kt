package com.telvelia.vortex.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.telvelia.vortex.R
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.archive.ArchivePlayerInfo
import com.telvelia.vortex.archiveInfo.ArchiveInfoActivity
import com.telvelia.vortex.camerainformation.CameraInformationActivity
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.deletewarning.DeleteWarningActivity
import com.telvelia.vortex.exoplayer.ExoplayerActivity
import com.telvelia.vortex.main.message.MessageFilter
import com.telvelia.vortex.main.message.MessagePageControl
import com.telvelia.vortex.main.message.MessagePageFragment
import com.telvelia.vortex.main.message.MessageTab
import com.telvelia.vortex.main.message.MessageTabControlFactory
import com.telvelia.vortex.main.message.MessageType
import com.telvelia.vortex.main.message.SearchMessageActivity
import com.telvelia.vortex.main.search.SearchDeviceActivity
import com.telvelia.vortex.messagedetail.MessageDetailActivity
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.nvr.wizard.WizardActivity
import com.telvelia.vortex.sharearchive.ShareArchiveActivity
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's tabs: View and its device sheet, Archive, Message. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * An empty rule launches nothing itself; it only finds composed content on screen, which the
     * device search test launches through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() {
        MainScreen.close()
        SignedInSession.end()
    }

    /**
     * nextStartedActivity removes the intent it returns from the queue, so each click's intent is
     * read exactly once; if nothing was started it yields null, which the non-null return type
     * turns into an exception here.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** The row of [list] that shows [text], once the list has laid its rows out. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        DevicesSession.waitFor {
            // Measures and lays out the list at 1080 by 8000 pixels on every poll so its rows
            // become children; a row that would fall below that height is never a child and is not
            // found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            // Takes the first laid-out child that has, anywhere inside it, a TextView showing
            // exactly text.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }
            found != null
        }
        // Reached only once the waited-for lambda has returned true, which needs found to be set.
        return found!!
    }

    /**
     * Walks the view tree depth first and compares whole strings, so "Lobby" matches a TextView
     * reading "Lobby" but not one reading "Lobby delivery".
     */
    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) || (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun aDeviceOpensLiveViewPlaybackOrTheWizardAndASiteOpensMultiView() {
        StandIns.setDeviceState("0002D1ABCDEF", "none", "wizardFinished", false)
        val activity = MainScreen.open()
        val list = activity.findViewById<RecyclerView>(R.id.viewRecyclerView)
        // Reads the MultiChannelsInfo a multi-channel intent carries; the !! fails the test when
        // that extra is absent.
        fun info(intent: Intent) = intent.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo::class.java)!!

        // The first row, with device set and playbackTime null, is the live-view case.
        row(list, "Lobby").findViewById<View>(R.id.deviceItemLayout).performClick()
        var intent = started(activity)
        assertEquals(MultiChannelActivity::class.java.name, intent.component!!.className)
        assertEquals("Lobby", info(intent).device!!.name)
        assertNull(info(intent).playbackTime)
        // offline: playback, for an owner who may play back
        row(list, "Loading Dock").findViewById<View>(R.id.deviceItemLayout).performClick()
        // Only playbackTime is checked here; its being non-null marks the playback case.
        assertNotNull(info(started(activity)).playbackTime)
        // a channel of an NVR whose set-up is not finished: the NVR's wizard
        row(list, "Parking Lot").findViewById<View>(R.id.deviceItemLayout).performClick()
        assertEquals(WizardActivity::class.java.name, started(activity).component!!.className)
        // A group header's groupName opens the same multi-channel screen with the group set and
        // device null.
        row(list, "Headquarters").findViewById<View>(R.id.groupName).performClick()
        intent = started(activity)
        assertEquals("grp-hq", info(intent).group!!.groupId)
        assertNull(info(intent).device)
    }

    @Test
    fun theDeviceSheetOpensSettingsInformationMoveAndDeletes() {
        val activity = MainScreen.open()
        // The row's more button opens the device sheet, whose buttons are then clicked in turn,
        // each started intent read off the queue before the next click.
        row(activity.findViewById(R.id.viewRecyclerView), "Loading Dock").findViewById<View>(R.id.deviceMoreButton).performClick()
        assertEquals(3, activity.viewModel.cameraPopupState.value)
        val sheet = activity.binding.cameraPopupMenu
        sheet.cameraSettings.performClick()
        assertEquals(CameraSettingActivity::class.java.name, started(activity).component!!.className)
        sheet.cameraInformation.performClick()
        assertEquals(CameraInformationActivity::class.java.name, started(activity).component!!.className)
        sheet.moveTo.performClick()
        val move = started(activity)
        assertEquals(DataSelectActivity::class.java.name, move.component!!.className)
        assertEquals("DeviceGroup", move.getStringExtra("dataSelectType"))
        // The move screen is asked to pick a device group, given the device's current group id.
        assertEquals("grp-wh", move.getStringExtra("groupId"))
        sheet.deleteThisDevice.performClick()
        val delete = started(activity)
        assertEquals(DeleteWarningActivity::class.java.name, delete.component!!.className)
        // the warning hands the device back, as DeleteWarningActivity does on "delete"
        shadowOf(activity).receiveResult(delete, Activity.RESULT_OK, Intent().putExtra("devicePK", delete.getParcelableExtra("devicePK", DevicePrimaryKey2::class.java)))
        // Waits for both the batch delete request and the view model's progress flag turning
        // false, so the state check below runs after the deletion has gone through.
        DevicesSession.waitFor { StandIns.requests().contains("graphql batchDeleteDevice") && activity.viewModel.isFullScreenProgressing.value == false }
        assertTrue(JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("devices").none { it.asJsonObject["mac"].asString == "0002D1D4E5F6" })
    }

    @Test
    fun searchingDevicesFiltersTheListByName() {
        BaseActivity.isDetectCrash = false
        ActivityScenario.launch(SearchDeviceActivity::class.java).use {
            // Types into the first node with a set-text action; lower-case "dock" is expected to
            // keep "Loading Dock", so the search ignores case.
            compose.onNode(hasSetTextAction()).performTextInput("dock")
            compose.onNodeWithText("Loading Dock").assertExists()
            compose.onNodeWithText("Lobby").assertDoesNotExist()
        }
    }

    @Test
    fun theArchiveTabListsPlaysSharesAndDeletes() {
        val activity = MainScreen.open()
        // Selecting the bottom navigation item swaps in the archive tab, and the wait lets its
        // list view appear before a row is searched for.
        activity.binding.mainBottomNavigation.selectedItemId = R.id.archive_navigation
        DevicesSession.waitFor { activity.findViewById<View>(R.id.listAllFiles) != null }
        val file = row(activity.findViewById(R.id.listAllFiles), "Lobby delivery")
        file.findViewById<View>(R.id.archiveItemLayout).performClick()
        val play = started(activity)
        assertEquals(ExoplayerActivity::class.java.name, play.component!!.className)
        // The player is given the archive's device through its thingName.
        assertEquals("0002D1A1B2C3", play.getParcelableExtra("archivePlayerInfo", ArchivePlayerInfo::class.java)!!.thingName)
        file.findViewById<View>(R.id.archiveMore).performClick()
        val popup = activity.binding.archivePopupMenu
        popup.fileInformation.performClick()
        assertEquals(ArchiveInfoActivity::class.java.name, started(activity).component!!.className)
        popup.shareThisFile.performClick()
        val share = started(activity)
        assertEquals("arc-001", share.getStringExtra("archiveID"))
        // Sharing returns OK with an empty intent, which the archive view model records as a
        // copied link.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, Intent())
        assertEquals(true, activity.archiveViewModel.archiveLinkCopied.value)
        popup.deleteThisFile.performClick()
        val delete = started(activity)
        assertEquals(DeleteWarningActivity::class.java.name, delete.component!!.className)
        shadowOf(activity).receiveResult(delete, Activity.RESULT_OK, Intent())
        DevicesSession.waitFor { StandIns.requests().contains("graphql deleteArchive") }
        DevicesSession.waitFor { !StandIns.state().contains("arc-001") }
    }

    @Test
    fun theMessageTabShowsDeviceSystemAndAccessMessagesAndTakesAFilter() {
        val activity = MainScreen.open()
        // ViewModelProvider on the activity returns the instance already stored under tab.key,
        // creating one through the factory only if none exists.
        fun page(tab: MessageTab) = ViewModelProvider(activity, MessageTabControlFactory(activity.application, tab))[tab.key, MessagePageControl::class.java]
        fun ids(tab: MessageTab) = page(tab).messageList.value!!.map { it.eventId }
        // Waits until every tab has loaded at least one message.
        DevicesSession.waitFor { MessageTab.entries.all { page(it).messageList.value!!.isNotEmpty() } }
        // Only the first four device messages are compared, while the System and Access lists are
        // compared whole.
        assertEquals(listOf("evt-005", "evt-002", "evt-001", "evt-003"), ids(MessageTab.Device).take(4))
        assertEquals(listOf("evt-004", "evt-006"), ids(MessageTab.System))
        assertEquals(listOf("kisi-evt-2", "kisi-evt-1", "kisi-evt-3"), ids(MessageTab.Access))

        activity.binding.mainBottomNavigation.selectedItemId = R.id.message_navigation
        var fragment: MessagePageFragment? = null
        DevicesSession.waitFor {
            // The message pages sit two fragment levels below mainFragment: the children of its
            // first child fragment hold the MessagePageFragment instances.
            fragment = activity.supportFragmentManager.findFragmentById(R.id.mainFragment)!!.childFragmentManager.fragments
                .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<MessagePageFragment>()?.firstOrNull()
            fragment != null
        }
        fragment!!.onMessageItemClick(page(MessageTab.Device).messageList.value!![0], 1)
        assertEquals(MessageDetailActivity::class.java.name, started(activity).component!!.className)
        fragment!!.onSearchClick()
        val search = started(activity)
        assertEquals(SearchMessageActivity::class.java.name, search.component!!.className)
        // Returning a filter of just TamperingDetection from the search screen narrows the device
        // tab to its two tampering events.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
            Intent().putExtra("messageFilter", MessageFilter(arrayListOf(MessageType.TamperingDetection))))
        DevicesSession.waitFor { ids(MessageTab.Device) == listOf("evt-005", "evt-003") }
    }
}
