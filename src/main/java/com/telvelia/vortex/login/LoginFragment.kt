/*
 * Builds the email-and-password login screen and wires its views to a LoginViewModel shared with
 * the host activity, which must be a LoginActivity. Focus changes on the email and password fields
 * go to the view model, while taps on create account, SSO sign-in and forgot password either open
 * WebViewActivity or navigate to the SSO screen. The view model's status events are passed back to
 * LoginActivity to handle. The result launcher is registered as a field, so it exists before the
 * fragment starts.
 */
package com.telvelia.vortex.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.WebViewActivity
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentLoginBinding

class LoginFragment : Fragment() {
    private val featureToggle = FeatureToggle.shared()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same email, password
     * and status state.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Its callback runs for any result code, so the create-account analytics span ends however the
     * web page is left.
     */
    private val createAccountActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Analytics.trackEnd("account:create_account")
        }

    private fun hideKeyboard() {
        // Runs only while the fragment is attached, since it needs the host activity.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 2)
    }

    private fun onLoginViewFocusChanged(v: View, focus: Boolean) {
        when (v.id) {
            // The input fields keep the keyboard; focus on anything else dismisses it.
            R.id.email, R.id.password -> return
            else -> hideKeyboard()
        }
    }

    private fun onEmailFocusChanged(v: View, focus: Boolean) {
        // Stores true on gaining focus and false on losing it.
        loginViewModel.startInputEmail.value = focus
    }

    private fun onPasswordFocusChanged(v: View, focus: Boolean) {
        loginViewModel.startInputPassword.value = focus
    }

    private fun onCreateAccountClick(v: View) {
        Analytics.trackStart("account:create_account")
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("url", FlavorConfig.SIGNUP_URL)
            // Both sign-up and forgot-password pages get the same two login paths, with and
            // without a trailing slash.
            putStringArrayListExtra(
                "escapeUrlPattern",
                arrayListOf("/login", "/login/")
            )
        }
        createAccountActivityResult.launch(intent)
    }

    private fun onSignInSsoClick(v: View) {
        Analytics.track("account:sign_in_with_SSO")
        findNavController().safeNavigate(R.id.action_loginFragment_to_loginSSOFragment)
    }

    private fun onForgotPasswordClick(v: View) {
        Analytics.track("account:forgot_password")
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("url", FlavorConfig.FORGOT_PASSWORD_URL)
            putStringArrayListExtra(
                "escapeUrlPattern",
                arrayListOf("/login", "/login/")
            )
        }
        // Started without a result launcher, so unlike sign-up no end event is tracked.
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.loginView.setOnFocusChangeListener { view, b -> onLoginViewFocusChanged(view, b) }
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        binding.remoteConfig = RemoteConfig
        binding.email.setOnFocusChangeListener { view, b -> onEmailFocusChanged(view, b) }
        binding.password.setOnFocusChangeListener { view, b -> onPasswordFocusChanged(view, b) }
        // Hidden rather than disabled when sign-up is off, so it takes no layout space.
        binding.createAccountButton.visibility =
            if (featureToggle.canSignUp) View.VISIBLE else View.GONE
        binding.createAccountButton.setOnDebounceClick { v -> onCreateAccountClick(v) }
        binding.signInSSOButton.setOnDebounceClick { v -> onSignInSsoClick(v) }
        binding.forgotPassword.setOnDebounceClick { v -> onForgotPasswordClick(v) }
        with(binding.policyTextView) {
            text = Html.fromHtml(getString(R.string.sign_in_policy), Html.FROM_HTML_MODE_COMPACT)
            movementMethod = LinkMovementMethod.getInstance()
        }
        loginViewModel.status.observe(viewLifecycleOwner) {
            // Only non-null content is forwarded, so an empty event leaves the screen unchanged.
            it.getContentIfNotHandled()?.let { status ->
                (activity as LoginActivity).handleLoginStatus(
                    status
                )
            }
        }
        // Three taps on the logo within three seconds open the developer settings
        var clicks = mutableListOf<Long>()
        // The list is captured by this listener and lives as long as the view.
        binding.companyImageView.setOnClickListener {
            clicks.add(System.nanoTime())
            if (clicks.size >= 3) {
                // Only the three newest taps are kept, so older taps drop out of the window.
                clicks = clicks.takeLast(3).toMutableList()
                // Nanoseconds divided by 1,000,000 give milliseconds. With taps at 0, 2 and 4 s
                // the span is 4000 ms, so nothing opens. A fourth tap at 4.5 s leaves 2, 4 and 4.5
                // s, a span of 2500 ms, which opens the settings.
                if ((clicks.last() - clicks.first()) / (1000 * 1000) <= 3 * 1000) {
                    // Cleared so the next three taps start a fresh window.
                    clicks.clear()
                    AlertUtility.showDeveloperSetting(requireContext())
                }
            }
        }
        return binding.root
    }
}
