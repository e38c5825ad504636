/*
 * Builds the navigation action from the access group search screen to the access group picker. It
 * carries sourceFragment in the arguments bundle under the key that
 * AccessGroupPickerFragmentArgs.fromBundle reads.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class AccessGroupSearchFragmentDirections private constructor() {
  data class ActionAccessGroupSearchFragmentToAccessGroupPickerFragment(
    val sourceFragment: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_accessGroupSearchFragment_to_accessGroupPickerFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sourceFragment", this.sourceFragment)
      return result
    }
  }

  companion object {
    fun actionAccessGroupSearchFragmentToAccessGroupPickerFragment(sourceFragment: String):
        NavDirections = ActionAccessGroupSearchFragmentToAccessGroupPickerFragment(sourceFragment)
  }
}
