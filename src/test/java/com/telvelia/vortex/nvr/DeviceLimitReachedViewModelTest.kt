/*
 * Checks DeviceLimitReachedViewModel's NVR channel limit against the signed-in session's shared
 * device list. The seeded list starts under the limit. Adding three copies of its single NVR
 * channel puts it over. Signing out after each test clears the session so the next test starts
 * from the seed again.
 */
package com.telvelia.vortex.nvr

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.DeviceManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device-limit screen closes only when the organisation is back under four NVR channels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLimitReachedViewModelTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun fourNvrChannelsReachTheLimit() {
        val viewModel = DeviceLimitReachedViewModel(ApplicationProvider.getApplicationContext())
        assertFalse(viewModel.nvrChannelOverLimitation())

        // Three more channels of the seed's NVR, as the Device subscription would add them.
        val devices = DeviceManager.shared().deviceList.value!!
        val channel = devices.single { it.thingType == DeviceType.nvrchannel }
        // The copies differ from the seeded channel only in derivant, giving four channel entries;
        // the view model built earlier sees them, since the list is changed in place.
        devices.addAll(listOf("ch2", "ch3", "ch4").map { channel.copy(derivant = it) })

        assertTrue(viewModel.nvrChannelOverLimitation())
    }
}
