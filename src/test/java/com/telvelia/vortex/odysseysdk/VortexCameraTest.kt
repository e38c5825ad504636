/*
 * Drives VortexCamera's focus, zoom, read-back and support calls against a camera served on
 * loopback, with direct connect on so requests go to the device's ip. Set-up starts that camera,
 * creates a fresh DeviceManager, and points a preview device at the camera's address. Tear-down
 * turns direct connect off and stops the server so later tests see neither. The run helper
 * executes each suspending call on the main dispatcher and pumps Robolectric's main looper until
 * it finishes.
 */
package com.telvelia.vortex.odysseysdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.config.DeveloperOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * The camera's HTTP API (remote focus and zoom) through VortexCamera with DeveloperOptions' direct
 * connect to the camera's LAN address, the camera stand-in's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VortexCameraTest {
    private lateinit var camera: CameraStandIn
    private lateinit var device: DeviceItem

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        // as the app's start does (ApplicationManager)
        DeviceManager.newInstance()
        device = DeviceItem.uiPreview().copy(ip = camera.address())
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        camera.stop()
    }

    private fun <T> run(block: suspend () -> T): T {
        var result: Result<T>? = null
        // A Result rather than the bare value, so the loop can tell an unfinished block from one
        // that returned null, and getOrThrow rethrows the block's failure on the test thread.
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        val end = System.currentTimeMillis() + 10_000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The main looper only runs the launched coroutine when idled; the short sleep lets
            // work on other threads finish between rounds. After 10 s, check throws with "timed
            // out".
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun focusAndZoomReachTheCameraAndReadBack() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val vortexCamera = VortexCamera()

        run { vortexCamera.focus(context, device, 80) }
        run { vortexCamera.zoom(context, device, 20) }
        val remoteFocus = run { vortexCamera.getRemoteFocus(context, device) }.info

        assertEquals(80, remoteFocus.focus!!.value)
        assertEquals(20, remoteFocus.zoom!!.value)
        // Requests are recorded as method, path and body, so this confirms focus 80 went out as
        // the JSON position.
        assertTrue(camera.httpRequests.contains("POST /vsaas/remotefocus/focus {\"position\":80}"))
        assertEquals(1, run { vortexCamera.getSupport(context, device) }.info.remotefocus)
    }
}
