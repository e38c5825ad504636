/*
 * Callback that logs a profile-search analytics event and then moves from the profile detail
 * screen to the search filter screen.
 */
package com.telvelia.vortex.profilesearch

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.extension.safeNavigate

class ProfileSearchNavigateAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        Analytics.track("profiles:search")
        // The analytics event is recorded first, before navigation is attempted.
        NavHostFragment.findNavController(fragment).safeNavigate(R.id.action_profileDetailFragment_to_profileSearchFilterFragment)
    }
}
