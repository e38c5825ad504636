/*
 * View model for setting up TOTP multi-factor sign-in. Construction launches a coroutine that
 * loads the organization's MFA requirement and the user's current MFA state. It then asks the
 * backend for TOTP settings, draws their URL as a QR bitmap and exposes the account name and setup
 * key. A submitted code is verified before MFA is switched on. Each outcome is published through
 * `status` wrapped in an `Event`.
 */
package com.telvelia.vortex.settings

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.telvelia.vortex.R
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.Backend
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetupMFAViewModel : AndroidViewModel {
    /**
     * Width and height requested from QRCodeWriter; the bitmap takes its size from the returned
     * matrix instead.
     */
    private val QRCodeSize = 100

    val isLoading = MutableLiveData(false)
    val qrCode = MutableLiveData<Bitmap>()
    var status = MutableLiveData<Event<SetupMFAStatus>>()

    val isOrgRequireMFA = MutableLiveData(false)
    val isMFAEnabled = MutableLiveData(false)
    var accountName = ""
    var setupKey = MutableLiveData("")

    private val userManager = UserManager.shared()
    private var backend = Backend()
    private var encoder = BarcodeEncoder()
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    constructor(application: Application): super(application) {
        init()
    }

    /**
     * Lets the backend, encoder and dispatcher be supplied from outside.
     */
    constructor(application: Application, backend: Backend, encoder: BarcodeEncoder, mainDispatcher: CoroutineDispatcher): super(application) {
        this.backend = backend
        this.encoder = encoder
        this.mainDispatcher = mainDispatcher

        // Runs after the assignments above, so the startup coroutine uses the supplied dispatcher
        // and backend.
        init()
    }

    private fun genQrCode(url: String) {
        val width = QRCodeSize
        val height = QRCodeSize

        val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height)

        // Render the matrix row by row into black and white ARGB pixels
        val matrixWidth = bitMatrix.width
        // The bitmap is sized from these matrix dimensions, not from QRCodeSize.
        val matrixHeight = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            // Row-major index: with width 100, pixel (3, 2) lands at 2*100+3 = 203.
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) -16777216 else -1
            }
        }
        val bm = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        // A stride of matrixWidth matches the row-major layout of pixels.
        bm.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        qrCode.value = bm
    }

    private suspend fun genTOTPSettings() {
        try {
            val app = getApplication<Application>()
            val issuer = app.getString(R.string.app_name)

            // The issuer sent to the backend is the app_name string resource.
            val settings = backend.genTOTPSettings(issuer)
            genQrCode(settings.url)
            this.accountName = settings.accountName
            setupKey.value = settings.setupKey
        }

        catch (e: Exception) {
            // Any exception from the backend call or QR encoding ends here, leaving qrCode and
            // setupKey unchanged.
            status.value = Event(SetupMFAStatus.FailToGenTOTPData)
        }
    }

    private fun init() {
        CoroutineScope(mainDispatcher).launch {
            // The LiveData assignments below run on mainDispatcher, Dispatchers.Main unless
            // replaced.
            isOrgRequireMFA.value = OrganizationInfo.isRequiredMFA

            // Sequential: TOTP settings are requested only after this returns, and an exception
            // here is not caught, so genTOTPSettings is not reached.
            queryUserMFA()
            genTOTPSettings()
        }
    }

    private suspend fun queryUserMFA() {
        // Requires the current user to be loaded; the !! throws if it is null.
        val user = userManager.me.value!!
        val email = user.email
        isMFAEnabled.value = backend.queryUserMFA(email)
    }

    suspend fun setUserMFA(enable: Boolean) {
        val success = backend.setUserMFA(enable)

        if (success) {
            status.value = Event(SetupMFAStatus.Success)
            // isMFAEnabled changes only after the backend reports success.
            isMFAEnabled.value = enable
        }

        else {
            status.value = Event(SetupMFAStatus.FailToConnectServer)
        }
    }

    fun verifyTOTPCodeAndEnableMFA(code: String) {
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true

            val valid = backend.verifyTOTPCode(code)

            if (valid) {
                setUserMFA(true)
            }

            else {
                // A rejected code leaves MFA state as it was.
                status.value = Event(SetupMFAStatus.InvalidTOTPCode)
            }

            // Reached on both branches, so the loading flag is cleared after every verification
            // that returns.
            isLoading.value = false
        }
    }
}
