/*
 * Supplies AccountViewModel instances built from the application and account given to the factory;
 * create does not inspect modelClass and casts each new instance to the requested type.
 */
package com.telvelia.vortex.settings

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvelia.vortex.common.UserInfo

class AccountViewModelFactory(val application: Application, val account: UserInfo)
    : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountViewModel(application, account) as T
    }
}
