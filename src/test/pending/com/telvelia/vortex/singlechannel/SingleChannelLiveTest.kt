package com.telvelia.vortex.singlechannel

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.config.DeveloperOptions
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.CameraStandIn

/**
 * Single-channel live view: SingleChannelActivity opened as the device list opens it, with
 * DeveloperOptions' direct connect to the camera's LAN address (the camera stand-in's), playing
 * through the native StreamController stand-in; a dropped stream is retried after 5 s.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleChannelLiveTest {
    private lateinit var camera: CameraStandIn

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        BaseActivity.isDetectCrash = false
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        camera.stop()
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun liveViewConnectsInSdAndReconnectsAfterTheCameraDrops() {
        val device: DeviceItem = DeviceItem.uiPreview().copy(ip = camera.address())
        DeviceManager.shared().updateLocalDeviceList(listOf(device))
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java)
            .putExtra("singleChannelInfo", SingleChannelInfo(device.key, BottomNavigation.Live, StartFrom.View))

        ActivityScenario.launch<SingleChannelActivity>(intent).use { scenario ->
            var control: ViewCellControl? = null
            scenario.onActivity { control = it.mViewModel.liveViewCellControl }
            waitFor { control!!.streamingStatus.value == StreamStatus.Connected }
            assertEquals(1, camera.rtspRequests.count { it.startsWith("PLAY") && it.contains("/live_stream=1_channel=") })

            camera.dropStreams()
            waitFor { control!!.streamingStatus.value == StreamStatus.Disconnected }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            waitFor { control!!.streamingStatus.value == StreamStatus.Connected }
            assertEquals(2, camera.rtspRequests.count { it.startsWith("PLAY") })
        }
    }
}
