/*
 * Builds the navigation action from the access event search screen back to the picker, carrying
 * the picker's required sourceFragment string.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class AccessEventSearchFragmentDirections private constructor() {
  data class ActionAccessEventSearchFragmentToAccessEventPickerFragment(
    val sourceFragment: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_accessEventSearchFragment_to_accessEventPickerFragment

    /**
     * Recomputed on each read: a new Bundle holding sourceFragment under the key that the picker's
     * args read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sourceFragment", this.sourceFragment)
        return result
      }
  }

  companion object {
    fun actionAccessEventSearchFragmentToAccessEventPickerFragment(sourceFragment: String):
        NavDirections = ActionAccessEventSearchFragmentToAccessEventPickerFragment(sourceFragment)
  }
}
