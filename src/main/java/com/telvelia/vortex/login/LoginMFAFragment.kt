/*
 * Hosts a Compose screen for entering a multi-factor code and connects its results to the login
 * flow. Typed codes go to verifyCode. The resulting status events either finish sign-in through
 * the shared login view model or show a failure alert that clears the codes. Login status events
 * are passed to the hosting LoginActivity, so the fragment must live in that activity or the cast
 * throws.
 */
package com.telvelia.vortex.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.common.AlertUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginMFAFragment : Fragment() {

    /**
     * Both view models are scoped to the activity, so their state is shared with the other
     * fragments of that activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val viewModel: LoginMFAViewModel by activityViewModels()

    private fun setOnBackPressedListener() {
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed and does not pile up when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            CoroutineScope(Dispatchers.Main).launch {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VerifyMFAMainPage(
                    viewModel.isLoading.value,
                    viewModel.codes
                ) {
                    viewModel.verifyCode(it)
                }
            }
        }.also { _ ->
            viewModel.status.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        LoginMFAStatus.Success -> {
                            CoroutineScope(Dispatchers.Main).launch {
                                loginViewModel.handleSignInSuccess()
                            }
                        }
                        LoginMFAStatus.InvalidCode -> {
                            // Dismissing the alert clears the entered codes so that a new code can
                            // be typed.
                            AlertUtility.showVerifyTOTPCodeFailedAlert(requireContext()) {
                                viewModel.resetCodes()
                            }
                        }
                    }
                }
            }

            loginViewModel.status.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    // On success the loading state stays on while the activity handles the result.
                    if (it != LoginStatus.Success) viewModel.isLoading.value = false
                    (activity as LoginActivity).handleLoginStatus(it)
                }
            }

            setOnBackPressedListener()
        }
    }
}
