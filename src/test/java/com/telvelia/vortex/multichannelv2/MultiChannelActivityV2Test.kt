package com.telvelia.vortex.multichannelv2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.FisheyeInfo
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.StreamingControlWrapper
import com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus
import com.telvelia.vortex.accessremotecontrol.DoorPickerActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.multichannelv2.stream.CloudStreamingControlWrapper
import com.telvelia.vortex.singlechannel.DewarpMode
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.stubs.StandIns
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.camera.CameraStandIn

/**
 * The Compose multi-channel screen in its host activity, opened with "multiChannelsInfo" for the
 * seed's HQ site (the "Lobby" camera and the NVR's "Parking Lot" channel, each on a camera
 * stand-in reached with direct connect), or for one device alone. Layout and playback are the
 * view model's calls as the composables make them; the menus, PTZ, fisheye and door controls are
 * tapped on the screen (its test tags, texts and the joystick's views).
 */
@RunWith(RobolectricTestRunner::class)
class MultiChannelActivityV2Test {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private lateinit var camera: CameraStandIn
    private lateinit var nvr: CameraStandIn
    private val opened = mutableListOf<ActivityController<MultiChannelActivity>>()

    // A standard test dispatcher for the composition's effects, as on a phone: the pager's page
    // collector runs after the first frame has prepared the cells (the default unconfined one runs it
    // while the composition is applied, before any cell exists).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    // Outside the compose rule: its teardown leaves a post of Compose's UI dispatcher in the main
    // looper; run while the looper still turns (see CreateSiteActivityTest).
    @get:Rule(order = 0)
    val turnLooperAfterCompose = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() = try { base.evaluate() } finally { shadowOf(Looper.getMainLooper()).idle() }
        }
    }

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        nvr = CameraStandIn.onLoopback(0, 8554)
        SignedInSession.start()
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        StandIns.setDeviceIp("0002D1ABCDEF", "none", nvr.address())
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        // A finishing screen stops every cell's stream when it is destroyed.
        opened.forEach { it.get().finish(); it.pause().stop().destroy() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
        camera.stop()
        nvr.stop()
    }

    /** Turns the main looper, and the composition's frames with it, until [done] holds. */
    private fun until(done: () -> Boolean) =
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); done() }

    /** The nav bar's "more": its click action is run directly. */
    private fun more() = compose.onNodeWithTag("more").performSemanticsAction(SemanticsActions.OnClick)

    private fun launch(info: MultiChannelsInfo): Pair<MultiChannelActivity, MultiChannelViewModelV2> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MultiChannelActivity::class.java).putExtra("multiChannelsInfo", info)
        val activity = Robolectric.buildActivity(MultiChannelActivity::class.java, intent).setup().also { opened += it }.get()
        return activity to ViewModelProvider(activity)[MultiChannelViewModelV2::class.java]
    }

    @Test
    fun aSitesChannelsPlayLiveAndSingleViewOfTheFocusedOnePausesTheOthers() {
        val group = DeviceManager.shared().findGroupItemByGroupId("grp-hq")!!
        val (activity, viewModel) = launch(MultiChannelsInfo(group, null, StartFrom.View))
        until { camera.openStreams() == 1 && nvr.openStreams() == 1 }
        assertEquals(LayoutOption.Channel4, viewModel.currentLayout.value)
        assertEquals("Headquarters", viewModel.headerTitle.value)

        viewModel.onFocusChanged(1)
        viewModel.changeLayout(LayoutOption.Channel1)
        until { viewModel.headerTitle.value == "Parking Lot" && viewModel.currentPage.intValue == 1 }
        assertEquals(2, viewModel.totalPage.intValue)
        until { viewModel.onPrepareViewCellControl(activity, 0, activity).streamingStatus.value == StreamStatus.Pause }

        more()
        compose.onNodeWithText(activity.getString(R.string.Move_to)).performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DataSelectActivity::class.java.name, started.component!!.className)
        assertEquals(DevicePrimaryKey("0002D1ABCDEF", "1"), started.getParcelableExtra<DevicePrimaryKey>("devicePK"))
    }

    @Test
    fun theLayoutMenuChangesTheGridTo9_16And4ChannelsAndADoubleTapToOne() {
        val group = DeviceManager.shared().findGroupItemByGroupId("grp-hq")!!
        val (activity, viewModel) = launch(MultiChannelsInfo(group, null, StartFrom.View))
        until { camera.openStreams() == 1 && nvr.openStreams() == 1 }
        // The grid's cells are tagged by channel (the focused one "focus"), empty places included.
        fun cells(last: Int) = until {
            compose.onAllNodes(hasTestTag("${last - 1}"), useUnmergedTree = true).fetchSemanticsNodes().size == 1 &&
                compose.onAllNodes(hasTestTag("$last"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
        }
        cells(4)
        for ((layout, text) in listOf(9 to R.string.layout_9ch, 16 to R.string.layout_16ch, 4 to R.string.layout_4ch)) {
            // Beside "more" in the nav bar.
            compose.onNodeWithTag("changeLayout").performSemanticsAction(SemanticsActions.OnClick)
            until { compose.onAllNodes(hasText(activity.getString(text))).fetchSemanticsNodes().size == 1 }
            compose.onNodeWithText(activity.getString(text)).performClick()
            cells(layout)
            assertEquals(layout, viewModel.currentLayout.value.count)
        }
        // On the cell's name row: the video below takes a second press in a row for its own zoom.
        compose.onNodeWithText("Parking Lot", useUnmergedTree = true).performTouchInput { doubleClick() }
        until { viewModel.currentLayout.value == LayoutOption.Channel1 && viewModel.headerTitle.value == "Parking Lot" }
        until { compose.onAllNodes(hasTestTag("1") or hasTestTag("0"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("focus", useUnmergedTree = true).assertExists()
    }

    @Test
    fun oneDeviceOpensInSingleViewPlaysBackFromTheCameraStepsBack10SecondsAndKeepsTheFitScreenChoice() {
        val device = DeviceManager.shared().findDeviceByKey(lobby)!!
        val (activity, viewModel) = launch(MultiChannelsInfo(null, device, StartFrom.View))
        until { camera.openStreams() == 1 }
        assertEquals(LayoutOption.Channel1, viewModel.currentLayout.value)
        assertEquals(false, viewModel.showChangeLayoutMenu.value)
        assertEquals("Lobby", viewModel.headerTitle.value)
        assertEquals(0, nvr.openStreams())

        val start = Instant.now().minusSeconds(3600)
        viewModel.startPlaybackStreaming(start)
        until { camera.rtspRequests.any { it.startsWith("PLAY") && it.contains("/playback?start=${start.toEpochMilli()}") } }
        until { viewModel.timelineControl.indicatorDateTime.value!!.isAfter(start) }
        // Backward 10 s: the first playback button after the speed's "1x"; playback restarts 10 s before the indicator.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1x")), useUnmergedTree = true)[0].performClick()
        until { camera.rtspRequests.count { it.startsWith("PLAY") && it.contains("/playback?start=") } == 2 }
        val back = camera.rtspRequests.last { it.startsWith("PLAY") }.substringAfter("start=").substringBefore('&').toLong()
        assertTrue(back in start.toEpochMilli() - 10_000 until start.toEpochMilli())

        more()
        compose.onNodeWithText(activity.getString(R.string.Video_quality)).assertExists()
        compose.onNode(isToggleable()).performClick()
        assertTrue(viewModel.fitScreenWithRatio.value)
        assertTrue(launch(MultiChannelsInfo(null, device, StartFrom.View)).second.fitScreenWithRatio.value)
    }

    @Test
    fun anOfflineCameraTappedInTheListPlaysBackFromTheCloudWithTheLensDataOfItsPlaylist() {
        // The seed's Loading Dock: offline, a ceiling fisheye that recorded to the cloud until 10 min ago; the list starts 30 min back.
        val device = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1D4E5F6", "none"))!!
        val (_, viewModel) = launch(MultiChannelsInfo(DeviceManager.shared().findGroupItemByGroupId(device.groupId), device, StartFrom.View, Instant.now().minusSeconds(1800)))
        until { viewModel.focusViewCellControl.value?.streamingStatus?.value == StreamStatus.Connected }
        val cell = viewModel.focusViewCellControl.value!!
        val cloud = ViewCellControl::class.java.getDeclaredField("streamingControlWrapperCloud").apply { isAccessible = true }.get(cell)
        val lens = CloudStreamingControlWrapper::class.java.getDeclaredField("fisheyeInfo").apply { isAccessible = true }.get(cloud)
        assertEquals(FisheyeInfo(mountType = 1, width = 1920, height = 1080, centerX = 960, centerY = 540, radius = 540), lens)
    }

    @Test
    fun cloudPlaybackFromAfterTheLastRecordedSegmentReportsADisconnect() {
        // The seed's Loading Dock recorded to the cloud until 10 min ago: half a minute later its hour's playlist has no segment left.
        val device = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1D4E5F6", "none"))!!
        val (_, viewModel) = launch(MultiChannelsInfo(DeviceManager.shared().findGroupItemByGroupId(device.groupId), device, StartFrom.View, Instant.now().minusSeconds(570)))
        until { viewModel.focusViewCellControl.value?.streamingStatus?.value == StreamStatus.Disconnected }
    }

    @Test
    @Config(qualifiers = "land")
    fun ptzOfAnNvrChannelIsPublishedFromTheJoystickAndTheHomeButton() {
        val device = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1ABCDEF", "1"))!!
        val (activity, viewModel) = launch(MultiChannelsInfo(null, device, StartFrom.View))
        until { nvr.openStreams() == 1 }

        compose.onNodeWithText(activity.getString(R.string.control_ptz)).performClick()
        val mqtt = viewModel.ptzControl.deviceMQTT
        // The control token comes from the backend stand-in; AWS IoT can't be had, so the client is swapped for a recorder.
        until { mqtt.mqtt != null }
        mqtt.mqtt!!.disconnect()
        val published = mutableListOf<String>()
        mqtt.mqtt = object : AWSIotMqttManager(mqtt.clientId!!, FlavorConfig.IOT_ENDPOINT) {
            override fun publishString(str: String, topic: String, qos: AWSIotMqttQos) { published += "$topic $str" }
        }
        mqtt.isConnected = true
        until { activity.findViewById<View>(R.id.left) != null }
        activity.findViewById<View>(R.id.left).performClick()
        compose.onNodeWithTag("ptz").performClick()

        val topic = "vsaas/things/0002D1ABCDEF/ctrl/camctrl/move/direct"
        assertEquals(listOf(topic, topic), published.map { it.substringBefore(' ') })
        assertTrue(published[0].contains("\"direction\":\"left\"") && published[0].contains("\"channel\":1"))
        assertTrue(published[1].contains("\"direction\":\"home\""))
    }

    @Test
    fun aFisheyeCellDewarpsToPanoramicFromItsButtonAndAPinchZoomsIt() {
        val dock = DevicePrimaryKey("0002D1D4E5F6", "none")
        camera.mountType = 1
        StandIns.setDeviceIp(dock.mac, dock.derivant, camera.address())
        StandIns.setDeviceState(dock.mac, dock.derivant, "online", true)
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        val (activity, viewModel) = launch(MultiChannelsInfo(null, DeviceManager.shared().findDeviceByKey(dock)!!, StartFrom.View))
        until { viewModel.focusViewCellControl.value?.streamingStatus?.value == StreamStatus.Connected }
        val cell = viewModel.focusViewCellControl.value!!

        compose.onNodeWithTag("dewarp").performClick()
        compose.onNodeWithText(activity.getString(R.string.panoramic)).performClick()
        until { cell.streamRatio.value == "4:1" }
        assertEquals(DewarpMode.Panoramic, cell.dewarpMode.value)
        compose.onNodeWithTag("connectedHintForUAT", useUnmergedTree = true).assertContentDescriptionEquals("Connected-Panoramic-4:1")

        // A pinch from 100 px apart to 200 px, one touch event at a time: the cell's gesture detector
        // takes each event after the frame that follows it.
        val view = compose.onNodeWithTag("connectedHintForUAT", useUnmergedTree = true)
        view.performTouchInput { down(0, center - Offset(50f, 0f)) }
        view.performTouchInput { down(1, center + Offset(50f, 0f)) }
        view.performTouchInput { updatePointerTo(0, center - Offset(100f, 0f)); updatePointerTo(1, center + Offset(100f, 0f)); move() }
        view.performTouchInput { up(0) }
        view.performTouchInput { up(1) }
        until { StreamingControlWrapper().fisheyeGetZoomRatio(cell.streamingViewHandle.longValue) == 2f }
    }

    @Test
    fun theCamerasDoorsArePickedAndALockedOneUnlockedWhileAnUnlockedOneOffersNoLockWithThisProvider() {
        val (activity, viewModel) = launch(MultiChannelsInfo(null, DeviceManager.shared().findDeviceByKey(lobby)!!, StartFrom.View))
        val door = viewModel.accessRemoteControlMap[0]!!
        val button = compose.onNodeWithTag("AccessRemoteControlButton", useUnmergedTree = true)
        fun shown(name: String, status: AccessDeviceStatus, fetches: Int) {
            until {
                StandIns.requests().count { it == "graphql accessControlLocks" } == fetches && door.selectedDoorStatus.value == status &&
                    compose.onAllNodes(hasTestTag("DoorName") and hasText(name), useUnmergedTree = true).fetchSemanticsNodes().size == 1
            }
        }
        fun pick(index: Int) {
            compose.onNodeWithTag("DoorPicker", useUnmergedTree = true).performClick()
            until { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(DoorPickerActivity::class.java.name, picker.component!!.className)
            // The picker covers the screen, which pauses its streams and resumes them when the pick comes back.
            val screen = opened.single().pause().stop()
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selectDoorIndex", index))
            screen.restart().resume()
        }
        // The door key: the untagged button beside the date and time.
        compose.onNode(hasTestTag("") and hasAnySibling(hasTestTag("timeGroup")), useUnmergedTree = true).performClick()
        shown("Front Door", AccessDeviceStatus.Locked, 1)
        pick(1)
        shown("Side Door", AccessDeviceStatus.Unlocked, 2)
        // Remote locking is for another access-control provider than the organisation's (KISI).
        button.assertDoesNotExist()

        pick(0)
        shown("Front Door", AccessDeviceStatus.Locked, 3)
        button.performClick()
        until { door.selectedDoorStatusDisplay.value == AccessDeviceStatus.Unlocked }
        assertTrue(StandIns.requests().contains("graphql unlockAccessControlLock"))
        assertTrue(StandIns.state().contains("\"lockId\":\"lock-front\",\"lockType\":\"Lock\",\"lockName\":\"Front Door\",\"lockStatus\":\"Unlocked\""))
    }

    @Test
    fun goingLiveAfterACloudPlaybackPlaysLiveFromTheCameraAgain() {
        val (_, viewModel) = launch(MultiChannelsInfo(null, DeviceManager.shared().findDeviceByKey(lobby)!!, StartFrom.View))
        until { camera.openStreams() == 1 }
        val cell = viewModel.focusViewCellControl.value!!
        // 40 days back is past the camera's recording days, so this playback comes from the cloud backup.
        viewModel.startPlaybackStreaming(Instant.now().minus(Duration.ofDays(40)))
        until { cell.playbackSource.value == Source.CLOUD && StandIns.requests().contains("graphql getCloudBackupCookie") }

        viewModel.startLiveStreaming()
        until { camera.rtspRequests.count { it.startsWith("PLAY") && it.contains("/live_stream=") } == 2 }
        assertEquals(Source.CAMERA, cell.playbackSource.value)
    }

    @Test
    fun aChannelFocusedAgainAfterAnotherPlayedBackTheSameHourQueriesItsOwnRecordings() {
        val group = DeviceManager.shared().findGroupItemByGroupId("grp-hq")!!
        val (_, viewModel) = launch(MultiChannelsInfo(group, null, StartFrom.View))
        until { camera.openStreams() == 1 && nvr.openStreams() == 1 }
        val start = Instant.now().minusSeconds(3600)
        // The NVR's HTTP is the camera stand-in's (both on the loopback, port 80); its channel is in the body.
        fun parkingLotAsked() = camera.httpRequests.count { it.startsWith("POST /vsaas/recording/interval") && it.contains("\"channel\":1") }
        fun playBack(focus: Int, standIn: CameraStandIn) {
            viewModel.onFocusChanged(focus)
            viewModel.startPlaybackStreaming(start)
            until { standIn.rtspRequests.any { it.startsWith("PLAY") && it.contains("start=${start.toEpochMilli()}") } }
            until { viewModel.timelineControl.indicatorDateTime.value!!.isAfter(start) && viewModel.timelineControl.lastDateOfQueryRecordInterval?.let { Duration.between(start, it).abs() < Duration.ofMinutes(1) } == true }
        }
        // The Parking Lot channel, then the Lobby camera, play back from an hour ago.
        playBack(1, nvr)
        playBack(0, camera)
        val before = parkingLotAsked()

        // Back on the Parking Lot channel, its own recordings are asked for, not left to the Lobby's query.
        viewModel.onFocusChanged(1)
        until { parkingLotAsked() > before }
    }
}
