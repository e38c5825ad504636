/*
 * Shows the locked-login screen, and its one close button navigates back to the login screen
 * through a navigation action. The layout is inflated with DataBindingUtil and gets no view model
 * or lifecycle owner, so it binds no live data.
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
import com.telvelia.vortex.databinding.FragmentLoginLockBinding

class LoginLockFragment : Fragment() {

    private fun onCloseButtonClick(v: View) {
        // Navigates through a defined action, so the back stack follows that action in the
        // navigation graph.
        findNavController().safeNavigate(R.id.action_loginLockFragment_to_loginFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLoginLockBinding>(
            inflater,
            R.layout.fragment_login_lock,
            container,
            false
        )
        binding.lockCloseButton.setOnDebounceClick { v -> onCloseButtonClick(v) }
        return binding.root
    }
}
