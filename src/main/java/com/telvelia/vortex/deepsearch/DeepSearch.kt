/*
 * Renders a result screen: a filter row with a result count above a grid of result cards split
 * into day sections under sticky headers. The results list and refresh flag come from the caller.
 * The grouping and the count text are derived from the list, so they are rebuilt when its contents
 * change. Card clicks, re-search requests and tag choices are only passed back through the
 * callbacks.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.telvelia.vortex.R
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.model.FilterTag
import com.telvelia.vortex.deepsearch.schema.ObjectType

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeepSearch(
    isRefreshing: MutableState<Boolean>,
    results: SnapshotStateList<DeepSearchResult>,
    objectType: ObjectType,
    currentTag: FilterTag,
    onResearch: (DeepSearchResult) -> Unit,
    onClickCard: (DeepSearchResult) -> Unit,
    onSelectTag: (FilterTag) -> Unit,
) {
    // Results grouped by their day, each group shown under a sticky header
    val resultsGroupBy by remember {
        derivedStateOf {
            // groupBy keeps keys in first-seen order, so sections follow the list's own order and
            // no sorting happens here; an empty list yields no sections.
            results.groupBy {
                it.ymd
            }
        }
    }

    val countText = remember {
        derivedStateOf {
            // Examples: 0 gives "0 result", 1 gives "1 result", 2 gives "2 results", 1000 gives
            // "1000 results", 1001 gives "1000+ results".
            when {
                results.size > 1000 -> "1000+ results"
                results.size == 0 || results.size == 1 -> "${results.size} result"
                else -> "${results.size} results"
            }
        }
    }

    // Swiping is disabled and onRefresh does nothing, so the indicator only mirrors isRefreshing,
    // which the caller toggles.
    SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = isRefreshing.value),
        onRefresh = {}, modifier = Modifier.fillMaxSize(), swipeEnabled = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.surface02)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            FilterRow(objectType, currentTag, countText, onSelectTag)

            val state = rememberLazyGridState()

            // Adaptive fits as many columns of at least 156dp as the width allows: a 360dp screen
            // leaves 328dp after padding, which holds exactly two columns plus the 16dp gap.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(156.dp),
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                state = state,
                contentPadding = PaddingValues(
                    start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp
                ),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                for (section in resultsGroupBy) {
                    // Header keys (days) and card keys (ids) share one key space, so each must be
                    // unique across the whole grid.
                    stickyHeader(key = section.key) {
                        DSHeader(section.key)
                    }
                    items(
                        items = section.value,
                        key = { item -> item.id },
                    ) { item ->
                        DSCard(item, { onClickCard(item) }, { onResearch(item) })
                    }
                }
            }
        }
    }
}
