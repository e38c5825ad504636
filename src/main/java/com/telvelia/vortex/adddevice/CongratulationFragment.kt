/*
 * Shows the screen after a device is added and offers two exits: going back to the QR scan screen
 * with again set to true, or finishing the host activity with RESULT_OK so the activity that
 * started it gets that result.
 */
package com.telvelia.vortex.adddevice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentCongratulationBinding

class CongratulationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentCongratulationBinding>(inflater,  R.layout.fragment_congratulation, container, false)
        binding.lifecycleOwner = this

        binding.addAnotherDeviceButton.setOnDebounceClick { view ->
            val action = CongratulationFragmentDirections.actionCongratulationFragmentToScanQrCodeFragment(again = true)
            findNavController().safeNavigate(action)
        }

        binding.doneButton.setOnDebounceClick {
            // The result is set before finish so it is delivered; both calls do nothing if the
            // fragment has no activity.
            this@CongratulationFragment.activity?.setResult(Activity.RESULT_OK)
            this@CongratulationFragment.activity?.finish()
        }
        return binding.root
    }

}
