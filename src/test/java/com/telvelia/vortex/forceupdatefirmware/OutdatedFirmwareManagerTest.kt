package com.telvelia.vortex.forceupdatefirmware

import android.app.Application
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.OrganizationInfo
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

/** "Update now" on the force-update screen upgrades every outdated device the sign-in found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutdatedFirmwareManagerTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun outdatedDevicesAreUpgraded() {
        val manager = OutdatedFirmwareManager.shared()
        val outdated = DevicesSession.run { Backend().queryOutdatedFirmwareDevice(OrganizationInfo.organizationId) }
        // Without outdated devices the count check below would pass with zero requests, so an
        // empty list fails the test here.
        assertTrue(outdated.isNotEmpty())
        // The manager upgrades the list it holds, so that list is filled the way sign-in fills it.
        manager.outdatedFirmwareDeviceList = outdated.toMutableList()

        DevicesSession.run { manager.updateOutdatedFirmwareDevices() }

        assertFalse(manager.updateFirmwareError.value!!)
        assertEquals(outdated.size, StandIns.requests().count { it.contains("upgradeFirmware") })
    }
}
