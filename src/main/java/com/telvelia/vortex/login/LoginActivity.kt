/*
 * Runs the sign-in screen. onCreate turns an optional deep link into remote-access info, builds
 * the login, SSO and MFA view models, and inflates a layout whose nav host holds the login
 * fragments. Each login outcome is passed to handleLoginStatus, which shows an alert, moves the
 * nav graph to another fragment, or leaves for the main, license-warning or MFA-setup screen. The
 * SSO view model is given the login view model, so both work on the same sign-in state.
 * navController is set only at the end of onCreate, so handleLoginStatus must not run before then.
 */
package com.telvelia.vortex.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.licensewarning.LicenseInfo
import com.telvelia.vortex.licensewarning.LicenseWarningActivity
import com.telvelia.vortex.main.MainActivity
import com.telvelia.vortex.settings.SetupMFAActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the result callbacks and alert lambdas read it later, and reading it
     * before onCreate throws.
     */
    lateinit var mViewModel: LoginViewModel

    private lateinit var mSSOViewModel: LoginSSOViewModel
    private lateinit var mMFAViewModel: LoginMFAViewModel

    private val applicationManager = ApplicationManager.shared()

    private lateinit var navController:NavController

    // setup mfa result
    private val setupMFAActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is a field initializer because launchers must be registered before
                // the activity is started. RESULT_OK from the MFA setup screen finishes sign-in;
                // any other code, including a cancelled setup, signs the user out.
                CoroutineScope(Dispatchers.Main).launch {
                    mViewModel.handleSignInSuccess()
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    mViewModel.signOut(true)
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        markAsFirstActivity()
        super.onCreate(savedInstanceState)

        val intent = getIntent()


        // Null unless the activity was opened with a link of the form /login/<segment>.
        val remoteAccessInfo = getRemoteAccessInfo(intent)


        val loginViewModelFactory = LoginViewModelFactory(this.application, remoteAccessInfo)
        // Keyed to this activity, so after a configuration change the existing view model is
        // returned and the factory, with the link info read then, is not used again.
        mViewModel = ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)

        // Must come after mViewModel is set, since the SSO view model is built around it.
        mSSOViewModel = ViewModelProvider(this, LoginSSOViewModelFactory(this.application, mViewModel)).get(
            LoginSSOViewModel::class.java)

        mMFAViewModel = ViewModelProvider(this).get(LoginMFAViewModel::class.java)


        setContentView(R.layout.activity_login)

        // The nav host fragment exists only after setContentView, so this lookup cannot move above
        // it.
        navController = Navigation.findNavController(this, R.id.loginNavFragment)

    }


    private fun openLicenseWarningActivity(licensePhase:LicensePhase) {
        val intent = Intent(this, LicenseWarningActivity::class.java)
        // Expiry values are read from OrganizationInfo at call time, so they reflect whatever the
        // latest sign-in stored there.
        intent.putExtra(
            "licenseInfo", LicenseInfo(
                licensePhase,
                OrganizationInfo.poolLicenseExpire,
                OrganizationInfo.beginLicenseInvalid
            )
        )

        startActivity(intent)
        // Finishing drops the login screen from the back stack, so back does not return to it.
        finish()
    }

    private fun openMainActivity() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)

        // Extras and data from the launching intent are passed on, so a link that opened the login
        // screen is still seen by the main screen after sign-in.
        val extras = intent.extras
        if (extras != null) {
            mainActivityIntent.putExtras(extras)
        }

        val data = intent.data
        if (data != null) {
            mainActivityIntent.data = data
        }

        startActivity(mainActivityIntent)
        finish()
    }


    /**
     * Input alerts keep the user on the login form; other statuses navigate inside the login graph
     * or hand off to another activity. Any status not listed does nothing.
     */
    fun handleLoginStatus(loginStatus:LoginStatus) {
        when(loginStatus) {
            LoginStatus.InvalidEmail -> {
                AlertUtility.showInvalidEmailAlert(this)
            }

            LoginStatus.EmailEmpty -> {
                AlertUtility.showEmailEmptyAlert(this)
            }

            LoginStatus.PasswordEmpty -> {
                AlertUtility.showPasswordEmptyAlert(this)
            }

            LoginStatus.FailToConnectServer -> {
                val message = getString(R.string.failed_to_sign_in)
                AlertUtility.showFailToConnectServerAlert(this, message)
            }

            LoginStatus.UserNotVendorCustomer -> {
                val message = getString(R.string.failed_to_sign_in)
                AlertUtility.showNotVendorCustomerAlert(this, message)
            }

            LoginStatus.AccountOrPasswordIncorrect -> {
                AlertUtility.showAccountOrPasswordIncorrectAlert(this)
            }

            LoginStatus.AccountLocked -> {
                navController.safeNavigate(R.id.action_loginFragment_to_loginLockFragment)
            }

            LoginStatus.SessionExpired -> {
                AlertUtility.showSessionExpiredAlert(this)
            }

            LoginStatus.NewToVorTex -> {
                navController.safeNavigate(R.id.action_loginFragment_to_newToVortexFragment)
            }

            LoginStatus.Success -> {
                openMainActivity()
            }

            LoginStatus.SuccessButForceUpdateFirmware -> {
                navController.safeNavigate(R.id.action_loginFragment_to_forceUpdateFirmwareFragment)
            }

            LoginStatus.UserEmailNotConfirmed -> {
                navController.safeNavigate(R.id.action_loginFragment_to_activationRequireFragment)
            }

            LoginStatus.NeedConfirmSignInWithNewPassword -> {
                navController.safeNavigate(R.id.action_loginFragment_to_setPasswordFragment)
            }

            LoginStatus.LicenseRenewalOverdue -> {
                openLicenseWarningActivity(LicensePhase.RenewalOverdue)
            }

            LoginStatus.LicenseInvalid -> {
                openLicenseWarningActivity(LicensePhase.Invalid)

            }

            LoginStatus.InvalidUserAttributes -> {
                val message = getString(R.string.failed_to_sign_in)
                // Signing out happens only from the alert's callback, after the user responds to
                // it.
                AlertUtility.showInvalidUserAttributesAlert(this, message) {
                    forceSignOut()
                }
            }

            LoginStatus.SSOSignInFail -> {
                val message = getString(R.string.failed_to_sign_in)
                AlertUtility.showSSOSignInFailAlert(this, message)
            }

            LoginStatus.SetupMFA -> {
               openSetupMFAActivity()
            }

            LoginStatus.VerifyMFACode -> {
                navController.safeNavigate(R.id.action_loginFragment_to_loginMFAFragment)
            }

            LoginStatus.AlertOtpInvalid -> {
                AlertUtility.showOtpInvalidAlert(this)
            }

            LoginStatus.AlertSwitchAccount -> {
                // The first callback signs in again as the linked account; the second keeps the
                // current account and completes sign-in with it.
                AlertUtility.showSwitchAccountAlert(this, mViewModel.remoteAccessFromEmail, mViewModel.remoteAccessEmail,
                    {
                        CoroutineScope(Dispatchers.Main).launch {
                            mViewModel.remoteAccessSignIn(true)
                        }
                    },
                    {
                        CoroutineScope(Dispatchers.Main).launch {
                            mViewModel.handleSignInSuccess()
                        }
                    }
                )
            }

            else -> {}
        }
    }


    private fun forceSignOut() {
        CoroutineScope(Dispatchers.Main).launch {
            val result = mViewModel.signOut()
            // The app restarts only if sign-out reports success; on failure the screen stays as it
            // is with no further message.
            if (result) {
                applicationManager.restart(this@LoginActivity)

            }
        }
    }


    private fun getRemoteAccessInfo(intent:Intent):RemoteAccessInfo? {
        val uri = intent.data
        if (uri != null) {
            val resellerEmail = getResellerEmail(uri)
            // A link with path /login/abc yields RemoteAccessInfo("abc", sourceEmail); a path of
            // just /login, or three segments, yields null.
            if (uri.pathSegments.size == 2 && uri.pathSegments[0] == "login") {
                return RemoteAccessInfo(uri.pathSegments[1], resellerEmail)
            }
        }
        return null
    }
    private fun getResellerEmail(uri:Uri): String? {
        try {
            // Uri.getQueryParameter throws for opaque (non-hierarchical) URIs; that case falls
            // through to null.
            return uri.getQueryParameter("sourceEmail")

        } catch (e:Throwable) {
            // a malformed uri yields no reseller email
        }
        return null
    }

    // Setup MFA Activity
    fun openSetupMFAActivity() {
        val intent = Intent(this, SetupMFAActivity::class.java)
        // The result comes back through setupMFAActivityResult, which finishes sign-in or signs
        // out.
        setupMFAActivityResult.launch(intent)
    }

}
