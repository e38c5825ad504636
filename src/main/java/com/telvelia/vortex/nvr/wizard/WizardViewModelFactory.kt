/*
 * Builds a WizardViewModel for the given device, letting ViewModelProvider create a view model
 * that needs a DeviceItem constructor argument.
 */
package com.telvelia.vortex.nvr.wizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceItem

class WizardViewModelFactory(private val device: DeviceItem): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (WizardViewModel(device) as T)
    }
}
