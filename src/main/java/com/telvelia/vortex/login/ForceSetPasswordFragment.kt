/*
 * Runs the screen where the user enters a new password twice during sign-in, passing each edit to
 * ForceSetPasswordViewModel and submitting through its confirmSignIn. That view model belongs to
 * this fragment but is given the activity-scoped LoginViewModel, whose status events decide the
 * next step: an alert, navigation to another login screen, or launching the main, license warning
 * or MFA setup activity. Click and focus handlers sit in the companion object and take the
 * fragment or binding as a parameter, so they keep no state of their own.
 */
package com.telvelia.vortex.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentForceSetPasswordBinding
import com.telvelia.vortex.licensewarning.LicenseInfo
import com.telvelia.vortex.licensewarning.LicenseWarningActivity
import com.telvelia.vortex.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForceSetPasswordFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its status stream.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; the companion click handlers read it through the fragment, so they
     * only work after the view has been created.
     */
    lateinit var viewModel: ForceSetPasswordViewModel

    private fun openMainActivity() {
        val intent = Intent(context, MainActivity::class.java)
        // Forward the extras the hosting activity was started with
        activity?.intent?.extras?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        // Finishing the login activity means pressing back from MainActivity does not return to
        // this screen.
        activity?.finish()
    }

    /**
     * Redirect user to [LicenseWarningActivity] with [LicenseInfo].
     * @param phase the phase of [LicensePhase] when run into license warning activity
     */
    private fun openLicenseWarningActivity(phase: LicensePhase) {
        startActivity(Intent(context, LicenseWarningActivity::class.java).apply {
            // License dates are read from OrganizationInfo at the moment of the call, together
            // with the phase chosen by the status observer.
            putExtra("licenseInfo", LicenseInfo(phase, OrganizationInfo.poolLicenseExpire, OrganizationInfo.beginLicenseInvalid))
        })
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes this view model to the fragment, unlike loginViewModel.
        viewModel = ViewModelProvider(this).get(ForceSetPasswordViewModel::class.java)
        // This must be set before the binding is created, because the layout binds to this view
        // model.
        viewModel.loginViewModel = loginViewModel
        val binding = DataBindingUtil.inflate<FragmentForceSetPasswordBinding>(inflater, R.layout.fragment_force_set_password, container, false).apply {
            lifecycleOwner = this@ForceSetPasswordFragment
            viewModel = this@ForceSetPasswordFragment.viewModel
            loginViewModel = this@ForceSetPasswordFragment.loginViewModel
            navBar.close.setOnDebounceClick { view -> onCloseClick(this@ForceSetPasswordFragment, view) }
            changePassword.setOnDebounceClick { view -> onChangePasswordClick(this@ForceSetPasswordFragment, view) }
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. An
        // event is acted on only when getContentIfNotHandled returns non-null; a null result is
        // skipped.
        loginViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            status.getContentIfNotHandled()?.let {
                when(it){
                    LoginStatus.InvalidEmail -> {
                        AlertUtility.showInvalidEmailAlert(requireContext())
                    }
                    LoginStatus.EmailEmpty -> {
                        AlertUtility.showEmailEmptyAlert(requireContext())
                    }
                    LoginStatus.PasswordEmpty -> {
                        AlertUtility.showPasswordEmptyAlert(requireContext())
                    }
                    LoginStatus.FailToConnectServer -> {
                        AlertUtility.showFailToConnectServerAlert(requireContext(), requireContext().getString(R.string.failed_to_sign_in))
                    }
                    LoginStatus.AccountOrPasswordIncorrect -> {
                        AlertUtility.showAccountOrPasswordIncorrectAlert(requireContext())
                    }
                    LoginStatus.AccountLocked -> {
                        // The three safeNavigate calls use action ids that start from this
                        // fragment, so each one assumes this fragment is the current destination.
                        findNavController().safeNavigate(R.id.action_forceSetPasswordFragment_to_loginLockFragment)
                    }
                    LoginStatus.SessionExpired -> {
                        AlertUtility.showSessionExpiredAlert(requireContext())
                    }
                    LoginStatus.InvalidPassword -> {
                        AlertUtility.showIncorrectPasswordAlert(requireContext())
                    }
                    LoginStatus.NewToVorTex -> {
                        findNavController().safeNavigate(R.id.action_forceSetPasswordFragment_to_newToVortexFragment)
                    }
                    LoginStatus.UserEmailNotConfirmed -> {
                        findNavController().safeNavigate(R.id.action_forceSetPasswordFragment_to_activationRequireFragment)
                    }
                    LoginStatus.Success -> {
                        openMainActivity()
                    }
                    // Invalid and RenewalOverdue both open the same activity; only the phase
                    // passed in differs.
                    LoginStatus.LicenseInvalid -> openLicenseWarningActivity(LicensePhase.Invalid)
                    LoginStatus.LicenseRenewalOverdue -> openLicenseWarningActivity(LicensePhase.RenewalOverdue)
                    // The cast requires this fragment to be hosted by LoginActivity.
                    LoginStatus.SetupMFA -> {
                        (activity as LoginActivity).openSetupMFAActivity()
                    }
                    else -> {}
            }
            }
        })

        // Focus on the password field shows the password rule hint, and losing focus hides it.
        binding.password.setOnFocusChangeListener { view, hasFocus -> onPasswordFocusChange(binding, view, hasFocus) }
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The full text is sent after every edit, so the view model always holds the
                // current field contents.
                viewModel.onPasswordTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onConfirmPasswordTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The focus listener is registered before this request, so it can respond to it.
        binding.password.requestFocus()
        return binding.root
    }

    companion object {
        fun onCloseClick(fragment: ForceSetPasswordFragment, view: View){
            // Closing pops this screen off the navigation back stack; the clicked view is not
            // used.
            fragment.findNavController().popBackStack()
        }

        fun onChangePasswordClick(fragment: ForceSetPasswordFragment, view: View){
            // This runs on the main dispatcher, so the alert can be shown directly from the
            // coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Only PasswordNotMatch is caught here, and any return value of confirmSignIn
                    // is ignored.
                    fragment.viewModel.confirmSignIn()
                } catch (e: ForceSetPasswordViewModel.PasswordNotMatch){
                    AlertUtility.showPasswordNotMatchAlert(fragment.requireContext())
                }
            }
        }

        private fun onPasswordFocusChange(binding: FragmentForceSetPasswordBinding, view: View, focus: Boolean){
            val visibility = when (focus) {
                true -> {
                    View.VISIBLE
                }
                false -> {
                    // GONE removes the hint from the layout, so it takes no space while the field
                    // is unfocused.
                    View.GONE
                }
            }
            binding.passwordRuleHint.visibility = visibility
        }
    }
}
