/*
 * Builds navigation directions for the picker's two outgoing actions, to the event search screen
 * and to the search message screen. Each direction is an ActionOnlyNavDirections that carries an
 * action id and no arguments.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class DeviceEventPickerFragmentDirections private constructor() {
  companion object {
    fun actionDeviceEventPickerFragmentToDeviceEventSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceEventPickerFragment_to_deviceEventSearchFragment)

    fun actionDeviceEventPickerFragmentToSearchMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceEventPickerFragment_to_searchMessageFragment)
  }
}
