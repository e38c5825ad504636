/*
 * Supplies the navigation action from the data display screen to the data search screen, as
 * directions carrying no arguments.
 */
package com.telvelia.vortex.dataselect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.telvelia.vortex.R

class DataDisplayFragmentDirections private constructor() {
  companion object {
    public fun actionDataDisplayFragmentToDataSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dataDisplayFragment_to_dataSearchFragment)
  }
}
