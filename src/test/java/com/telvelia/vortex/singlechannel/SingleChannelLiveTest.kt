package com.telvelia.vortex.singlechannel

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.stubs.StandIns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraStandIn

/**
 * Single-channel live view: SingleChannelActivity opened as the device list opens it for the seed's
 * "Lobby" camera, whose LAN address is the camera stand-in's, with DeveloperOptions' direct connect,
 * playing through the native StreamController stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SingleChannelLiveTest {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private lateinit var camera: CameraStandIn

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        SignedInSession.start()
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
        camera.stop()
    }

    private fun open(): SingleChannelActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java)
            .putExtra("singleChannelInfo", SingleChannelInfo(lobby, BottomNavigation.Live, StartFrom.View))
        return Robolectric.buildActivity(SingleChannelActivity::class.java, intent).setup().get()
    }

    private fun plays(n: Int, stream: Int) = camera.rtspRequests.count { it.startsWith("PLAY") && it.contains("/live_stream=${stream}_channel=") } == n

    @Test
    fun liveViewConnectsInSdReconnectsAfterTheCameraDropsAndSwitchesToHd() {
        val activity = open()
        val control = activity.mViewModel.liveViewCellControl
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
        assertEquals(Pair(640, 360), control.resolution.value)
        assertEquals(true, plays(1, 1))

        camera.dropStreams()
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Disconnected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected && plays(2, 1) }

        activity.findViewById<View>(R.id.liveVideoQualityPopupMenu).findViewById<View>(R.id.videoQualityItem2).performClick()
        DevicesSession.waitFor { control.resolution.value == Pair(1920, 1080) }
        assertEquals(true, plays(1, 0))
    }
}
