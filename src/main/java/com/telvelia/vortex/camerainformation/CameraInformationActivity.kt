package com.telvelia.vortex.camerainformation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.deviceType
import com.telvelia.vortex.common.extension.stringResourceId

class CameraInformationActivity : BaseActivity(), DeviceInfoListener {
    enum class NavPath {
        DeviceInfo,
        Channels
    }

    /**
     * Launches this screen for one device key; the result is true only when the screen ends with
     * RESULT_OK.
     */
    class StartActivityForResult : ActivityResultContract<DevicePrimaryKey, Boolean>() {
        override fun createIntent(context: Context, input: DevicePrimaryKey): Intent {
            return Intent(context, CameraInformationActivity::class.java).apply {
                putExtra("devicePK", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    private val viewModel: CameraInformationViewModel by viewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private var showNVRSettings =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleNvrSettingsResult(it)
        }

    // An OK result closes this screen; anything else reloads the device state
    private fun handleNvrSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            viewModel.init()
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When isDetectCrash() is true, setup stops here and no content is set.
        if(BaseActivity.isDetectCrash()){
            return
        }
        // A failed init closes the screen before the device is read, so the !! below relies on
        // init succeeding.
        if (!viewModel.init()) {
            finish()
            return
        }

        val device = viewModel.device.value!!
        val type = deviceType(device)
        Analytics.track("dev:information_open", mapOf("type" to type))
        // Keeps the text after the last slash, e.g. "Asia/Taipei" gives "Taipei"; a name without a
        // slash is used whole.
        val timeZone = getString(device.city.stringResourceId()).split("/").last()
        viewModel.setTimeZone(timeZone)
        setContent {
            CameraInformation(viewModel = viewModel, listener = this@CameraInformationActivity)
        }
    }

    override fun onNVRSettings() {
        val device = viewModel.device.value!!
        // A device in the middle of a firmware upgrade gets an alert instead of the settings
        // screen.
        if (device.firmwareUpgrading) {
            AlertUtility.showDeviceIsUpgradingFirmware(this)
        } else {
            Analytics.track("dev:settings:nvr_settings")
            val intent = Intent(this, CameraSettingActivity::class.java)
                .putExtra("devicePK", device.key)
            showNVRSettings.launch(intent)
        }
    }
}
