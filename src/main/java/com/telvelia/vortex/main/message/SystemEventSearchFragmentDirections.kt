/*
 * Builds the navigation action from the system event search screen to the picker; the private
 * constructor leaves the companion factory as the only way to get it.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SystemEventSearchFragmentDirections private constructor() {
  companion object {
    fun actionSystemEventSearchFragmentToSystemEventPickerFragment(): NavDirections =
        ActionOnlyNavDirections(com.telvelia.vortex.R.id.action_systemEventSearchFragment_to_systemEventPickerFragment)
  }
}
