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

/**
 * Re-search screen: a nav bar with close and search actions, a divider, then the deep search
 * results for the view model's current filter.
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
            backClick = onFinish,
            onSearchClick = onSearch
        )

        Divider(0.dp)

        // vm.filter must hold a value before this composes; the `!!` throws otherwise. The results
        // shown are the filtered list, and the tag and object type come from the same view model,
        // so the chips match that list.
        DeepSearch(
            isRefreshing = vm.isRefreshing,
            totalResults = vm.filteredResults,
            objectType = vm.filter.value!!.objectType,
            currentTag = vm.tag.value,
            onResearch = onResearch,
            onClickCard = onClickCard,
            onSelectTag = onSelectTag
        )
    }
}
