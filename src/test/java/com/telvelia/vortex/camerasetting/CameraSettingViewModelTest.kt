package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.singlechannel.ViewCellControl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.camera.CameraStandIn

/** Opening a camera's settings: remote focus from the camera itself, firmware versions from the cloud. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraSettingViewModelTest {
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
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        camera.stop()
        DevicesSession.signOut()
    }

    @Test
    fun settingsLoadFocusSupportAndFirmware() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val lobby = DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1A1B2C3", "none"))!!
        lobby.ip = camera.address()
        val focus = FocusAdjustmentViewModel(app, lobby, ViewCellControl(app))
        val viewModel = CameraSettingViewModel(app)
        viewModel.device = lobby
        viewModel.setFocusAdjustmentVM(focus)

        DevicesSession.run { viewModel.getCameraInfo() }

        assertTrue(focus.support.value!!)
        assertTrue(camera.httpRequests.any { it.startsWith("GET /vsaas/remotefocus") })
        assertEquals("1.3.0", viewModel.targetFirmwareVersion.value)
    }
}
