/*
 * Lets ViewModelProvider build OrientationViewModel with the application, device and
 * ViewCellControl held by this factory.
 */
package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.singlechannel.ViewCellControl

class OrientationViewModelFactory(
    val application: Application,
    val device: DeviceItem,
    private val viewCellControl: ViewCellControl
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; the unchecked cast returns an OrientationViewModel for any
        // request.
        return OrientationViewModel(
            application, device, viewCellControl
        ) as T
    }
}
