/*
 * Shows a search bar above a list and filters the list as the query changes. The query lives in
 * one state object that the search bar, the filtering step and the empty-list view all read. Items
 * pass through the caller's filter to the shared List composable. When that list has nothing to
 * show, the empty view changes its picture, message and layout depending on whether a search is
 * active.
 */
package com.telvelia.vortex.compose.search

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.Item

/**
 * The filter is called with each item and the current query; the optional onRefresh and the item
 * content are passed straight to List unchanged.
 */
@Composable
fun <T : Item> SearchList(
    @StringRes searchHint: Int,
    items: List<T>,
    filter: (item: T, query: String) -> Boolean,
    onRefresh: ((onComplete: () -> Unit) -> Unit)? = null,
    @StringRes emptyText: Int = R.string.empty,
    itemContent: @Composable (LazyItemScope.(item: T) -> Unit),
) {
    // Held in this composable and handed as a state object to SearchBar2, so every reader sees the
    // same query.
    val query = remember { mutableStateOf("") }
    // derivedStateOf recomputes only when a state it reads changes, here query, so filtering runs
    // per query edit; remember rebuilds it when items or filter change.
    val results = remember(items, filter) {
        derivedStateOf {
            // Only the exact empty string counts as not searching, so a query of a single space
            // still runs the filter.
            if (query.value.isEmpty()) { // Not searching
                items
            } else {
                // Runs the filter once per item on each recompute; for example, five items with
                // two matches yield a two-item list.
                items.filter { filter(it, query.value) }
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Receives the query state holder itself rather than its current string.
        com.telvelia.vortex.compose.search.SearchBar2(
            query,
            stringResource(searchHint),
        )
        Divider(0.dp)
        // Gets the filtered results, so an empty list can come from an empty source or from a
        // query that matched nothing.
        com.telvelia.vortex.compose.List(
            items = results.value,
            onRefresh = onRefresh,
            emptyContent = {
                val isSearching = query.value.isNotEmpty()
                val contentModifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.surface02))
                val icon = if (isSearching) {
                    // With query "xy" and no matches this picks the search illustration,
                    // No_search_results at 16sp, aligned to the top with 36dp padding; an empty
                    // query gives the list illustration and emptyText at 20sp, centred.
                    R.drawable.illustration_search_dark
                } else {
                    R.drawable.illustration_list_dark
                }
                val text = if (isSearching) {
                    R.string.No_search_results
                } else {
                    emptyText
                }
                val textSizeSp = if (isSearching) {
                    16.sp
                } else {
                    20.sp
                }
                val verticalArrangement = if (isSearching) {
                    Arrangement.Top
                } else {
                    Arrangement.Center
                }
                val optionalTopPadding = if (isSearching) {
                    Modifier.padding(top = 36.dp)
                } else {
                    Modifier
                }
                Column(
                    modifier = contentModifier then optionalTopPadding,
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Tinted with icon02, so both illustrations show in the same colour.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "",
                        modifier = Modifier.size(100.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.icon02)),
                    )
                    Text(
                        text = stringResource(text),
                        modifier = Modifier,
                        color = colorResource(R.color.text01),
                        fontSize = textSizeSp,
                    )
                }
            },
            itemContent = itemContent,
        )
    }
}
