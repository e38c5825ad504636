/*
 * Inflates the screen shown after a new activation code was sent and binds it to the login view
 * model so the layout can display that model's data. The close button navigates back to the login
 * screen.
 */
package com.telvelia.vortex.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentSendActivationSuccessBinding

/**
 * Shown after a new activation code was sent.
 */
class SendActivationSuccessFragment : Fragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity that request it by
     * activityViewModels get this same instance.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSendActivationSuccessBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_send_activation_success, container,
                false)

        // The layout can only observe LiveData while a lifecycle owner is set; without this line,
        // bound values would not update after the first render.
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel

        binding.sendActivationRequiredSuccessLayout.closeButton.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_sendActivationSuccessFragment_to_loginFragment)
        }

        return binding.root
    }
}
