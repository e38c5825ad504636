/*
 * Supplies the two navigation actions out of the access point picker, to the access point search
 * screen and to the search message screen; both are ActionOnlyNavDirections, so neither carries
 * arguments.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class AccessPointPickerFragmentDirections private constructor() {
  companion object {
    fun actionAccessPointPickerFragmentToAccessPointSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessPointPickerFragment_to_accessPointSearchFragment)

    fun actionAccessPointPickerFragmentToSearchMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessPointPickerFragment_to_searchMessageFragment)
  }
}
