/*
 * Builds MapViewModel with its starting location; create ignores modelClass, so the factory must
 * only be asked for MapViewModel.
 */
package com.telvelia.vortex.createsite

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceSiteLocation

class MapViewModelFactory(
    private val application: Application,
    private val initSiteLocation: DeviceSiteLocation?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MapViewModel(application, initSiteLocation) as T
    }
}
