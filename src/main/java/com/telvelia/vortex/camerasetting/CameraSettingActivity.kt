/*
 * Opens the settings screen for one device by reading a DevicePrimaryKey from the launching intent
 * and looking the device up in the shared DeviceManager. It fills a CameraSettingViewModel with
 * the device, its name and a time-zone label. It then builds a ViewCellControl and a
 * FocusAdjustmentViewModel through activity-scoped factories and hands both to the settings model,
 * so all three work on the same device and video control. Camera info is loaded in a main-thread
 * coroutine that is launched before the layout is set, and finishActivity closes the screen with
 * RESULT_OK.
 */
package com.telvelia.vortex.camerasetting

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.stringResourceId
import com.telvelia.vortex.odysseysdk.VortexCamera
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import com.telvelia.vortex.singlechannel.ViewCellControlFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraSettingActivity : BaseActivity() {

    private var viewModel: CameraSettingViewModel? = null
    private lateinit var focusAdjustmentViewModel: FocusAdjustmentViewModel
    private val deviceManager = DeviceManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here builds no state, so viewModel stays null; onDestroy handles that with a
        // safe call.
        if (isDetectCrash()) return

        // Get parameters.
        var devicePK: DevicePrimaryKey?
        intent.apply {
            // Android 13 (TIRAMISU) added the typed getParcelableExtra overload, and older
            // versions need the deprecated untyped one.
            devicePK = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    getParcelableExtra("devicePK", DevicePrimaryKey::class.java)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    getParcelableExtra("devicePK")
                }
            }
        }

        // Find the device.
        val device = deviceManager.findDeviceByKey(devicePK!!)
        // An unknown key closes the screen before any view model exists, while a missing devicePK
        // extra throws from the non-null assertion above.
        if (device == null) {
            finish()
            return
        }

        // tracking: open current channel/nvr's settings
        val type = device.deviceType()
        Analytics.track("dev:settings_open", mapOf("type" to type))

        // Create view model.
        viewModel = ViewModelProvider(this).get(CameraSettingViewModel::class.java)

        // Setup view model.
        viewModel!!.device = device
        viewModel!!.deviceNameDisplay.value = device.name
        // Shows only the last slash-separated segment of the city's string resource, so a resource
        // reading "Europe/Paris" yields "Paris"; device.city must be non-null here.
        viewModel!!.timeZoneDisplay.value =
            applicationContext.getString(device.city!!.stringResourceId()).split("/").last()

        // The control is created in SD quality and stored under the key "viewCellControl", so a
        // recreated activity gets the same instance back from its ViewModelStore.
        val viewCellControlFactory = ViewCellControlFactory(application, viewModel!!.device, VideoQualityType.SD)
        val viewCellControl = ViewModelProvider(
            this, viewCellControlFactory
        )["viewCellControl", ViewCellControl::class.java]
        viewModel!!.setController(viewCellControl)

        // The focus model receives the same ViewCellControl, so focus adjustment drives the video
        // control that the settings model also holds.
        val focusAdjustmentVMFactory = FocusAdjustmentViewModelFactory(application, viewModel!!.device, viewCellControl)
        focusAdjustmentViewModel = ViewModelProvider(this, focusAdjustmentVMFactory).get(FocusAdjustmentViewModel::class.java)
        viewModel!!.setFocusAdjustmentVM(focusAdjustmentViewModel)

        // Load camera info; on failure leave the settings unless the device is an NVR or the OTA firmware failed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel!!.getCameraInfo()
            } catch (e: Exception) {
                // The coroutine is not tied to the activity lifecycle, so a failure that arrives
                // after the screen has closed is ignored instead of being reported.
                if (isFinishing || isDestroyed) return@launch
                ExceptionHandler.backendHandle(this@CameraSettingActivity, e, true, "") {
                    // An OTA firmware failure keeps the screen open, and any other error closes it
                    // with RESULT_OK unless the device is an NVR.
                    if (e is VortexCamera.OTAFirmwareFail) return@backendHandle
                    if (device.thingType != DeviceType.nvr) {
                        finishActivity()
                    }
                }
            }
        }

        setContentView(R.layout.activity_camera_setting)
    }

    override fun onDestroy() {
        // Lets the settings model release its resources before the activity is torn down.
        viewModel?.onDestroy()
        super.onDestroy()
    }

    internal fun finishActivity() {
        setResult(RESULT_OK)
        finish()
    }
}
