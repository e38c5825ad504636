/*
 * Shows a warning page when the device limit is reached, offering NVR management or sign-out. The
 * management screen reports back through the result launcher. This activity then finishes with
 * RESULT_OK only if the view model finds the nvrchannel count back under the limit. A successful
 * sign-out restarts the application instead.
 */
package com.telvelia.vortex.nvr

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.launch
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.compose.WarningPage
import com.telvelia.vortex.dataselect.DataSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceLimitReachedActivity : BaseActivity() {
    private lateinit var viewModel: DeviceLimitReachedViewModel
    private val applicationManager = ApplicationManager.shared()

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires; the callback receives a
     * Boolean.
     */
    private val nvrManagementResultLauncher =
        DataSelectActivity.StartNVRManagement().let { registerForActivityResult(it) { result -> onNvrManagementResult(this, result) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDetectCrash()) return
        viewModel = ViewModelProvider(this).get(DeviceLimitReachedViewModel::class.java)
        setContent {
            WarningPage(
                iconId = R.drawable.illustration_camera_alert,
                titleText = getString(R.string.Device_limit_reached),
                descriptionText = getString(R.string.Device_limit_reached_message),
                button1Text = getString(R.string.NVR_management),
                button2Text = getString(R.string.close),
                button1OnClick = { nvrManagementResultLauncher.launch() },
                button2OnClick = {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The restart runs only when signOut returns true; on false the warning
                        // page simply stays shown.
                        if (viewModel.signOut()) {
                            applicationManager.restart(applicationContext)
                        }
                    }
                }
            )
        }
    }

    companion object {
        private fun onNvrManagementResult(activity: DeviceLimitReachedActivity, result: Boolean) {
            // Closes only when management reported true and fewer than 4 nvrchannel devices
            // remain; for example, with 4 channels still present the page stays open.
            if (result && !activity.viewModel.nvrChannelOverLimitation()) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
