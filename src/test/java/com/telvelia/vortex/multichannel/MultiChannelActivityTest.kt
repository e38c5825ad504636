/*
 * Plays the HQ group's devices in MultiChannelActivity under Robolectric and checks streaming,
 * sound focus and the layout sheet. setUp starts two CameraStandIn listeners, sets the two
 * devices' IPs to their addresses, fetches devices and turns on direct connect. tearDown closes
 * any screen held in opened, then undoes those steps. Progress is judged from each listener's
 * openStreams count and from the AudioTrack instances that ShadowAudioTrack reports receiving
 * data, polled with DevicesSession.waitFor.
 */
package com.telvelia.vortex.multichannel

import android.content.Intent
import android.media.AudioTrack
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.stubs.StandIns
import com.telvelia.vortex.widget.ModalBottomSheet
import java.util.concurrent.CopyOnWriteArraySet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioTrack
import stubs.camera.CameraStandIn

/**
 * The multi-channel grid (v1) of the seed's HQ site: the "Lobby" camera and the NVR's "Parking Lot"
 * channel, played from two camera stand-ins (the camera's and the NVR's LAN address) with direct connect.
 */
@RunWith(RobolectricTestRunner::class)
class MultiChannelActivityTest {
    private lateinit var camera: CameraStandIn
    private lateinit var nvr: CameraStandIn
    /**
     * Set when a test builds the screen, so tearDown can close it. It stays null if no screen was
     * built.
     */
    private var opened: ActivityController<MultiChannelActivity>? = null

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        nvr = CameraStandIn.onLoopback(0, 8554)
        SignedInSession.start()
        // Each device gets its own listener's address, so openStreams can be counted per device.
        StandIns.setDeviceIp("0002D1A1B2C3", "none", camera.address())
        StandIns.setDeviceIp("0002D1ABCDEF", "none", nvr.address())
        // Devices are fetched after the IPs are set, so the devices DeviceManager holds carry
        // these addresses.
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        // The cells stop their streams when the screen pauses; then it closes.
        opened?.pause()?.stop()?.destroy()
        // Direct connect is switched back off so that the next test starts without it.
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
        camera.stop()
        nvr.stop()
    }

    @Test
    fun aSitesCamerasPlayInTheGridFocusMovesAndTheLayoutSheetPagesThem() {
        // A concurrent set, because the audio listener may add tracks from another thread while
        // the test reads the set.
        val playing = CopyOnWriteArraySet<AudioTrack>()
        // Records every track that receives audio data, so the tracks that are playing can be told
        // apart.
        ShadowAudioTrack.addAudioDataListener { track, _, _ -> playing += track }
        val group = DeviceManager.shared().findGroupItemByGroupId("grp-hq")!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), MultiChannelActivity::class.java).putExtra("group", group)
        val activity = Robolectric.buildActivity(MultiChannelActivity::class.java, intent).setup().also { opened = it }.get()
        DevicesSession.waitFor { camera.openStreams() == 1 && nvr.openStreams() == 1 }
        val grid = activity.findViewById<ViewGroup>(R.id.gridLayout)
        // The grid starts with four cells; the two with no device show empty names.
        assertEquals(listOf("Lobby", "Parking Lot", "", ""), (0 until 4).map { grid.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })

        // Only the focused cell plays its sound: the first cell's, then the second's alone.
        DevicesSession.waitFor { playing.isNotEmpty() }
        // single() also fails unless exactly one track played before focus moved.
        val first = playing.single()
        grid.getChildAt(1).findViewById<View>(R.id.device).performClick()
        // After the tap, only the second cell shows its focus frame.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { grid.getChildAt(it).findViewById<View>(R.id.focus).visibility })
        DevicesSession.waitFor { playing.size == 2 }
        // Clears the set, then waits 600 ms so the next check shows the first track received no
        // further data.
        playing.clear()
        Thread.sleep(600)
        assertEquals(false, playing.contains(first))

        activity.findViewById<View>(R.id.action2).performClick()
        DevicesSession.waitFor { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet
        // Picks the sheet's first item, the one-camera-a-page layout.
        sheet.requireView().findViewById<ListView>(R.id.listview).performItemClick(null, 0, 0)
        // One camera a page: the focused channel's page shows, the other page's stream stops.
        DevicesSession.waitFor { camera.openStreams() == 0 && nvr.openStreams() == 1 }
        // "2/2" means the second of two pages, the focused channel's page, is shown.
        assertEquals("2/2", activity.findViewById<TextView>(R.id.page).text.toString())
    }

    @Test
    fun theLayoutSheetClosesWhenTheScreenIsRecreated() {
        val group = DeviceManager.shared().findGroupItemByGroupId("grp-hq")!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), MultiChannelActivity::class.java).putExtra("group", group)
        val screen = Robolectric.buildActivity(MultiChannelActivity::class.java, intent).setup().also { opened = it }
        // action2 opens the layout sheet.
        screen.get().findViewById<View>(R.id.action2).performClick()
        DevicesSession.waitFor { screen.get().supportFragmentManager.findFragmentByTag("ModalBottomSheet")?.view != null }

        screen.recreate()
        // After recreation, no fragment tagged "ModalBottomSheet" remains.
        DevicesSession.waitFor { screen.get().supportFragmentManager.findFragmentByTag("ModalBottomSheet") == null }
    }
}
