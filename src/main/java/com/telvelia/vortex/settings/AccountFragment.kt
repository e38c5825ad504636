/*
 * Builds the account settings screen from a data-bound layout, with one account view model for
 * this fragment and MFA and snooze view models shared with the hosting activity. The account view
 * model's status stream drives what happens after loading and after deletion: it updates the
 * snooze value, shows alerts or restarts the app. Click handlers start sign-out, deletion, MFA
 * toggling and navigation to the sub-screens. Observers are registered before loadData is called.
 * MFA changes go through a password check first: enabling then opens the setup screen, and
 * disabling calls the shared view model directly.
 */
package com.telvelia.vortex.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telvelia.vortex.R
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentAccountBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountFragment : Fragment() {
    private val applicationManager = ApplicationManager.shared()
    private val userManager = UserManager.shared()
    /**
     * Set in onCreateView through a factory that takes the application and the current user. It is
     * scoped to this fragment, while the two view models below are scoped to the activity, so
     * other fragments in the same activity get the same instances.
     */
    private lateinit var mAccountViewModel: AccountViewModel

    private val mSetupMFAViewModel: SetupMFAViewModel by activityViewModels()
    private val mSnoozeNotificationViewModel: SnoozeNotificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAccountBinding.inflate(inflater, container, false)

        // Precondition: a current user must already be present in userManager.me, or the !! throws
        // while the view is being created.
        val factory = AccountViewModelFactory(
            requireActivity().application,
            userManager.me.value!!
        )

        mAccountViewModel = ViewModelProvider(this, factory)[AccountViewModel::class.java]

        // Observed with viewLifecycleOwner, so these handlers, which call requireContext, stop
        // when the view is destroyed. Each status has one reaction, and any status not listed here
        // does nothing.
        mAccountViewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                AccountStatus.LoadComplete -> {
                    // After a successful load, copies the snooze time from OrganizationInfo into
                    // the activity-scoped snooze view model that the layout binds.
                    mSnoozeNotificationViewModel.snoozeUntil.value = OrganizationInfo.snoozeUntil
                }

                AccountStatus.LoadFailure -> {
                    AlertUtility.showFailToConnectServerAlert(
                        requireContext(),
                        requireContext().getString(R.string.failed_to_load)
                    )
                }

                AccountStatus.DeleteAccountSuccess -> {
                    // A successful deletion restarts the app instead of navigating anywhere.
                    applicationManager.restart(requireContext())
                }

                AccountStatus.DeleteAccountFailSinceOrgHasOtherUsers -> {
                    AlertUtility.showCannotDeleteAccountSinceOrgHasOtherUsersAlert(requireContext())
                }

                AccountStatus.DeleteAccountFailSinceOrgHasDevices -> {
                    AlertUtility.showCannotDeleteAccountSinceOrgHasDevicesAlert(requireContext())
                }

                AccountStatus.DeleteAccountFail -> {
                    AlertUtility.showFailToConnectServerAlert(
                        requireContext(),
                        requireContext().getString(R.string.failed_to_delete)
                    )
                }

                else -> {}
            }
        }

        // Copies the flag onto the hosting activity. This requires the host to be a BaseActivity
        // and the emitted value to be non-null.
        mAccountViewModel.ignoreOutsideOrganization.observe(viewLifecycleOwner) {
            with(activity as BaseActivity) {
                ignoreOutsideOrganization = it!!
            }
        }

        mAccountViewModel.loadData()

        binding.lifecycleOwner = this
        binding.accountViewModel = mAccountViewModel
        binding.setupMFAViewModel = mSetupMFAViewModel
        binding.remoteConfig = RemoteConfig
        binding.snoozeViewModel = mSnoozeNotificationViewModel
        binding.switcher.setOnDebounceClick { view ->
            Analytics.track("mfa:set_up_MFA")

            // The switch has already toggled by the time the click handler runs. So checked is the
            // state the user is asking for, and !checked is the state to restore.
            val checked = (view as SwitchMaterial).isChecked
            val message =
                if (checked) getString(R.string.to_proceed_with_enabling_mfa_please_enter_your_password) else getString(
                    R.string.to_proceed_with_disabling_mfa_please_enter_your_password
                )

            // The switch is reverted when the password is wrong or the dialog is cancelled
            AlertUtility.showVerifyPasswordAlert(
                requireContext(),
                message,
                {
                    // Runs in the view's lifecycle scope because verifyPassword suspends. It is
                    // cancelled if the view is destroyed before the check returns.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val myPassword = it
                        if (mAccountViewModel.verifyPassword(myPassword)) {
                            // For example, tapping a switch that is off gives checked = true. A
                            // correct password then opens MFA setup, and a wrong one sets
                            // isMFAEnabled back to false.
                            setMFA(checked)
                        } else {
                            AlertUtility.showVerifyPasswordFailedAlert(requireContext())
                            resetSwitcher(!checked)
                        }
                    }
                },
                {
                    resetSwitcher(!checked)
                }
            )
        }
        binding.signOutButton.setOnDebounceClick {
            AlertUtility.showSignOutAlert(requireContext()) {
                Analytics.track("account:sign_out")
                Analytics.flush()

                // Not bound to the view: a sign-out cut short would leave the app signed out
                // without the restart. The restart takes the application context, and the failure
                // alert shows only while the fragment is attached.
                val appContext = requireContext().applicationContext
                CoroutineScope(Dispatchers.Main).launch {
                    if (mAccountViewModel.signOut()) {
                        applicationManager.restart(appContext)
                    } else {
                        context?.let { AlertUtility.showSignOutFailAlert(it) }
                    }
                }
            }
        }
        binding.cancel.setOnDebounceClick {
            activity?.finish()
        }
        binding.deleteAccountButton.setOnDebounceClick {
            AlertUtility.showDeleteAccountAlert(
                requireContext(),
                mAccountViewModel.isOrganizationOwner()
            ) {
                Analytics.track("account:delete_account")
                // Nothing is returned here. The result of the deletion arrives through the status
                // observer above, which either restarts the app or shows one of the three failure
                // alerts.
                mAccountViewModel.deleteAccount()
            }
        }
        binding.accountContent.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_accountFragment_to_editUserNameFragment)
        }
        binding.setupSnoozeUntil.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_accountFragment_to_snoozeNotificationFragment)
        }

        return binding.root
    }

    /**
     * Writes the shared MFA flag rather than the switch itself. The switch reverts through the
     * layout's binding to setupMFAViewModel.
     */
    private fun resetSwitcher(value: Boolean) {
        mSetupMFAViewModel.isMFAEnabled.value = value
    }

    /**
     * Suspends only in the disabling branch, which awaits setUserMFA. Enabling just navigates, and
     * the setup screen takes over from there.
     */
    private suspend fun setMFA(value: Boolean) {
        if (value) {
            findNavController().safeNavigate(R.id.action_accountFragment_to_setupMFAFragment)
        } else {
            mSetupMFAViewModel.setUserMFA(false)
        }
    }
}
