/*
 * Shows how many devices the shared outdated-firmware manager holds and lets the user start their
 * update or put it off. Both buttons end the same way: if the arguments set launchFromBanner, the
 * host activity closes; otherwise MainActivity opens with the host intent's extras, and then the
 * host closes. The update runs on a main-dispatcher coroutine and is not awaited before leaving.
 */
package com.telvelia.vortex.forceupdatefirmware

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentForceUpdateFirmwareBinding
import com.telvelia.vortex.login.LoginViewModel
import com.telvelia.vortex.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForceUpdateFirmwareFragment : Fragment() {

    val outdatedFirmwareManager = OutdatedFirmwareManager.shared()

    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Stays false when no arguments are given, so a host that passes none leads on to
     * MainActivity.
     */
    private var launchFromBanner: Boolean = false

    private fun finish() {
        if (launchFromBanner) {
            activity?.finish()
        } else {
            openMainActivity()
        }
    }

    private fun openMainActivity() {
        Intent(context, MainActivity::class.java).apply {
            // Extras are copied only when both the intent and its extras are present.
            if (activity?.intent !== null && activity?.intent?.extras !== null) {
                putExtras(activity?.intent!!.extras!!)
            }
            startActivity(this)
        }
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (arguments !== null) {
            launchFromBanner = requireArguments().getBoolean("launchFromBanner")
        }
        return DataBindingUtil.inflate<FragmentForceUpdateFirmwareBinding>(
            inflater, R.layout.fragment_force_update_firmware, container, false
        ).apply {
            lifecycleOwner = this@ForceUpdateFirmwareFragment
            // Read once when the view is built, so later changes to the list do not update the
            // count.
            count = outdatedFirmwareManager.outdatedFirmwareDeviceList.size
            updateButton.setOnDebounceClick {
                // This scope has its own job and is not tied to the fragment, so the update can
                // keep running after finish() closes the host.
                CoroutineScope(Dispatchers.Main).launch {
                    outdatedFirmwareManager.updateOutdatedFirmwareDevices()
                }
                finish()
            }
            laterButton.setOnDebounceClick {
                finish()
            }
        }.root
    }
}
