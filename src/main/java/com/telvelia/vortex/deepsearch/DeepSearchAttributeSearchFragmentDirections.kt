/*
 * Supplies navigation actions from the deep search attribute search screen as NavDirections
 * without arguments, one leading to the device picker and one to attribute selection.
 */
package com.telvelia.vortex.deepsearch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The constructor is private, so the class is only used through its companion functions.
 */
class DeepSearchAttributeSearchFragmentDirections private constructor() {
    companion object {
        fun actionDevicePickerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_devicePickerFragment)

        fun actionDeepSearchAttributeSearchFragmentToDeepSearchAttributeSelectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
    }
}
