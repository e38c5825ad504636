package com.telvelia.vortex.multichannelv2

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.stubs.StandIns
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraStandIn

/**
 * The Compose multi-channel screen in its host activity, opened with "multiChannelsInfo" for the
 * seed's HQ site (the "Lobby" camera and the NVR's "Parking Lot" channel, each on a camera
 * stand-in reached with direct connect), or for one device alone. The screen's menu and cell
 * actions are the view model's, as the composables call them.
 */
@RunWith(RobolectricTestRunner::class)
class MultiChannelActivityV2Test {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private lateinit var camera: CameraStandIn
    private lateinit var nvr: CameraStandIn
    private val opened = mutableListOf<ActivityController<MultiChannelActivity>>()

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        nvr = CameraStandIn.onLoopback(0, 8554)
        SignedInSession.start()
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        StandIns.setDeviceIp("0002D1ABCDEF", "none", nvr.address())
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        // A finishing screen stops every cell's stream when it is destroyed.
        opened.forEach { it.get().finish(); it.pause().stop().destroy() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
        camera.stop()
        nvr.stop()
    }

    private fun launch(info: MultiChannelsInfo): Pair<MultiChannelActivity, MultiChannelViewModelV2> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MultiChannelActivity::class.java).putExtra("multiChannelsInfo", info)
        val activity = Robolectric.buildActivity(MultiChannelActivity::class.java, intent).setup().also { opened += it }.get()
        return activity to ViewModelProvider(activity)[MultiChannelViewModelV2::class.java]
    }

    @Test
    fun aSitesChannelsPlayLiveAndSingleViewOfTheFocusedOnePausesTheOthers() {
        val group = DeviceManager.shared().findGroupItemByGroupId("grp-hq")!!
        val (activity, viewModel) = launch(MultiChannelsInfo(group, null, StartFrom.View))
        DevicesSession.waitFor { camera.openStreams() == 1 && nvr.openStreams() == 1 }
        assertEquals(LayoutOption.Channel4, viewModel.currentLayout.value)
        assertEquals("Headquarters", viewModel.headerTitle.value)

        viewModel.onFocusChanged(1)
        viewModel.changeLayout(LayoutOption.Channel1)
        DevicesSession.waitFor { viewModel.headerTitle.value == "Parking Lot" && viewModel.currentPage.intValue == 1 }
        assertEquals(2, viewModel.totalPage.intValue)
        DevicesSession.waitFor { viewModel.onPrepareViewCellControl(activity, 0, activity).streamingStatus.value == StreamStatus.Pause }

        viewModel.openDeviceMoveTo()
        DevicesSession.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DataSelectActivity::class.java.name, started.component!!.className)
        assertEquals(DevicePrimaryKey("0002D1ABCDEF", "1"), started.getParcelableExtra<DevicePrimaryKey>("devicePK"))
    }

    @Test
    fun oneDeviceOpensInSingleViewPlaysBackFromTheCameraAndKeepsTheFitScreenChoice() {
        val device = DeviceManager.shared().findDeviceByKey(lobby)!!
        val (_, viewModel) = launch(MultiChannelsInfo(null, device, StartFrom.View))
        DevicesSession.waitFor { camera.openStreams() == 1 }
        assertEquals(LayoutOption.Channel1, viewModel.currentLayout.value)
        assertEquals(false, viewModel.showChangeLayoutMenu.value)
        assertEquals("Lobby", viewModel.headerTitle.value)
        assertEquals(0, nvr.openStreams())

        val start = Instant.now().minusSeconds(3600)
        viewModel.startPlaybackStreaming(start)
        DevicesSession.waitFor { camera.rtspRequests.any { it.startsWith("PLAY") && it.contains("/playback?start=${start.toEpochMilli()}") } }
        DevicesSession.waitFor { viewModel.timelineControl.indicatorDateTime.value!!.isAfter(start) }

        viewModel.setFitScreenWithRatio(true)
        assertTrue(launch(MultiChannelsInfo(null, device, StartFrom.View)).second.fitScreenWithRatio.value)
    }
}
