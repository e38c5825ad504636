/*
 * Lets a ViewModelProvider build LicenseWarningViewModel with the LicenseInfo it needs.
 */
package com.telvelia.vortex.licensewarning

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LicenseWarningViewModelFactory(
    val application: Application,
    val licenseInfo: LicenseInfo
): ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * Any requested class gets a LicenseWarningViewModel, unchecked-cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LicenseWarningViewModel(application, licenseInfo) as T
    }
}
