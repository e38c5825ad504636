/*
 * Builds CameraInformationViewModel the way the screen does, from a SavedStateHandle holding the
 * "devicePK" key, and checks what init derives from the signed-in session's devices. The SD card
 * status arrives later than the rest, so the test waits for it before reading.
 */
package com.telvelia.vortex.camerainformation

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.DevicePrimaryKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The camera information screen's data: MAC, site, and the SD card status read from the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraInformationViewModelTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun cameraShowsItsMacSiteAndSdCard() {
        val viewModel = CameraInformationViewModel(SavedStateHandle(mapOf("devicePK" to DevicePrimaryKey("0002D1A1B2C3", "none"))))

        assertTrue(viewModel.init())
        // sdCardStatus starts empty and fills only once the camera answers, so reading
        // getSdCardInfo before this would race.
        DevicesSession.waitFor { viewModel.sdCardStatus.value.isNotEmpty() }

        // The twelve-digit MAC in the key is shown in dash-separated pairs: 0002D1A1B2C3 becomes
        // 00-02-D1-A1-B2-C3.
        assertEquals("00-02-D1-A1-B2-C3", viewModel.mac)
        assertEquals("Headquarters", viewModel.deviceGroup)
        assertEquals(SdCardStatus.READY, viewModel.getSdCardInfo().value)
    }

    @Test
    fun nvrChannelShowsTheChannelMac() {
        val viewModel = CameraInformationViewModel(SavedStateHandle(mapOf("devicePK" to DevicePrimaryKey("0002D1ABCDEF", "1"))))

        assertTrue(viewModel.init())

        // A channel shows its own MAC, not the MAC in its key.
        assertEquals("00-02-D1-77-77-77", viewModel.mac)
    }
}
