/*
 * Click handler for a search result entry. It stores the chosen index in the view model and then
 * opens the profile detail info screen.
 */
package com.telvelia.vortex.profilesearch

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.safeNavigate

class ProfileSearchRecordSelect(
    private val viewModel: ProfileSearchViewModel,
    private val fragment: Fragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // This runs before navigating, so the selected index is already set when the next screen
        // starts.
        viewModel.profileSearchRecordsSelectedIndex.value = index
        NavHostFragment.findNavController(fragment)
            .safeNavigate(R.id.action_profileDetailFragment_to_profileDetailInfoFragment)
    }
}
