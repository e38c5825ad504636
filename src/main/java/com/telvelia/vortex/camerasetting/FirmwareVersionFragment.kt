/*
 * Shows the device's current firmware version and lets the user either check for newer firmware or
 * start an upgrade, through a CameraSettingViewModel scoped to the host activity. The upgrade
 * button's action depends on targetFirmwareVersion: the sentinel "none" runs a check, and any
 * other value runs an upgrade after a confirmation alert. Backend failures in both paths go to
 * ExceptionHandler, whose callback finishes the activity unless the device is an NVR.
 */
package com.telvelia.vortex.camerasetting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentFirmwareVersionBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirmwareVersionFragment : BaseFragment() {

    private val mViewModel: CameraSettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentFirmwareVersionBinding>(
            inflater, R.layout.fragment_firmware_version, container, false
        ).apply {
            lifecycleOwner = this@FirmwareVersionFragment
            viewModel = mViewModel

            // Set once when the view is inflated, so later changes to the device's firmware
            // version do not refresh this text.
            versionText.text = mViewModel.device.firmwareVersion

            back.setOnDebounceClick { onBackClick() }
            telveliaUrlText.setOnDebounceClick { onTelveliaUrlClick() }

            upgradeFirmwareButton.setOnDebounceClick { onUpgradeClick() }
        }

        return binding.root
    }

    fun onBackClick() {
        findNavController().popBackStack()
    }

    fun onTelveliaUrlClick() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(FlavorConfig.SEARCHLIGHT_URL)
            )
        )
    }

    fun onUpgradeClick() {
        // "none" means no target version is known yet, so the button checks instead of upgrading.
        if (mViewModel.targetFirmwareVersion.value == "none") {
            checkFirmwareVersion()
        } else {
            upgradeFirmware()
        }
    }

    private fun checkFirmwareVersion() {
        // The activity and device are captured before the coroutine starts, so the error path uses
        // the values from the moment of the click.
        val activity = this.activity
        val device = mViewModel.device
        // This scope is not tied to the fragment's lifecycle, so the work continues even if the
        // view is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val firmwareVersion = mViewModel.checkFirmwareVersion()

                when (firmwareVersion) {
                    "none" -> {
                        mViewModel.showFirmwareUpToDate.value = true
                        // TimerTask runs on a background thread, hence postValue; the up-to-date
                        // message hides after 2000 ms.
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                mViewModel.showFirmwareUpToDate.postValue(false)
                            }
                        }, 2000L)
                    }
                    else -> {
                        // Done. Show nothing.
                    }
                }
            } catch (e: Exception) {
                activity?.let {
                    ExceptionHandler.backendHandle(it, e, true, "") {
                        // For NVR devices the activity stays open after the error is handled.
                        if (device.thingType != DeviceType.nvr) {
                            it.finish()
                        }
                    }
                }
            }
        }
    }

    private fun upgradeFirmware() {
        // The coroutine runs only after the user confirms in the alert.
        AlertUtility.showUpgradeFirmwareAlert(context) {
            val activity = this.activity
            val device = mViewModel.device
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    mViewModel.upgradeToLatestFirmware()
                    // RESULT_OK tells the caller the upgrade was requested, and finish closes the
                    // whole activity rather than popping this fragment.
                    this@FirmwareVersionFragment.activity?.setResult(Activity.RESULT_OK)
                    this@FirmwareVersionFragment.activity?.finish()
                } catch (e: Exception) {
                    activity?.let {
                        ExceptionHandler.backendHandle(it, e, true, "") {
                            if (device.thingType != DeviceType.nvr) {
                                it.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
