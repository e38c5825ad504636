/*
 * Shows the ready-to-start screen bound to the activity-shared LoginViewModel, with two ways out:
 * adding a device or going on to the main screen. The close path hands the hosting activity's
 * extras to MainActivity and finishes the host, while the add-device path starts on top and leaves
 * the host running underneath.
 */
package com.telvelia.vortex.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvelia.vortex.R
import com.telvelia.vortex.adddevice.AddDeviceActivity
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentReadyToStartedBinding
import com.telvelia.vortex.main.MainActivity

class ReadyToStartedFragment : Fragment() {
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Copying the host's extras lets whatever the login flow was started with reach MainActivity;
     * a missing activity, intent or extras bundle just means none are passed.
     */
    private fun openMainActivity() {
        val intent = Intent(context, MainActivity::class.java)
        activity?.let {
            val activityIntent = it.intent
            if (activityIntent != null) {
                val activityBundle = activityIntent.extras
                if (activityBundle != null) {
                    intent.putExtras(activityBundle)
                }
            }
        }
        startActivity(intent)
        // Finishing the host removes the login flow from the back stack, so back from MainActivity
        // does not land here again.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentReadyToStartedBinding>(
            inflater,
            R.layout.fragment_ready_to_started, container, false
        )
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        binding.addDeviceButton.setOnDebounceClick {
            startActivity(Intent(requireContext(), AddDeviceActivity::class.java))
        }
        binding.close.setOnDebounceClick {
            openMainActivity()
        }
        return binding.root
    }
}
