package com.telvelia.vortex

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.CameraStandIn

/**
 * The live stream of a camera through the app's StreamingControlWrapper and
 * StreamingViewResponseHandler, over the native StreamController stand-in, from the camera stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveStreamTest {
    private lateinit var camera: CameraStandIn
    private val wrapper = StreamingControlWrapper()
    private val handler = StreamingViewResponseHandler()
    /**
     * Every status the handler reports, in arrival order. The tests assert on its first, last or
     * only entry.
     */
    private val statuses = mutableListOf<StreamStatus>()
    private var handle = 0L

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(0, 0)
        handler.onStatusChange = { statuses.add(it) }
        // The handle identifies this streaming view in every later wrapper call, stopStreaming
        // included.
        handle = wrapper.initStreamingView(handler, 0, "0002D1000001", "none")
    }

    @After
    fun tearDown() {
        wrapper.stopStreaming(handle)
        camera.stop()
    }

    /**
     * Turns the main looper with real sleeps until done holds. The timeout message lists the
     * statuses seen so far, which shows how far the connection got.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; statuses $statuses" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun liveStreamConnectsPlaysAndReportsTheCameraGoingAway() {
        var resolution: Pair<Int, Int>? = null
        var timestamp = 0L
        handler.onStreamResolutionRetrieved = { width, height -> resolution = Pair(width, height) }
        handler.onTimestampChanged = { timestamp = it }

        wrapper.connectVideoURL(handle, camera.address(), camera.rtspPort(), "/live_stream=1_channel=1", "root", "pwd")
        // The first nonzero timestamp shows that frames are arriving.
        waitFor { timestamp != 0L }

        assertEquals(StreamStatus.Connected, statuses.first())
        assertEquals(Pair(640, 360), resolution)
        assertTrue(camera.rtspRequests.any { it.startsWith("PLAY rtsp://${camera.address()}:${camera.rtspPort()}/live_stream=1_channel=1") })
        // The timestamp is in seconds and must be within 2 s of the wall clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - timestamp) <= 2)

        camera.dropStreams()
        // After the streams are dropped, Disconnected must become the latest status.
        waitFor { statuses.last() == StreamStatus.Disconnected }
    }

    @Test
    fun aCameraAtItsStreamLimitReportsTheConnectionLimit() {
        // With a limit of zero the camera refuses the stream, so ConnectionLimit(StreamLimit) must
        // be the only status and Connected must never appear.
        camera.maxStreams = 0
        wrapper.connectVideoURL(handle, camera.address(), camera.rtspPort(), "/live_stream=0_channel=1", "", "")
        waitFor { statuses.isNotEmpty() }
        assertEquals(StreamStatus.ConnectionLimit(LimitType.StreamLimit), statuses.single())
    }

    @Test
    fun snapshotComesBackAsABitmapOfTheStreamSize() {
        var snapshot: Bitmap? = null
        handler.onSnapshotRetrieved = { snapshot = it }
        wrapper.connectVideoURL(handle, camera.address(), camera.rtspPort(), "/live_stream=1_channel=1", "", "")
        // The snapshot is requested only after the stream has connected.
        waitFor { statuses.contains(StreamStatus.Connected) }

        wrapper.takeSnapshot(handle)
        waitFor { snapshot != null }
        assertEquals(640, snapshot!!.width)
        assertEquals(360, snapshot!!.height)
    }
}
