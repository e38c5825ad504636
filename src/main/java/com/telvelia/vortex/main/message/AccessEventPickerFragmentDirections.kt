/*
 * Exposes two navigation actions out of the picker screen, neither with arguments: one goes to the
 * access event search screen and one to the message search screen. The constructor is private, so
 * callers use only the companion factories.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class AccessEventPickerFragmentDirections private constructor() {
  companion object {
    fun actionAccessEventPickerFragmentToAccessEventSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessEventPickerFragment_to_accessEventSearchFragment)

    fun actionAccessEventPickerFragmentToSearchMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessEventPickerFragment_to_searchMessageFragment)
  }
}
