/*
 * Runs the streaming-test debug screen and the live view's stream monitor against a CameraStandIn
 * listening on loopback. setUp starts the camera before the session, points the lobby camera's IP
 * at it and fetches devices again so DeviceManager holds that address. It also turns on the
 * developer options the debug path needs. tearDown undoes these steps in reverse. Each test stores
 * a close action for the activity it builds, so tearDown can stop the activity before the session
 * ends and the camera stops.
 */
package com.telvelia.vortex.debug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.main.MainScreen
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.LiveFragment
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraStandIn

/**
 * The streaming-test debug screen, opened from the device sheet's debug item with the developer
 * options Debug and Direct Connect on (WebRTC's native parts can't run here, so its steps stay
 * unmeasured), and the stream monitor (STREAM_INFO) on the live view; the "Lobby" camera's LAN address
 * is the camera stand-in's, whose frames the native StreamController stand-in reads.
 */
@RunWith(RobolectricTestRunner::class)
class StreamingTestActivityTest {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private lateinit var camera: CameraStandIn
    /**
     * Each test sets this once its activity exists. It stays null if a test fails earlier, and
     * tearDown then skips it.
     */
    private var close: (() -> Unit)? = null

    @Before
    fun setUp() {
        // This listens on ports 80 and 554; the RTSP assertion below expects the PLAY request on
        // 554.
        camera = CameraStandIn.onLoopback(80, 554)
        SignedInSession.start()
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        // Devices are fetched again after setDeviceIp, so DeviceManager holds the new LAN address
        // before any screen opens.
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.CANARY.key, true)
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        close?.invoke()
        // Draining the main looper after destroying lets the closed activity's posted callbacks
        // run before the session ends.
        shadowOf(Looper.getMainLooper()).idle()
        MainScreen.close()
        // Every option is switched off, including STREAM_INFO, which only one test sets, so no
        // option carries into another test.
        DeveloperOptions.Option.values().forEach { DeveloperOptions.set(it.key, false) }
        Monitor.enable(false)
        SignedInSession.end()
        camera.stop()
    }

    /**
     * Reads the descTV text of the row view with the given id; a row shows --ms until its step has
     * been measured.
     */
    private fun shown(activity: Activity, row: Int) = activity.findViewById<View>(row).findViewById<TextView>(R.id.descTV).text.toString()

    /**
     * Turns a measured row such as 120ms into 120. An unmeasured --ms fails to parse, so call this
     * only after waiting for the row.
     */
    private fun ms(activity: Activity, row: Int) = shown(activity, row).removeSuffix("ms").toLong()

    @Test
    fun theDeviceSheetsDebugItemRunsAStreamingTestAndShowsItsTimings() {
        val main = MainScreen.open()
        main.viewModel.openDeviceMoreSheet(DeviceManager.shared().findDeviceByKey(lobby)!!)
        main.binding.cameraPopupMenu.debug.performClick()
        // The debug click starts an activity through MainScreen. nextStarted returns that intent
        // so Robolectric can build StreamingTestActivity from it.
        val controller = Robolectric.buildActivity(StreamingTestActivity::class.java, MainScreen.nextStarted(main)).setup()
        close = { controller.pause().stop().destroy() }
        val activity = controller.get()

        activity.findViewById<View>(R.id.test).findViewById<View>(R.id.button).performClick()
        // Both rows must leave --ms, because the first-frame time and the total are filled in at
        // different points of the run.
        DevicesSession.waitFor { shown(activity, R.id.fetchFirstFrameItem) != "--ms" && shown(activity, R.id.connectStreaming) != "--ms" }
        assertTrue(camera.rtspRequests.any { it.startsWith("PLAY rtsp://${camera.address()}:554/live_stream=1_channel=") })
        // the first frame comes a frame's time after PLAY; connecting the stream takes both steps
        val rtsp = ms(activity, R.id.p2pConnectionItem)
        val firstFrame = ms(activity, R.id.fetchFirstFrameItem)
        // One frame takes 1000 / fps ms in integer division; for example, 1000 / 25 is 40 ms. The
        // 5 ms slack allows for timer rounding.
        assertTrue("first frame $firstFrame", firstFrame >= 1000 / camera.fps - 5)
        // The total must cover the RTSP step plus the first frame. The 1 ms slack absorbs each
        // value being rounded to whole milliseconds.
        assertTrue(ms(activity, R.id.connectStreaming) >= rtsp + firstFrame - 1)
        listOf(R.id.connectDevice, R.id.preOfferItem, R.id.signalingItem, R.id.fetchEndpointsItem).forEach { assertEquals("--ms", shown(activity, it)) }
        // the connection ends the run
        DevicesSession.waitFor { camera.openStreams() == 0 }

        // The nav bar action resets the screen, which the test sees as both rows returning to
        // --ms.
        activity.findViewById<View>(R.id.navBar).findViewById<View>(R.id.action).performClick()
        DevicesSession.waitFor { shown(activity, R.id.fetchFirstFrameItem) == "--ms" && shown(activity, R.id.connectStreaming) == "--ms" }
    }

    @Test
    fun withStreamInfoOnTheLiveViewShowsTheFramesTheCameraSends() {
        DeveloperOptions.set(DeveloperOptions.Option.STREAM_INFO.key, true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java)
            .putExtra("singleChannelInfo", SingleChannelInfo(lobby, BottomNavigation.Live, StartFrom.View))
        val controller = Robolectric.buildActivity(SingleChannelActivity::class.java, intent).setup()
        // Streaming is stopped through the view model before the lifecycle calls, so the camera's
        // stream is closed before the session ends.
        close = { controller.get().mViewModel.stopAllStreaming(); controller.pause().stop().destroy() }
        // The live cell comes from the single LiveFragment the activity adds; single fails the
        // test if there are none or several.
        val cell = controller.get().supportFragmentManager.fragments.filterIsInstance<LiveFragment>().single().binding.viewCellLayout

        DevicesSession.waitFor { cell.debugInfo2.text.startsWith("DBK ") && cell.debugInfo.text.isNotEmpty() }
        // frames received so far (then ms since the frame before, frames later than 250 ms); frames a second
        val frames = cell.debugInfo.text.lines().first().toLong()
        // At least two frames must have arrived, and never more than the camera says it has sent.
        assertTrue("frames $frames", frames in 2..camera.framesSent.get())
        val fps = cell.debugInfo2.text.lines().first().removePrefix("DBK ").toLong()
        // The displayed rate must be at least 1 and at most one above the camera's fps.
        assertTrue("fps $fps", fps in 1..camera.fps + 1L)
    }
}
