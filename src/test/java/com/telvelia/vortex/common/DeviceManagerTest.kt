/*
 * Checks DeviceManager's list against the device-state subscription and against batch deletion. It
 * uses an NVR whose derivant "none" is the recorder and "1" its channel. Each test starts its own
 * session, and tearDown ends it.
 */
package com.telvelia.vortex.common

import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DeviceManager's list follows the Device subscription: an NVR going offline takes its channels with it. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest {
    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun anNvrGoingOfflineTakesItsChannelsOffline() {
        StandIns.start()
        // The subscriber count is taken before sign-in, so waiting for one more proves this
        // session's subscription is live before the state is pushed.
        val open = StandIns.subscribers("subscribeDeviceState")
        SignedInSession.start()
        SignedInSession.waitFor { StandIns.subscribers("subscribeDeviceState") == open + 1 }

        // Only the NVR reports; its channel is marked offline by the app.
        StandIns.setDeviceState("0002D1ABCDEF", "none", "online", false)

        val recorder = { DeviceManager.shared().deviceList.value!!.filter { it.mac == "0002D1ABCDEF" } }
        // Waits until no entry with the NVR's MAC is online, the channel included.
        SignedInSession.waitFor { recorder().none { it.online } }
        assertEquals(listOf("none", "1"), recorder().map { it.derivant })
    }

    @Test
    fun deletingAnNvrChannelKeepsItsNvrInTheList() {
        SignedInSession.start()
        val manager = DeviceManager.shared()
        val channel = manager.findDeviceByKey(DevicePrimaryKey("0002D1ABCDEF", "1"))!!

        SignedInSession.run { manager.batchDeleteDevice(arrayOf(channel)) }

        // The NVR's own entry survives, and only the channel's derivant is gone.
        assertEquals(listOf("none"), manager.deviceList.value!!.filter { it.mac == "0002D1ABCDEF" }.map { it.derivant })
    }
}
