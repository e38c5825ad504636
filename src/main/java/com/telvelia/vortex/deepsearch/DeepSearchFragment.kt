/*
 * Shows deep search results in a Compose view embedded in a data-binding layout whose collapsing
 * toolbar opens the activity drawer or launches an attribute search screen to pick a new filter.
 * All search state (filter, tag, results, refresh flag, exception) lives in an activity-scoped
 * view model, and the filter must already be set when the view is built or the search button is
 * pressed, because it is read with a non-null assertion. A filter returned from the search screen
 * is passed to onChangeFilter, and tag taps go to onSelectTag. Tapping a result card opens a
 * detail screen, and the research action opens a research screen, both keyed by the result id.
 */
package com.telvelia.vortex.deepsearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.compose.ExceptionDialog
import com.telvelia.vortex.databinding.FragmentDeepSearchBinding
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.model.FilterTag
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeepSearchFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    internal val deepSearchViewModel: DeepSearchViewModel by activityViewModels()

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val getFilter = registerForActivityResult(DeepSearchAttributeSearchActivity.GetFilter()) { filter ->
        onFilterResult(filter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = FragmentDeepSearchBinding.inflate(inflater, container, false).apply {
            this.mainViewModel = this@DeepSearchFragment.mainViewModel
            // Gives the binding a lifecycle, so bound expressions can observe live values while
            // this fragment is active.
            this.lifecycleOwner = this@DeepSearchFragment
            this.outdatedFirmwareManager = OutdatedFirmwareManager
            this.deepSearchCollapsingToolbar.sideMenuButton.setOnDebounceClick {
                this@DeepSearchFragment.onSideMenuButtonClick(it)
            }
            this.deepSearchCollapsingToolbar.search.visibility = View.VISIBLE
            this.deepSearchCollapsingToolbar.search.setOnDebounceClick {
                this@DeepSearchFragment.onSearchButtonClick(it)
            }
            this.composeView.setContent {

                val coroutineScope = rememberCoroutineScope()

                DeepSearch(
                    isRefreshing = this@DeepSearchFragment.deepSearchViewModel.deepSearchSwipeRefreshing,
                    results = this@DeepSearchFragment.deepSearchViewModel.results,
                    objectType = this@DeepSearchFragment.deepSearchViewModel.filter.value!!.objectType,
                    currentTag = this@DeepSearchFragment.deepSearchViewModel.tag.value,
                    onResearch = remember {
                        { result: DeepSearchResult ->
                            Analytics.track("deeps:research_click")
                            val intent = Intent(this.composeView.context, ResearchActivity::class.java).apply {
                                // The research screen gets the whole current filter plus the
                                // result id, while the card detail screen below gets only the id.
                                this.putExtra("deepSearchFilter", this@DeepSearchFragment.deepSearchViewModel.filter.value!!)
                                this.putExtra("deepSearchResultID", result.id)
                            }

                            this.composeView.context.startActivity(intent)
                        }
                    },
                    onClickCard = remember {
                        { result: DeepSearchResult ->
                            val intent = Intent(this.composeView.context, DeepSearchDetailActivity::class.java).apply {
                                this.putExtra("deepSearchResultID", result.id)
                            }
                            this.composeView.context.startActivity(intent)
                        }
                    },
                    onSelectTag = remember {
                        { tag: FilterTag ->
                            coroutineScope.launch {
                                this@DeepSearchFragment.deepSearchViewModel.onSelectTag(tag)
                            }
                        }
                    },
                )
                ExceptionDialog(exceptionState = this@DeepSearchFragment.deepSearchViewModel.exceptionState)
            }
        }

        return binding.root
    }

    fun onSideMenuButtonClick(view: View) {
        // Does nothing when the fragment is detached or when the activity has no DrawerLayout with
        // this id.
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
    }

    fun onSearchButtonClick(view: View) {
        // The current filter is handed to the search screen as its starting point, and a missing
        // filter throws here.
        val filter = deepSearchViewModel.filter.value!!
        getFilter.launch(filter)
    }

    private fun onFilterResult(filter: DeepSearchFilter?) {
        // A null result leaves the current filter and results unchanged.
        filter ?: return
        // This scope is not tied to the fragment's lifecycle, so onChangeFilter keeps running even
        // if the fragment is destroyed first.
        CoroutineScope(Dispatchers.Main).launch {
            deepSearchViewModel.onChangeFilter(filter)
        }
    }
}
