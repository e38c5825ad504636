/*
 * Exercises CameraSettingViewModel and its focus and orientation models on the signed-in devices.
 * The Lobby camera is pointed at a CameraStandIn on the loopback address, so camera calls go over
 * HTTP and RTSP to this machine. setUp turns direct connect on after the camera listens, and
 * tearDown turns it off before stopping the camera and signing out. Cloud-side actions (firmware
 * upgrade, power line frequency, reboot, restore, delete) are checked in the requests and state
 * that StandIns records.
 */
package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.IoTConfigManager
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import com.telvelia.vortex.singlechannel.ViewCellControlFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.telvelia.vortex.stubs.StandIns
import stubs.camera.CameraStandIn

/** A camera's settings: what the camera itself answers (focus, orientation, live preview) and what goes through the cloud. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraSettingViewModelTest {
    /**
     * Created in setUp and stopped in tearDown for every test, so it is lateinit.
     */
    private lateinit var camera: CameraStandIn

    @Before
    fun setUp() {
        DevicesSession.signIn()
        // The camera on this machine, reached on the LAN by direct connect.
        camera = CameraStandIn.onLoopback(80, 554)
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        // Turned off again so the next test starts with direct connect off.
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        camera.stop()
        DevicesSession.signOut()
    }

    @Test
    fun settingsLoadFocusSupportAndFirmware() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val lobby = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1A1B2C3", "none"))!!
        // Points the found device at the loopback camera, so getCameraInfo asks that camera.
        lobby.ip = camera.address()
        // A bare ViewCellControl is enough here, because this test never streams.
        val focus = FocusAdjustmentViewModel(app, lobby, ViewCellControl(app))
        val viewModel = CameraSettingViewModel(app)
        viewModel.device = lobby
        viewModel.setFocusAdjustmentVM(focus)

        // DevicesSession.run waits for the call to finish, so the values below are already set
        // when it returns.
        DevicesSession.run { viewModel.getCameraInfo() }

        assertTrue(focus.support.value!!)
        // Focus support comes from the camera's remotefocus endpoint, so at least one GET for it
        // must have reached the camera.
        assertTrue(camera.httpRequests.any { it.startsWith("GET /vsaas/remotefocus") })
        assertEquals("1.3.0", viewModel.targetFirmwareVersion.value)
    }

    /**
     * A getter, so each use reads the application of the current Robolectric run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The Lobby camera, reached at the camera stand-in's address, and its settings as the screen sets them up. */
    private fun lobbySettings(): CameraSettingViewModel {
        val lobby = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1A1B2C3", "none"))!!
        lobby.ip = camera.address()
        // Only the device is set; tests that need focus wire FocusAdjustmentViewModel themselves.
        return CameraSettingViewModel(app).apply { device = lobby }
    }

    /** The preview the focus and orientation screens show: the camera's live stream, as the activity builds it. */
    private fun livePreview(settings: CameraSettingViewModel) =
        ViewCellControlFactory(app, settings.device, VideoQualityType.SD).create(ViewCellControl::class.java)

    @Test
    fun zoomMovesTheMotorUnderALivePreview() {
        val settings = lobbySettings()
        // Unlike the first test, the focus model gets a streaming cell built by
        // ViewCellControlFactory at SD quality.
        val focus = FocusAdjustmentViewModel(app, settings.device, livePreview(settings))
        settings.setFocusAdjustmentVM(focus)
        DevicesSession.run { settings.getCameraInfo() }

        focus.startLiveStreaming()
        // The slider is released only after the stream is Connected, so the zoom runs under a live
        // picture.
        DevicesSession.waitFor { focus.viewCellControl.streamingStatus.value == StreamStatus.Connected }
        focus.onZoomSliderTouchUp(70f)
        // Releasing the slider at 70 posts the position as JSON, {"position":70}, and the exact
        // request text must match.
        DevicesSession.waitFor { camera.httpRequests.any { it == "POST /vsaas/remotefocus/zoom {\"position\":70}" } }
        // The screen polls the camera until the motors stop, then shows where they stand.
        DevicesSession.waitFor { focus.remoteFocus.value!!.zoom!!.state == FocusState.Stop && camera.httpRequests.count { it.startsWith("GET /vsaas/remotefocus") } > 1 }

        // The value read back after the motors stop is the 70 sent above.
        assertEquals(70, focus.remoteFocus.value!!.zoom!!.value)
        // A PLAY for the live stream shows that the preview really played during the zoom.
        assertTrue(camera.rtspRequests.any { it.startsWith("PLAY") && it.contains("/live_stream=1_channel=") })
        // Stopped here so the stream does not outlive the camera that tearDown stops.
        focus.stopStreaming()
    }

    @Test
    fun turningThePreviewClockwiseSavesTheNextRotation() {
        val settings = lobbySettings()
        val orientation = OrientationViewModel(app, settings.device, livePreview(settings))
        // The current setting is loaded first, so setRotation starts from the camera's values.
        DevicesSession.run { orientation.getVideoSetting() }
        orientation.startLiveStreaming()
        DevicesSession.waitFor { orientation.viewCellControl.streamingStatus.value == StreamStatus.Connected }

        // One clockwise turn and one flip are staged on the model; saveVideoSetting below writes
        // both.
        orientation.setRotation(OrientationType.Clockwise)
        orientation.setRotation(OrientationType.Flip)
        DevicesSession.run { orientation.saveVideoSetting() }

        // A quarter turn swaps width and height, so the preview's ratio is transposed.
        assertEquals(true, orientation.transposeRatio.value)
        // Read back through a new VortexCamera rather than the view model, so the values are the
        // ones the camera stored.
        val onCamera = DevicesSession.run { com.telvelia.vortex.odysseysdk.VortexCamera().getVideoInGeneral(app, settings.device) }.info!!
        assertEquals(90, onCamera.rotation.value)
        assertEquals(1, onCamera.flip.value)
        // onCleared is called by hand to release the preview, since no ViewModel store owns this
        // model.
        orientation.onCleared()
    }

    @Test
    fun upgradeBringsTheCameraToTheTargetFirmware() {
        val settings = lobbySettings()

        DevicesSession.run { settings.upgradeToLatestFirmware() }
        // The upgrade finishes asynchronously, so the test waits until the devices record's
        // firmware field reads the target version.
        DevicesSession.waitFor { SignedInSession.record("devices", "thingName", "0002D1A1B2C3").get("firmware").asString == "1.3.0" }

        assertTrue(StandIns.requests().any { it.contains("upgradeFirmware") })
        assertEquals(false, settings.isProcessing.value)
        // Checked again, the camera is up to date.
        assertEquals("none", DevicesSession.run { settings.checkFirmwareVersion() })
    }

    @Test
    fun powerLineFrequencyIsSavedThroughTheCloud() {
        val settings = lobbySettings()
        settings.powerLineFrequency.value = 50

        DevicesSession.run { settings.setPowerLineFrequency(settings.device, 1, settings.powerLineFrequency.value) }

        // Fetched back through a new IoTConfigManager, so 50 is what the cloud holds and not just
        // the model's value.
        assertEquals(50, DevicesSession.run { IoTConfigManager().fetchPowerLineFrequency(settings.device) }!!.powerlineFrequency!!.value)
        assertEquals(false, settings.isLoading.value)
    }

    @Test
    fun rebootAndRestoreAreSentToTheCamera() {
        val settings = lobbySettings()

        DevicesSession.run { settings.rebootCamera() }
        DevicesSession.run { settings.restoreCamera() }

        // deviceCommands is turned into "thingName command" strings; list equality needs reboot to
        // be recorded before restore.
        val commands = com.google.gson.JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("deviceCommands")
            .map { it.asJsonObject.get("thingName").asString + " " + it.asJsonObject.get("command").asString }
        assertEquals(listOf("0002D1A1B2C3 reboot", "0002D1A1B2C3 restore"), commands)
    }

    @Test
    fun deletedCameraLeavesTheOrganisationAndTheList() {
        val settings = lobbySettings()

        // Deleting both calls batchDeleteDevice and drops the camera from DeviceManager's list.
        DevicesSession.run { settings.deleteDevice() }

        assertNull(DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1A1B2C3", "none")))
        assertTrue(StandIns.requests().any { it.contains("batchDeleteDevice") })
        val devices = com.google.gson.JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("devices")
        // The stored devices are matched by MAC, and the Lobby's MAC must be gone from them.
        assertFalse(devices.any { it.asJsonObject.get("mac").asString == "0002D1A1B2C3" })
    }

    @Test
    fun rebootOfAnOfflineCameraFailsWithTheCloudsAnswer() {
        val settings = CameraSettingViewModel(app)
        // This camera is offline in the signed-in device list, unlike the Lobby.
        settings.device = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1D4E5F6", "none"))!!

        val error = runCatching { DevicesSession.run { settings.rebootCamera() } }.exceptionOrNull()

        assertTrue(error is IoTConfigManager.IoTConfigFailed)
        // A refused reboot records no command: the deviceCommands key is absent, not merely empty.
        assertNull(com.google.gson.JsonParser.parseString(StandIns.state()).asJsonObject.get("deviceCommands"))
    }
}
