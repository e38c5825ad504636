/*
 * Feeds a QR code to the scanner of AddDeviceActivity without a camera. The device ID is drawn as
 * a QR bitmap and decoded with the scanner's own decoder factory. The result is then posted to
 * BarcodeView's private result handler, as the decoder thread would post it. The navigation host
 * must then move to EnterDeviceIdFragment with the ID filled in and locked. Pressing Add must
 * reach CongratulationFragment with the device in DeviceManager's shared list. CAMERA is granted
 * before the activity is built.
 */
package com.telvelia.vortex.adddevice

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a device by scanning the QR code on its label: the scan hands the ID to the add screen. */
@RunWith(RobolectricTestRunner::class)
class ScanQrCodeFragmentTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    /** A picture of the device's label, as the camera would see it. */
    private fun labelOf(text: String): Bitmap {
        // encode returns a 240 by 240 BitMatrix in which a set cell is a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major order as createBitmap expects: index it is column it % 240 and row it / 240,
        // so index 241 is x 1, y 1.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun scannedCodeIsAddedThroughTheEnterIdScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AddDeviceActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val scanner = activity.findViewById<DecoratedBarcodeView>(R.id.decorated_barcode_view).barcodeView

        // What the scanner's decoder thread does with a preview frame: decode, then post the result.
        val label = labelOf("0002D1C0FFEE")
        // getPixels copies the bitmap back with a stride of 240, the same layout that
        // RGBLuminanceSource reads.
        val pixels = IntArray(240 * 240).also { label.getPixels(it, 0, 240, 0, 0, 240, 240) }
        val decoded = scanner.decoderFactory.createDecoder(mapOf<com.google.zxing.DecodeHintType, Any>()).decode(RGBLuminanceSource(240, 240, pixels))
        // The handler field is private, so reflection reaches it; posting through it lets the view
        // handle the result on the main looper, as it would after a real decode.
        val resultHandler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner) as Handler
        // zxing_decode_succeeded is the message code the handler acts on; the BarcodeResult wraps
        // the decoded Result with no source frame.
        Message.obtain(resultHandler, R.id.zxing_decode_succeeded, BarcodeResult(decoded, null)).sendToTarget()
        // The navigation happens after sendToTarget returns, so waitFor polls until the primary
        // fragment is the enter-ID screen.
        SignedInSession.waitFor { host.childFragmentManager.primaryNavigationFragment is EnterDeviceIdFragment }

        val enter = host.childFragmentManager.primaryNavigationFragment as EnterDeviceIdFragment
        val idField = enter.requireView().findViewById<EditText>(R.id.deviceIdEditText)
        assertEquals("0002D1C0FFEE", idField.text.toString())
        // The scanned ID arrives locked; the test expects the field to be disabled.
        assertFalse(idField.isEnabled)
        // The Add button's own button inside its layout.
        enter.requireView().findViewById<android.view.View>(R.id.addButton).findViewById<android.view.View>(R.id.button).performClick()
        SignedInSession.waitFor { host.childFragmentManager.primaryNavigationFragment is CongratulationFragment }

        // The added device's thingName must equal the scanned ID.
        assertEquals("0002D1C0FFEE", DeviceManager.shared().deviceList.value!!.single { it.mac == "0002D1C0FFEE" }.thingName)
    }
}
