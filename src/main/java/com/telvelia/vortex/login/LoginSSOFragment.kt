/*
 * Shows the SSO sign-in screen, binding its layout to two view models shared with the host
 * activity and turning their status events into alerts or calls on LoginActivity. When the SSO
 * view model publishes a non-empty provider, the fragment starts RedirectSSOLoginActivity with it.
 * On success it calls handleSignInSuccess; otherwise it may report a failure and resets the
 * provider to an empty string. The back press and the back button both pop the navigation stack.
 */
package com.telvelia.vortex.login

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentLoginSsoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginSSOFragment : Fragment() {
    
    private val tag = "LoginSSOFragment"
    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with other fragments of the same activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val loginSSOViewModel : LoginSSOViewModel by activityViewModels()
    
    private fun hideKeyboard() {
        val im = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
    
    /**
     * The provider goes in the "provider" extra, and the outcome arrives in
     * signInWithSSOActivityResult.
     */
    private fun signInWithSSO(ssoProvider: String) {
        Intent(requireContext(), RedirectSSOLoginActivity::class.java).apply {
            putExtra("provider", ssoProvider)
            signInWithSSOActivityResult.launch(this)
        }
    }
    
    /**
     * Registered as a field initializer so it exists before the fragment is started, which
     * registerForActivityResult requires.
     */
    private val signInWithSSOActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // handleSignInSuccess runs in a coroutine on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    loginViewModel.handleSignInSuccess()
                }
            } else {
                Log.w(tag, "cancel login")
                // A missing result intent or extra gives an empty string, which is treated as a
                // plain cancel with no failure status.
                val signInErrorType = it.data?.getStringExtra("ssoLoginErrorType") ?: ""
                if (signInErrorType.isNotEmpty()) {
                    (activity as LoginActivity).handleLoginStatus(LoginStatus.SSOSignInFail)
                }
                
                // Clearing the provider stops the observer below from relaunching the redirect
                // when it is attached again and gets the stored value.
                loginSSOViewModel.ssoProvider.value = ""
            }
        }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding =
            FragmentLoginSsoBinding.inflate(inflater, container, false).apply {
                // The listener gets focus changes of loginView only, and it hides the keyboard on
                // both gain and loss unless that view's id is email or password.
                loginView.setOnFocusChangeListener { view, hasFocus ->
                    if (view.id != R.id.email && view.id != R.id.password) {
                        hideKeyboard()
                    }
                }
                // A lifecycle owner lets the layout's bindings observe LiveData.
                lifecycleOwner = this@LoginSSOFragment
                viewModel = loginViewModel
                ssoViewModel = loginSSOViewModel
                
                // startInputEmail is true while the email field has focus.
                email.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    loginViewModel.startInputEmail.value = hasFocus
                }
            }
        
        // The callback is bound to the view lifecycle, so it is removed with the view, and back
        // pops this fragment instead of running the default activity behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            findNavController().popBackStack()
        }
        
        binding.backButton.setOnDebounceClick {
            findNavController().popBackStack()
        }
        
        // The policy string is parsed as HTML, and LinkMovementMethod makes its links clickable.
        binding.policyTextView.text = Html.fromHtml(getString(R.string.sign_in_policy), Html.FROM_HTML_MODE_COMPACT)
        binding.policyTextView.movementMethod = LinkMovementMethod.getInstance()
        
        // Every SSO status shows the same failure alert and differs only in its message; a null
        // from getContentIfNotHandled skips handling.
        loginSSOViewModel.status.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                when (it) {
                    LoginSSOStatus.EmailEmpty -> {
                        AlertUtility.showQuerySSOProviderFailedAlert(
                            requireContext(),
                            requireContext().getString(R.string.email_address_cannot_be_empty)
                        )
                    }
                    
                    LoginSSOStatus.InvalidEmail -> {
                        AlertUtility.showQuerySSOProviderFailedAlert(
                            requireContext(),
                            requireContext().getString(R.string.invalid_email_address)
                        )
                    }
                    
                    LoginSSOStatus.UserNotFound -> {
                        AlertUtility.showQuerySSOProviderFailedAlert(
                            requireContext(),
                            requireContext().getString(R.string.failed_to_log_in_with_this_email_address)
                        )
                    }
                    
                    LoginSSOStatus.FailToQuerySSOProvider -> {
                        AlertUtility.showQuerySSOProviderFailedAlert(
                            requireContext(),
                            requireContext().getString(R.string.failed_to_query_sso_provider)
                        )
                    }
                }
            }
        }
        
        // Login statuses are passed to the host, which must be a LoginActivity for the cast to
        // succeed.
        loginViewModel.status.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { loginStatus ->
                (activity as LoginActivity).handleLoginStatus(loginStatus)
            }
        }
        
        
        loginSSOViewModel.ssoProvider.observe(viewLifecycleOwner) {
            // An empty string means no provider is selected, so nothing is launched.
            if (it != "") {
                signInWithSSO(it)
            }
        }
        
        return binding.root
    }
}
