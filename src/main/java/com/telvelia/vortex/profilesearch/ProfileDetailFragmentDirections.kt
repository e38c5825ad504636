/*
 * Supplies the NavDirections for the two navigation actions out of the profile detail screen. The
 * constructor is private, so only the companion's factory functions are called.
 */
package com.telvelia.vortex.profilesearch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class ProfileDetailFragmentDirections private constructor() {
    companion object {
        fun actionProfileDetailFragmentToProfileSearchFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileDetailFragment_to_profileSearchFilterFragment)

        fun actionProfileDetailFragmentToProfileDetailInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileDetailFragment_to_profileDetailInfoFragment)
    }
}
