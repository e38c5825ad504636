/*
 * Runs a Device subscription end to end. After signing in, the test initialises SubscribeHelper
 * with a DeviceSubscription and subscribes with a collector that appends each subscribeDeviceState
 * it receives. Only once the stubs count one more subscriber does it change the device's state.
 * The helper belongs to the test instance, so tearDown cancels it before signing out.
 */
package com.telvelia.vortex.common.apollo

import android.app.Application
import com.telvelia.apollo.DeviceSubscription
import com.telvelia.vortex.common.amplifyContent.CloudSession
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Device subscription through SubscribeHelper (Apollo over graphql-transport-ws) against the subscription stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribeHelperTest {
    private val helper = SubscribeHelper<DeviceSubscription.Data>()

    @Before
    fun setUp() = CloudSession.start()

    @After
    fun tearDown() {
        helper.cancel()
        CloudSession.signOut()
    }

    @Test
    fun deviceGoingOfflineReachesTheSubscriber() {
        CloudSession.signIn("owner@acme.example", "Owner#2024pass")
        val events = mutableListOf<DeviceSubscription.SubscribeDeviceState>()
        // This is the subscriber count before subscribing. Waiting for open + 1 ensures the server
        // side holds this subscription before the state changes, because an earlier event would
        // never reach it.
        val open = StandIns.subscribers("subscribeDeviceState")
        helper.init(DeviceSubscription())
        CloudSession.run { helper.subscribe { data -> data.subscribeDeviceState?.let { events.add(it) } } }
        CloudSession.waitFor { StandIns.subscribers("subscribeDeviceState") == open + 1 }

        StandIns.setDeviceState("0002D1A1B2C3", "none", "online", false)

        CloudSession.waitFor { events.isNotEmpty() }
        assertEquals("0002D1A1B2C3", events[0].mac)
        assertEquals(false, events[0].online)
    }
}
