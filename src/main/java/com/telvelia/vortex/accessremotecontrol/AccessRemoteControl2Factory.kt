/*
 * Builds an AccessRemoteControl2 for the given device whatever modelClass is requested, so the
 * view model receives its constructor argument.
 */
package com.telvelia.vortex.accessremotecontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvelia.vortex.common.DeviceItem

class AccessRemoteControl2Factory(val device: DeviceItem) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccessRemoteControl2(device) as T
    }
}
