/*
 * Describes the navigation actions that leave the message search screen as NavDirections values,
 * each pairing an action ID with the argument Bundle a NavController needs. The class has a
 * private constructor and is used only through its companion factories, which return the
 * NavDirections interface.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class SearchMessageFragmentDirections private constructor() {
    /**
     * The three picker actions that take an argument store it as sourceFragment and expose it in a
     * Bundle under the same key; as data classes, two instances with the same source compare
     * equal.
     */
    data class ActionSearchMessageFragmentToAccessGroupPickerFragment(
        val sourceFragment: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchMessageFragment_to_accessGroupPickerFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sourceFragment", this.sourceFragment)
                return result
            }
    }

    data class ActionSearchMessageFragmentToAccessEventPickerFragment(
        val sourceFragment: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchMessageFragment_to_accessEventPickerFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sourceFragment", this.sourceFragment)
                return result
            }
    }

    data class ActionSearchMessageFragmentToAccessPointPickerFragment(
        val sourceFragment: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchMessageFragment_to_accessPointPickerFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sourceFragment", this.sourceFragment)
                return result
            }
    }

    /**
     * The factories hide the concrete types: the three picker actions need a sourceFragment
     * string, while the device and system event actions take none and use ActionOnlyNavDirections,
     * whose arguments Bundle is empty.
     */
    companion object {
        fun actionSearchMessageFragmentToAccessPointPickerFragment(
            sourceFragment: String
        ): NavDirections =
                ActionSearchMessageFragmentToAccessPointPickerFragment(sourceFragment)

        fun actionSearchMessageFragmentToAccessEventPickerFragment(
            sourceFragment: String
        ): NavDirections =
                ActionSearchMessageFragmentToAccessEventPickerFragment(sourceFragment)

        fun actionSearchMessageFragmentToAccessGroupPickerFragment(
            sourceFragment: String
        ): NavDirections =
                ActionSearchMessageFragmentToAccessGroupPickerFragment(sourceFragment)

        fun actionSearchMessageFragmentToDeviceEventPickerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_searchMessageFragment_to_deviceEventPickerFragment)

        fun actionSearchMessageFragmentToSystemEventPickerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_searchMessageFragment_to_systemEventPickerFragment)
    }
}
