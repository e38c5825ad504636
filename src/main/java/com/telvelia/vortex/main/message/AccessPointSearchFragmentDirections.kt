/*
 * Builds the navigation request for the search-to-picker action, carrying a sourceFragment string
 * argument.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class AccessPointSearchFragmentDirections private constructor() {
    private data class ActionAccessPointSearchFragmentToAccessPointPickerFragment(
        public val sourceFragment: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_accessPointSearchFragment_to_accessPointPickerFragment

        /**
         * Builds a new Bundle on every read, holding the value under the key "sourceFragment".
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sourceFragment", this.sourceFragment)
                return result
            }
    }

    public companion object {
        /**
         * The only way to get the action object, since both the outer constructor and the data
         * class are private.
         */
        public fun actionAccessPointSearchFragmentToAccessPointPickerFragment(sourceFragment: String):
                NavDirections = ActionAccessPointSearchFragmentToAccessPointPickerFragment(sourceFragment)
    }
}
