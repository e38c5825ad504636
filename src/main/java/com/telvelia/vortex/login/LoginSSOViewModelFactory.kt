/*
 * Builds LoginSSOViewModel from the given Application and LoginViewModel, so the SSO screen reads
 * the email from that LoginViewModel.
 */
package com.telvelia.vortex.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginSSOViewModelFactory(
    val application: Application,
    private val loginViewModel: LoginViewModel
) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("unchecked_cast")
    // create the SSO view model bound to the given LoginViewModel
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so the cast assumes callers request LoginSSOViewModel.
        return LoginSSOViewModel(application, loginViewModel) as T
    }
}
