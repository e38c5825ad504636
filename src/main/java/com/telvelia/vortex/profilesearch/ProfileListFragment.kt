package com.telvelia.vortex.profilesearch

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.compose.SearchResultAndButtonRow
import com.telvelia.vortex.databinding.FragmentProfileListBinding
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel

class ProfileListFragment : Fragment() {

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Activity-scoped, so other fragments of the same activity share this instance and it outlives
     * recreation of this fragment.
     */
    internal val profileSearchViewModel: ProfileSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentProfileListBinding>(
            inflater,
            R.layout.fragment_profile_list,
            container,
            false
        ).apply {
            this.mainViewModel = this@ProfileListFragment.mainViewModel
            // Without a lifecycle owner, LiveData expressions in the layout are never observed and
            // would not update.
            this.lifecycleOwner = this@ProfileListFragment
            this.outdatedFirmwareManager = OutdatedFirmwareManager
            // If the fragment is detached or the activity has no drawerLayout, the click does
            // nothing.
            profileSearchCollapsingToolbar.sideMenuButton.setOnDebounceClick {
                // Opens the side menu drawer of the hosting activity
                activity?.findViewById<DrawerLayout>(R.id.drawerLayout)
                    ?.openDrawer(Gravity.START)
            }
            composeView.setContent {
                // rememberSwipeRefreshState keeps one state object but resets isRefreshing to the
                // passed value on every recomposition.
                val swipeRefreshState = rememberSwipeRefreshState(profileSearchViewModel.profileListSwipeRefreshing.value)
                val resultText = profileSearchViewModel.profileListResultText.value
                // Swipe is disabled and onRefresh is empty, so users cannot pull to refresh; the
                // spinner only shows what profileListSwipeRefreshing holds.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    swipeEnabled = false,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(colorResource(id = R.color.surface02))
                    ) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                        )
                        SearchResultAndButtonRow(
                            searchResultText = resultText,
                            viewModeEnabled = false
                        )
                        // Remembered so the grid keeps its scroll position across recompositions.
                        val gridState = rememberLazyGridState()
                        FaceProfileGridView(
                            profileSearchViewModel = profileSearchViewModel,
                            lazyGridState = gridState,
                            onItemClick = { index ->
                                Analytics.track("profiles:enter_profile")
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ProfileDetailActivity::class.java
                                    ).apply {
                                        // The detail screen gets only this position, and the key
                                        // string must match the one ProfileDetailActivity reads.
                                        putExtra(
                                            "profileSearchResultIndex",
                                            index
                                        )
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
        return binding.root
    }
}
