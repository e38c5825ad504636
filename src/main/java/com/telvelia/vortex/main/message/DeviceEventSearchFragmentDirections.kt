/*
 * Builds a navigation action with no arguments for the move from the device event search screen to
 * the event picker.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class DeviceEventSearchFragmentDirections private constructor() {
    companion object {
        fun actionDeviceEventSearchFragmentToDeviceEventPickerFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_deviceEventSearchFragment_to_deviceEventPickerFragment)
        }
    }
}
