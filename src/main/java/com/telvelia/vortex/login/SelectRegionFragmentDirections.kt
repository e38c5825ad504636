/*
 * Supplies the navigation action from region selection to organization creation as argument-free
 * NavDirections; the private constructor leaves only the companion factory.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class SelectRegionFragmentDirections private constructor() {
    companion object {
        fun actionSelectRegionFragmentToCreateOrganizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectRegionFragment_to_createOrganizationFragment)
    }
}
