/*
 * Passes the Application and a nullable RemoteAccessInfo into LoginViewModel, which the default
 * AndroidViewModelFactory cannot supply.
 */
package com.telvelia.vortex.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// using custom factory to assign parameter RemoteAccessInfo
class LoginViewModelFactory(
    private val application: Application,
    private val remoteAccessInfo: RemoteAccessInfo?,
) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a LoginViewModel whatever class is requested, and remoteAccessInfo is passed on
        // even when it is null.
        return LoginViewModel(application, remoteAccessInfo) as T
    }
}
