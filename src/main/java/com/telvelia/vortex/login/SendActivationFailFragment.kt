/*
 * Inflates the layout shown when sending a new activation code failed and wires its close button
 * to the login screen; no view model or lifecycle owner is bound.
 */
package com.telvelia.vortex.login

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
import com.telvelia.vortex.databinding.FragmentSendActivationFailBinding

/**
 * Shown when sending a new activation code failed.
 */
class SendActivationFailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val binding: FragmentSendActivationFailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_send_activation_fail, container,
                false)

        // The close button sits inside an included layout reached through the binding, and tapping
        // it follows the fail-to-login navigation action.
        binding.sendActivationRequiredFailLayout.closeButton.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_sendActivationFailFragment_to_loginFragment)
        }

        return binding.root
    }
}
