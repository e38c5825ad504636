/*
 * Shows the screen for a user who is new to Vortex, bound to the activity-scoped LoginViewModel.
 * One button goes to organization creation. The other signs out globally and clears the password,
 * returns to login only if sign-out succeeds, and otherwise shows an alert.
 */
package com.telvelia.vortex.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentNewToVortexBinding
import kotlinx.coroutines.launch

class NewToVortexFragment : Fragment() {
    /**
     * This is the same instance that any other fragment in this activity gets through
     * activityViewModels.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewToVortexBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this)
        binding.viewModel = loginViewModel

        binding.createAnOrganizationButton.setOnDebounceClick {
            findNavController().safeNavigate(
                R.id.action_newToVortexFragment_to_createOrganizationFragment
            )
        }
        binding.tryDifferentEmailButton.setOnDebounceClick {
            // Runs sign-out in the view's lifecycle scope, so the work is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                val isSignOutSuccessful = loginViewModel.signOut(
                    shouldGlobalSignOut = true,
                    clearPassword = true
                )
                // After a failed sign-out the user stays on this screen, so they cannot reach
                // login while still signed in.
                if (isSignOutSuccessful) {
                    findNavController().safeNavigate(
                        R.id.action_newToVortexFragment_to_loginFragment
                    )
                } else {
                    AlertUtility.showSignOutFailAlert(requireContext())
                }
            }
        }
        return binding.root
    }
}
