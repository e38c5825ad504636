/*
 * Runs a re-search screen for one earlier deep-search result. onCreate reads a filter and a result
 * ID from the intent and looks the result up in the shared DeepSearchManager. It then seeds
 * ResearchViewModel with the filter, the tag and the target, and shows a NavHost with a list
 * destination and a detail destination that share the view model. The search button opens the
 * attribute picker through getFilter, and the picked filter reaches the view model through
 * onFilterPicked. A card tap stores an index into filteredResults in detailIndex before
 * navigating, so the detail screen pages through that same list.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.NavBarCloseWithSearch
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.model.FilterTag
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.compose.ExceptionDialog
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own and sends every user action to the callbacks the activity passes in.
 */
@Composable
fun Research(
    vm: ResearchViewModel,
    onFinish: () -> Unit,
    onSearch: () -> Unit,
    onResearch: (DeepSearchResult) -> Unit,
    onClickCard: (DeepSearchResult) -> Unit,
    onSelectTag: (FilterTag) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavBarCloseWithSearch(
            title = stringResource(id = R.string.Re_search),
            onClose = onFinish,
            onSearch = onSearch
        )

        Divider(0.dp)

        // filter.value!! throws if no filter is set, so onCreate must assign vm.filter before
        // setContent composes this.
        DeepSearch(
            isRefreshing = vm.isRefreshing,
            results = vm.filteredResults,
            objectType = vm.filter.value!!.objectType,
            currentTag = vm.tag.value,
            onResearch = onResearch,
            onClickCard = onClickCard,
            onSelectTag = onSelectTag
        )
    }
}

class ResearchActivity : BaseActivity() {
    private val deepSearchManager = DeepSearchManager.shared()

    val vm by viewModels<ResearchViewModel>()

    /**
     * This is registered in a property initializer so registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    val getFilter: ActivityResultLauncher<DeepSearchFilter> =
        registerForActivityResult(DeepSearchAttributeSearchActivity.GetFilter()) { filter ->
            onFilterPicked(this, filter)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When a crash is detected, the method returns right after super.onCreate and never sets
        // any content.
        if (BaseActivity.isDetectCrash) return

        // On API 33 and above the filter is read through IntentExtras, and below that through the
        // deprecated getParcelableExtra with the key "deepSearchFilter". A missing filter finishes
        // the activity.
        @Suppress("DEPRECATION")
        val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getDeepSearchFilter(intent) as DeepSearchFilter?
        } else {
            intent.getParcelableExtra<DeepSearchFilter>("deepSearchFilter")
        } ?: run {
            finish()
            return
        }

        val resultID = intent.getStringExtra("deepSearchResultID") ?: run {
            finish()
            return
        }
        // find returns a position into deepSearchManager.results, or null for an unknown ID. Any
        // missing piece finishes the activity and returns before setContent.
        val position = deepSearchManager.find(resultID) ?: run {
            finish()
            return
        }
        val result = deepSearchManager.results[position]

        vm.filter.value = filter.copy(isResearch = true)
        vm.tag.value = vm.filter.value!!.getTag()
        vm.target.value = result

        setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()

            NavHost(navController = navController, startDestination = "research") {
                composable("research") {
                    Research(
                        vm,
                        { finish() },
                        { getFilter.launch(vm.filter.value!!) },
                        { result ->
                            scope.launch {
                                Analytics.track("deeps:research_click")
                                vm.research(result)
                            }
                        },
                        { result ->
                            val index = vm.filteredResults.indexOfFirst { it.id == result.id }
                            if (index >= 0) {
                                vm.detailIndex.intValue = index
                                navController.navigate("research/detail")
                            }
                        },
                        { tag -> vm.onSelectTag(tag) }
                    )
                }
                composable("research/detail") {
                    DeepSearchDetail(
                        vm.filteredResults,
                        vm.detailIndex,
                        { navController.popBackStack("research", false) }
                    )
                }
            }

            ExceptionDialog(vm.exceptionState)

            // The initial research for the intent's result runs only once, also across recreation
            val completed = rememberSaveable { mutableStateOf(false) }
            // If the activity is recreated before research finishes, completed is still false and
            // the initial research runs again.
            if (completed.value) return@setContent
            LaunchedEffect(Unit) {
                vm.research(result)
                completed.value = true
            }
        }
    }

    companion object {
        internal fun onFilterPicked(activity: ResearchActivity, filter: DeepSearchFilter?) {
            // A null filter, for example from a cancelled picker, is ignored.
            filter ?: return

            // onChangeFilter runs on the main dispatcher in a new CoroutineScope, which is not
            // tied to the activity's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                activity.vm.onChangeFilter(filter)
            }
        }
    }
}
