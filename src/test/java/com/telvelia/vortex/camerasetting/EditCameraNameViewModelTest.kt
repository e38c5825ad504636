/*
 * Renames the Lobby camera through EditCameraNameViewModel and checks that the new name reaches
 * three places: DeviceManager's list, a request to the camera's general system settings path, and
 * the state StandIns stores. The model takes its target from devicePK and the name from
 * currentCameraName, and both must be set before saveCameraName runs.
 */
package com.telvelia.vortex.camerasetting

import android.app.Application
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Renaming a camera from its settings: the device's general settings and the local list take the new name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCameraNameViewModelTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun savedNameReachesTheCameraAndTheList() {
        val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
        val viewModel = EditCameraNameViewModel()
        viewModel.devicePK = lobby
        viewModel.currentCameraName.value = "Reception"

        // run blocks until the save returns, so all three checks see its results.
        DevicesSession.run { viewModel.saveCameraName() }

        assertEquals("Reception", DeviceManager.shared().findDeviceByKey(lobby)!!.name)
        assertTrue(StandIns.requests().any { it.contains("/things/0002D1A1B2C3/vsaas/system/general") })
        // The quoted form matches the name as a JSON string value.
        assertTrue(StandIns.state().contains("\"Reception\""))
    }
}
