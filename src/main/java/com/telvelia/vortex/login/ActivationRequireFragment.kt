/*
 * Shows the screen that asks the user to activate their account. It binds the layout to the
 * LoginViewModel shared with the host activity. The send button asks that view model to resend the
 * sign-up code and moves to the success or failure screen. The cancel button goes back to the
 * login screen. Both handlers are companion lambdas that take the fragment as an argument, and
 * onCreateView attaches them to debounced click listeners.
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
import com.telvelia.vortex.databinding.FragmentActivationRequireBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ActivationRequireFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance and
     * state.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    companion object {
        // Any failure while resending the code goes to the failure screen.
        val onSendClick = { fragment: ActivationRequireFragment, view: View ->
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // A true result goes to the success screen and false goes to the failure
                    // screen.
                    if (fragment.loginViewModel.resendSignUpCode()) {
                        fragment.findNavController().safeNavigate(
                            R.id.action_activationRequireFragment_to_sendActivationSuccessFragment)
                    } else {
                        fragment.findNavController().safeNavigate(
                            R.id.action_activationRequireFragment_to_sendActivationFailFragment)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope does not fall into the general catch
                    // and navigate to the failure screen.
                    throw e
                } catch (e: Exception) {
                    fragment.findNavController().safeNavigate(
                        R.id.action_activationRequireFragment_to_sendActivationFailFragment)
                }
            }
        }

        val onCancelClick = { fragment: ActivationRequireFragment, view: View ->
            fragment.findNavController().safeNavigate(
                R.id.action_activationRequireFragment_to_loginFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentActivationRequireBinding>(
            inflater,
            R.layout.fragment_activation_require,
            container,
            false).apply {
            // Data binding needs a lifecycle owner to observe LiveData that the layout reads from
            // the view model.
            lifecycleOwner = this@ActivationRequireFragment
            viewModel = loginViewModel
        }
        // Each handler gets this fragment explicitly, because the companion lambdas have no
        // receiver of their own.
        binding.cancelButton.setOnDebounceClick { view -> onCancelClick(this, view) }
        binding.sendButton.setOnDebounceClick { view -> onSendClick(this, view) }

        return binding.root
    }
}
