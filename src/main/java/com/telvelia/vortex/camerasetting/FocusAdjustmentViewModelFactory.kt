/*
 * Supplies a FocusAdjustmentViewModel built from the application, device and view cell control
 * held here, which the default factory cannot pass to a constructor.
 */
package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.singlechannel.ViewCellControl

class FocusAdjustmentViewModelFactory(
    val application: Application,
    val device: DeviceItem,
    private val viewCellControl: ViewCellControl
) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked: every call returns this view model cast to T.
        return FocusAdjustmentViewModel(
            application,
            device,
            viewCellControl
        ) as T
    }
}
