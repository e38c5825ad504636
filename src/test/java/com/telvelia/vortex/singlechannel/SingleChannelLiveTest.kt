/*
 * Opens SingleChannelActivity on the Live tab against a CameraStandIn served on loopback ports 80
 * and 554. StandIns gives the Lobby device that camera's address before the device list is
 * fetched, and direct connect is switched on. Tests wait on the view model's cell controls for
 * StreamStatus changes, and check what the camera received through its recorded RTSP requests, or
 * what reached StandIns or the MQTT recorder. Every activity built is kept in opened. tearDown
 * stops their streams and drives them through pause, stop and destroy, then resets the developer
 * option, ends the session and stops the camera, in that order.
 */
package com.telvelia.vortex.singlechannel

import android.content.Intent
import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.media.AudioTrack
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.StreamingControlWrapper
import com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvelia.vortex.LimitType
import java.io.ByteArrayOutputStream
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.main.message.DoorItem
import com.telvelia.vortex.stubs.StandIns
import java.time.Duration
import java.util.concurrent.CopyOnWriteArraySet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import stubs.camera.CameraStandIn

/**
 * Single-channel live view: SingleChannelActivity opened as the device list opens it for the seed's
 * "Lobby" camera, whose LAN address is the camera stand-in's, with DeveloperOptions' direct connect,
 * playing through the native StreamController stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SingleChannelLiveTest {
    /**
     * Seed devices are keyed by MAC with derivant "none"; lobby is opened by default, and dock
     * only by the fisheye test.
     */
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private val dock = DevicePrimaryKey("0002D1D4E5F6", "none")
    private lateinit var camera: CameraStandIn
    private val opened = mutableListOf<ActivityController<SingleChannelActivity>>()

    @Before
    fun setUp() {
        // The camera starts before sign-in so that its address exists when setDeviceIp needs it.
        camera = CameraStandIn.onLoopback(80, 554)
        SignedInSession.start()
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        // The device list is fetched after the IP is set, so DeviceManager holds the camera's
        // address when an activity opens.
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        // Direct connect is switched on last, and tearDown sets it back to false.
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        // Streams stop and the screens close, so nothing runs on into the next test.
        opened.forEach { it.get().mViewModel.stopAllStreaming(); it.pause().stop().destroy() }
        // Idling runs the callbacks posted during shutdown while the session is still open.
        shadowOf(Looper.getMainLooper()).idle()
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
        camera.stop()
    }

    private fun open(device: DevicePrimaryKey = lobby): SingleChannelActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java)
            .putExtra("singleChannelInfo", SingleChannelInfo(device, BottomNavigation.Live, StartFrom.View))
        // setup takes the activity through create, start and resume; the controller is recorded in
        // opened before the activity is returned.
        return Robolectric.buildActivity(SingleChannelActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /**
     * single throws if the activity holds no LiveFragment or more than one.
     */
    private fun live(activity: SingleChannelActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<LiveFragment>().single().binding

    /** A touch on [view] with one pointer per (x, y) pair. */
    private fun touch(view: View, action: Int, vararg xy: Float) {
        // xy holds an x and a y for each pointer, so n is half its size. For example, 100, 100,
        // 200, 100 gives two pointers, at (100,100) and (200,100).
        val n = xy.size / 2
        // Pointer ids run from 0 to n-1 in argument order.
        val properties = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now. Meta state, button state, device id, edge flags,
        // source and flags are all zero, with x and y precision of 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // Each event is followed by 100 ms of looper time, so the gesture handlers and their
        // delayed work run between events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The Lobby camera as a PTZ camera, opened live. The control token comes from the backend stand-in; AWS IoT
     * can't be had, so the MQTT client is swapped for a recorder: the returned list holds each "topic payload" published.
     */
    private fun openPtz(): Pair<SingleChannelActivity, MutableList<String>> {
        // The ptz flag is set in StandIns and the device list is fetched again before opening, so
        // the activity sees a PTZ camera.
        StandIns.setDeviceState(lobby.mac, lobby.derivant, "ptz", true)
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        val activity = open()
        val mqtt = activity.mViewModel.deviceMQTT!!
        // The MQTT client appears asynchronously. Once it exists, the real client is disconnected,
        // so only the recorder publishes.
        DevicesSession.waitFor { mqtt.mqtt != null }
        mqtt.mqtt!!.disconnect()
        val published = mutableListOf<String>()
        // The override replaces only publishString. Each entry is the topic, a space, then the
        // payload, which the tests split with substringBefore(' ').
        mqtt.mqtt = object : AWSIotMqttManager(mqtt.clientId!!, FlavorConfig.IOT_ENDPOINT) {
            override fun publishString(str: String, topic: String, qos: AWSIotMqttQos) { published += "$topic $str" }
        }
        // isConnected is set by hand because the recorder never connects.
        mqtt.isConnected = true
        return Pair(activity, published)
    }

    /**
     * True only when exactly n PLAY requests name /live_stream=<stream>_channel=. The tests expect
     * stream 1 at 640x360, and stream 0 after switching to 1920x1080.
     */
    private fun plays(n: Int, stream: Int) = camera.rtspRequests.count { it.startsWith("PLAY") && it.contains("/live_stream=${stream}_channel=") } == n

    @Test
    fun liveViewConnectsInSdReconnectsAfterTheCameraDropsAndSwitchesToHd() {
        val activity = open()
        val control = activity.mViewModel.liveViewCellControl
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
        assertEquals(Pair(640, 360), control.resolution.value)
        assertEquals(true, plays(1, 1))

        // After the camera drops its streams the control reports Disconnected. Five seconds of
        // looper time let the reconnect run, and a second PLAY on stream 1 shows a new session was
        // requested.
        camera.dropStreams()
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Disconnected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected && plays(2, 1) }

        // videoQualityItem2 is looked up inside the quality popup menu; choosing it switches to
        // 1920x1080 with one PLAY on stream 0.
        activity.findViewById<View>(R.id.liveVideoQualityPopupMenu).findViewById<View>(R.id.videoQualityItem2).performClick()
        DevicesSession.waitFor { control.resolution.value == Pair(1920, 1080) }
        assertEquals(true, plays(1, 0))
    }

    @Test
    fun atTheCamerasStreamLimitThePlaybackAlertLeadsBackToLive() {
        val activity = open()
        val model = activity.mViewModel
        DevicesSession.waitFor { model.liveViewCellControl.streamingStatus.value == StreamStatus.Connected }

        // With maxStreams at 0 the camera refuses the playback stream, which the control reports
        // as ConnectionLimit(StreamLimit). maxStreams goes back to 4 before the alert is
        // confirmed, so that the return to live can connect.
        camera.maxStreams = 0
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.playback_item
        DevicesSession.waitFor { model.playbackViewCellControl.streamingStatus.value == StreamStatus.ConnectionLimit(LimitType.StreamLimit) }
        camera.maxStreams = 4
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        DevicesSession.waitFor { model.liveViewCellControl.streamingStatus.value == StreamStatus.Connected }
        // Confirming the alert also sets bottomNavigationTarget back to Live.
        assertEquals(BottomNavigation.Live, model.bottomNavigationTarget.value)
    }

    @Test
    fun snapshotIsSavedAsPngAndAudioTogglesOn() {
        // A set, so that repeated data for one track counts it once.
        val playing = CopyOnWriteArraySet<AudioTrack>()
        ShadowAudioTrack.addAudioDataListener { track, _, _ -> playing += track }
        val activity = open()
        val control = activity.mViewModel.liveViewCellControl
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
        val audio = activity.findViewById<View>(R.id.audioButton)
        val resolver = activity.application.contentResolver
        val png = ByteArrayOutputStream()
        // The snapshot is the first entry inserted: the resolver hands out id 1.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png)

        (audio.parent as ViewGroup).getChildAt(4).performClick() // the snapshot button, fifth of the standard controls
        DevicesSession.waitFor { activity.mViewModel.showSaveSnapshotSuccess.value == true }
        // single makes the test fail unless exactly one insert happened.
        val values = shadowOf(resolver).insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Lobby_"))
        // A PNG file starts with one signature byte followed by the ASCII letters PNG, so bytes 1
        // to 3 are read.
        assertEquals("PNG", String(png.toByteArray(), 1, 3))

        // No track has received audio data before the button is pressed, so audio starts off.
        assertTrue(playing.isEmpty())
        audio.performClick()
        // isAudioOn flips at once on the click, while the track data and the volumeOn description
        // follow asynchronously and are waited for.
        assertEquals(true, control.isAudioOn.value)
        DevicesSession.waitFor { playing.isNotEmpty() }
        DevicesSession.waitFor { audio.contentDescription == "volumeOn" }
    }

    @Test
    fun fisheyePanoramicDewarpFollowsTheCeilingMountAndAPinchZooms() {
        // The camera's mountType is set before the dock is pointed at the camera and fetched, so
        // the activity reads it on opening.
        camera.mountType = 1
        StandIns.setDeviceIp(dock.mac, dock.derivant, camera.address())
        // Dock is marked online so that live view connects to it.
        StandIns.setDeviceState(dock.mac, dock.derivant, "online", true)
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        val activity = open(dock)
        val control = activity.mViewModel.liveViewCellControl
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }

        live(activity).root.findViewById<View>(R.id.panoramic).performClick()
        // Panoramic dewarp yields a 4:1 stream ratio.
        DevicesSession.waitFor { control.streamRatio.value == "4:1" }
        assertEquals(DewarpMode.Panoramic, control.dewarpMode.value)

        val cell = live(activity).viewCellLayout.viewCell
        // A pinch: the first pointer goes down at (100,100), a second joins at (200,100), then the
        // second moves to (300,100). The spacing doubles from 100 to 200, so the fisheye zoom
        // ratio read back through StreamingControlWrapper is 2.
        touch(cell, MotionEvent.ACTION_DOWN, 100f, 100f)
        // Pointer index 1, shifted into the action, marks this down as the second pointer's.
        touch(cell, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 100f, 200f, 100f)
        touch(cell, MotionEvent.ACTION_MOVE, 100f, 100f, 300f, 100f)
        assertEquals(2f, StreamingControlWrapper().fisheyeGetZoomRatio(control.streamingViewHandle))
    }

    @Test
    fun ptzJoystickZoomFocusAndHomeArePublishedOnTheCamerasTopics() {
        val (activity, published) = openPtz()
        val joystick = live(activity).layoutPtzControl.joystick

        // The top arrow is a click giving one move/direct. Zoom and focus are each a press and a
        // release giving one direct command, and 400 ms of looper time after each lets the release
        // be handled before the next press.
        joystick.findViewById<View>(R.id.top).performClick()
        for (button in listOf(R.id.zoom_in, R.id.focus_in)) {
            touch(joystick.findViewById(button), MotionEvent.ACTION_DOWN, 1f, 1f)
            touch(joystick.findViewById(button), MotionEvent.ACTION_UP, 1f, 1f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        // Home is one more move/direct, whose payload names the direction home.
        live(activity).ptzHome.performClick()

        val topic = "vsaas/things/0002D1A1B2C3/ctrl/camctrl"
        // Only the topic before the first space is compared, in publish order, so both the count
        // and the order of publishes must match.
        assertEquals(listOf("$topic/move/direct", "$topic/zoom/direct", "$topic/focus/direct", "$topic/move/direct"), published.map { it.substringBefore(' ') })
        assertTrue(published.last().contains("\"direction\":\"home\""))
    }

    @Test
    fun theCamerasDoorIsUnlockedFromLiveView() {
        val activity = open()
        val door = activity.mViewModel.accessRemoteControl
        // Opening the remote control loads the first bound door and its status.
        live(activity).remoteControlKey.root.performClick()
        DevicesSession.waitFor { door.selectedDoorStatus.value == AccessDeviceStatus.Locked }
        assertEquals("Front Door", door.selectedDoor.value!!.doorName)

        live(activity).remoteControlLayout.remoteControlButton.performClick()
        DevicesSession.waitFor { door.selectedDoorStatusDisplay.value == AccessDeviceStatus.Unlocked }
        assertTrue(StandIns.requests().contains("graphql unlockAccessControlLock"))
        // The lock in the StandIns state must now read Unlocked, matched in the form it is
        // serialised in.
        assertTrue(StandIns.state().contains("\"lockId\":\"lock-front\",\"lockType\":\"Lock\",\"lockName\":\"Front Door\",\"lockStatus\":\"Unlocked\""))
    }

    @Test
    fun anotherDoorChosenInTheDoorPickerIsLocked() {
        val activity = open()
        val door = activity.mViewModel.accessRemoteControl
        // bindingDoors is filled once the activity opens, with the doors in this order.
        assertEquals(listOf("Front Door", "Side Door"), door.bindingDoors!!.map { it.doorName })

        live(activity).remoteControlLayout.doorStatusLayout.root.performClick()
        // The picker is started for a result, so its intent comes from
        // nextStartedActivityForResult.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // Android hands the intent to the picker through a Parcel.
        val parcel = Parcel.obtain().apply { picker.writeToParcel(this, 0); setDataPosition(0) }
        // Reading the intent back checks that the door list survives the Parcel as a serializable
        // ArrayList of DoorItem.
        val sent = Intent.CREATOR.createFromParcel(parcel)
        assertEquals("Side Door", (sent.getSerializableExtra("bindingDoor") as ArrayList<*>).map { (it as DoorItem).doorName }[1])
        // A result with selectDoorIndex 1 selects Side Door, whose status then loads as Unlocked.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selectDoorIndex", 1))
        DevicesSession.waitFor { door.selectedDoorStatus.value == AccessDeviceStatus.Unlocked }
        assertEquals("Side Door", door.selectedDoor.value!!.doorName)

        // The same button toggles the selected door, so the unlocked Side Door becomes locked.
        live(activity).remoteControlLayout.remoteControlButton.performClick()
        DevicesSession.waitFor { door.selectedDoorStatusDisplay.value == AccessDeviceStatus.Locked }
        assertTrue(StandIns.state().contains("\"lockId\":\"lock-side\",\"lockType\":\"Lock\",\"lockName\":\"Side Door\",\"lockStatus\":\"Locked\""))
    }

    @Test
    fun theLiveScreenStaysOpenAndPlaysWhenItIsRecreatedOnRotation() {
        open()
        // Rotation recreates the screen with the same intent, which no longer carries the launch info.
        val screen = opened.single().recreate()
        // isFinishing stays false, showing that the new instance starts without the launch info
        // instead of closing.
        assertTrue(!screen.get().isFinishing)
        val control = screen.get().mViewModel.liveViewCellControl
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
    }

    @Test
    fun aStickDraggedPastItsRimMovesAtFullSpeedAndACancelledDragStops() {
        val (activity, published) = openPtz()
        val stick = live(activity).layoutPtzControl.joystick.findViewById<View>(R.id.stick)

        // The stick's rim is 44 dp; the drag goes well past it to the right, then the gesture is taken away.
        touch(stick, MotionEvent.ACTION_DOWN, 0f, 0f)
        // The 400 px move runs along x only, so the command carries full pan, 99, and tilt 0 on
        // move/continuous.
        touch(stick, MotionEvent.ACTION_MOVE, 400f, 0f)
        // The gesture ends with ACTION_CANCEL, not ACTION_UP, and must still publish move/stop.
        touch(stick, MotionEvent.ACTION_CANCEL, 400f, 0f)

        val topic = "vsaas/things/0002D1A1B2C3/ctrl/camctrl"
        // Exactly two publishes: no further continuous command comes between the move and the
        // cancel.
        assertEquals(listOf("$topic/move/continuous", "$topic/move/stop"), published.map { it.substringBefore(' ') })
        assertTrue(published[0], published[0].contains("\"pan\":99") && published[0].contains("\"tilt\":0"))
    }
}
