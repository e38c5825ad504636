/*
 * Lets the user name a new organization, pick a storage region and create it. All values live in
 * the activity-scoped LoginViewModel, so a region chosen on the region-selection screen is still
 * there on return. The create button hides the keyboard, may ask for confirmation, then calls the
 * backend and moves on only on success. Closing or going back clears the region and name.
 */
package com.telvelia.vortex.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.WebViewActivity
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentCreateOrganizationBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CreateOrganizationFragment : Fragment() {

    /**
     * Scoped to the host activity, so sibling login screens read and write the same region, name
     * and plan values.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentCreateOrganizationBinding.inflate(inflater, container, false)

        // The lifecycle owner lets layout bindings follow changes to the view model's observable
        // values; the layout also reads flags from RemoteConfig.
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        binding.remoteConfig = RemoteConfig

        // Filters run in order: the organization-name filter first, then a 64-character cap on
        // what it lets through, so pasting 70 characters leaves at most 64.
        binding.organizationNameEditText.nameEditText.filters = arrayOf(
            OrganizationNameInputFilter(),
            InputFilter.LengthFilter(64),
        )

        binding.createOrganizationButton.setOnDebounceClick {
            hideKeyboard()
            // With multiple storage locations enabled, creation waits for the user to confirm an
            // alert that is given the currently selected region; otherwise it starts at once.
            if (RemoteConfig.featureMultipleStorageLocation) {
                AlertUtility.showCreateOrganizationAlert(
                    activity,
                    loginViewModel.region.value!!,
                ) {
                    createOrganization()
                }
            } else {
                createOrganization()
            }
        }

        binding.selectRegionView.setOnDebounceClick {
            findNavController().safeNavigate(
                R.id.action_createOrganizationFragment_to_selectRegionFragment
            )
        }

        setOnBackPressedListener()

        // Close performs the same reset as back press, so the shared view model keeps no old
        // region or name for the next visit.
        binding.createOrganizationNavBar.close.setOnDebounceClick {
            loginViewModel.region.value = null
            loginViewModel.createdOrganizationName.value = ""
            findNavController().popBackStack()
        }

        // Tapping the screen background outside the input dismisses the keyboard.
        binding.createOrganizationLayout.setOnDebounceClick {
            hideKeyboard()
        }

        binding.learnMore.setOnDebounceClick {
            // Opens a fixed help page in WebViewActivity, passing its address under the "url"
            // extra.
            val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra(
                    "url",
                    "https://support.example/hc/en-001/articles/31077936679705--VORTEX-Feature-comparison-between-VORTEX-VORTEX-Connect-and-VORTEX-Connect-PRO",
                )
            }
            startActivity(intent)
        }

        return binding.root
    }

    private fun createOrganization() {
        // Navigation happens only if creation returns normally. Any exception shows the failure
        // message and keeps the user here. The work ends when the screen's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                loginViewModel.createOrganization(
                    loginViewModel.createdOrganizationName.value.toString(),
                    loginViewModel.isFreePlan.value!!,
                    loginViewModel.region.value,
                )

                findNavController().safeNavigate(
                    R.id.action_createOrganizationFragment_to_readyToStartedFragment
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so that tearing down the view mid-request stops the
                // work quietly instead of showing the failure message.
                if (e is CancellationException) throw e
                ExceptionHandler.backendHandle(requireContext(), e, getString(R.string.failed_to_create))
            }
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was forced
        // open still showing.
        inputMethodManager.hideSoftInputFromWindow(
            view?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS,
        )
    }

    // Back press clears the entered region and name before leaving the screen
    private fun setOnBackPressedListener() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
        ) {
            // The callback is registered with viewLifecycleOwner, so it is removed along with the
            // view and does not pile up when the view is re-created.
            loginViewModel.region.value = null
            loginViewModel.createdOrganizationName.value = ""
            findNavController().popBackStack()
        }
    }
}
