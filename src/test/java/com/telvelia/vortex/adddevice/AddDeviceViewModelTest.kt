/*
 * Calls AddDeviceViewModel.addDeviceBy inside DevicesSession, signed in before and out after each
 * test, and checks three outcomes. A new ID joins DeviceManager's shared list with the name and
 * site set on the view model beforehand, and it appears in StandIns.state(). An ID already listed
 * fails with Backend.AlreadyAdded and sends no createDevice request. An ID nothing answers to
 * fails with Backend.ResourceNotFound and leaves the list size unchanged. In every case
 * isProcessing must end false.
 */
package com.telvelia.vortex.adddevice

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding a device by typing its ID, as the Add button of the enter-ID screen does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddDeviceViewModelTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun typedIdIsAddedWithItsNameAndSite() {
        val viewModel = AddDeviceViewModel(ApplicationProvider.getApplicationContext())
        // Name and group are set before the call, and the test expects the created device to carry
        // both.
        viewModel.deviceNameDisplay.value = "Porch"
        // The site picked on the screen, as DataSelectActivity hands it back.
        viewModel.deviceGroupId = "grp-hq"

        DevicesSession.run { viewModel.addDeviceBy("0002D1C0FFEE") }

        val added = DeviceManager.shared().deviceList.value!!.single { it.mac == "0002D1C0FFEE" }
        assertEquals("Porch", added.name)
        assertEquals("grp-hq", added.groupId)
        assertTrue(StandIns.state().contains("\"0002D1C0FFEE\""))
        assertFalse(viewModel.isProcessing.value!!)
    }

    @Test
    fun anIdAlreadyInTheListIsRefused() {
        val viewModel = AddDeviceViewModel(ApplicationProvider.getApplicationContext())

        // runCatching keeps the thrown error so its type can be checked; exceptionOrNull is null
        // if the add succeeded, which then fails the type assertion.
        val error = runCatching { DevicesSession.run { viewModel.addDeviceBy("0002D1A1B2C3") } }.exceptionOrNull()

        assertTrue(error is Backend.AlreadyAdded)
        assertFalse(StandIns.requests().any { it.contains("createDevice") })
        assertFalse(viewModel.isProcessing.value!!)
    }

    @Test
    fun anIdNoDeviceAnswersToIsRefused() {
        val viewModel = AddDeviceViewModel(ApplicationProvider.getApplicationContext())
        // The size is taken before the call, so a refused ID that still added something would
        // change the count.
        val before = DeviceManager.shared().deviceList.value!!.size

        val error = runCatching { DevicesSession.run { viewModel.addDeviceBy("0002D1000000") } }.exceptionOrNull()

        assertTrue(error is Backend.ResourceNotFound)
        assertEquals(before, DeviceManager.shared().deviceList.value!!.size)
        assertFalse(viewModel.isProcessing.value!!)
    }
}
