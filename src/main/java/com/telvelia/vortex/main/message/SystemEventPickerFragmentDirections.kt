/*
 * Supplies argument-free NavDirections for the two actions leaving the event picker: one back to
 * the message search screen and one to the event search screen.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class SystemEventPickerFragmentDirections private constructor() {
  companion object {
    fun actionSystemEventPickerFragmentToSearchMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemEventPickerFragment_to_searchMessageFragment)

    fun actionSystemEventPickerFragmentToSystemEventSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemEventPickerFragment_to_systemEventSearchFragment)
  }
}
