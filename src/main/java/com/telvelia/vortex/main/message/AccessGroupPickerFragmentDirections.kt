/*
 * Supplies the two navigation actions out of the access group picker, to the access group search
 * screen and to the search message screen; both are ActionOnlyNavDirections, so neither passes
 * arguments.
 */
package com.telvelia.vortex.main.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class AccessGroupPickerFragmentDirections private constructor() {
  companion object {
    fun actionAccessGroupPickerFragmentToAccessGroupSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessGroupPickerFragment_to_accessGroupSearchFragment)

    fun actionAccessGroupPickerFragmentToSearchMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessGroupPickerFragment_to_searchMessageFragment)
  }
}
