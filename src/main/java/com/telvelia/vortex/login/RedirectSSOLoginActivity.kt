/*
 * Runs an Amplify Auth social web-UI sign-in for the provider named in the "provider" extra and
 * reports the outcome to the caller as the activity result. Control leaves for the web page and
 * comes back either as a new intent with the vortex scheme, which is handed to Amplify to complete
 * sign-in, or as a plain resume. waitForSuccessCallback tracks which: onStop sets it true, a
 * redirect sets it false, and onResume finishes while it is still true. Success returns RESULT_OK
 * and handled failures return RESULT_CANCELED.
 */
package com.telvelia.vortex.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.core.Amplify

class RedirectSSOLoginActivity : ComponentActivity() {
    private val tag = "LoginSSOActivity"
    /**
     * Null until the first onStop, true while away on the web page with no redirect yet, false
     * once the redirect has arrived.
     */
    private var waitForSuccessCallback: Boolean? = null
    fun onSignInSuccess(result: AuthSignInResult) {
        Log.d(tag, "Sign in OK: $result")
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onSignInFailure(e: AuthException) {
        Log.e(tag, "Sign in failed: $e")
        checkAuthExceptionType(e)
    }

    private fun checkAuthExceptionType(exception: AuthException) {
        // Failures whose cause message mentions server_error return the reason under
        // ssoLoginErrorType; any other failure after the redirect ends here without one, since
        // onResume no longer finishes this activity once the redirect arrived.
        if (exception.cause?.message?.contains("server_error") == true) {
            val intent = Intent()
            intent.putExtra("ssoLoginErrorType", "server_error")
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        } else if (waitForSuccessCallback == false) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no provider extra, sign-in never starts and the activity stays open with no result
        // set.
        val provider = intent.getStringExtra("provider") ?: return
        Amplify.Auth.signInWithSocialWebUI(
            AuthProvider.custom(provider),
            this,
            { result -> onSignInSuccess(result) },
            { exception -> onSignInFailure(exception) }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onNewIntent runs before onResume, so clearing the flag here stops onResume from
        // finishing before Amplify's success or failure callback reports.
        if (intent.data?.scheme == "vortex") {
            waitForSuccessCallback = false
            Amplify.Auth.handleWebUISignInResponse(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returned after leaving for the web sign-in without a redirect back
        if (waitForSuccessCallback == true) {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        waitForSuccessCallback = true
    }
}
