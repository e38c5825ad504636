/*
 * Builds CreateSiteViewModel with the application, the supplied DeviceManager and a new
 * PreferenceWrapper.
 */
package com.telvelia.vortex.createsite

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.PreferenceWrapper

class CreateSiteModelFactory(
    private val application: Application,
    private val deviceManager: DeviceManager
) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so the cast holds only when CreateSiteViewModel is requested.
        return CreateSiteViewModel(application, deviceManager, PreferenceWrapper()) as T
    }
}
