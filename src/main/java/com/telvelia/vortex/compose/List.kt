/*
 * Shows items in a pull-to-refresh lazy column, or the caller's empty placeholder when there are
 * no items. The caller's refresh function receives a completion callback: the spinner flag is set
 * before the call and cleared only when that callback runs. The same refresh path also runs once
 * on first composition.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.telvelia.vortex.R

@Composable
fun <T : Item> List(
    items: List<T>,
    onRefresh: ((() -> Unit) -> Unit)? = null,
    emptyContent: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit
) {
    var isRefreshing by remember { mutableStateOf(false) }
    // The swipe state is rebuilt from isRefreshing on each recomposition, so flipping the flag
    // shows or hides the indicator.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            onRefresh?.let {
                isRefreshing = true
                // If the caller never invokes this callback, the indicator stays visible.
                it { isRefreshing = false }
            }
        },
        swipeEnabled = onRefresh != null
    ) {
        if (items.isEmpty()) {
            emptyContent()
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.surface02)),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each item's id is its key, so ids must be unique within items, because Compose
                // rejects duplicate keys in a lazy list.
                items(items.size, key = { items[it].id }) {
                    itemContent(items[it])
                }
            }
        }
    }
    onRefresh?.let { refresh ->
        // Trigger the first load once; the flag survives recreation.
        var initialized by rememberSaveable { mutableStateOf(false) }
        if (!initialized) {
            LaunchedEffect(Unit) {
                isRefreshing = true
                // initialized becomes true only when the load completes, so an unfinished first
                // load runs again the next time this branch is composed.
                refresh { initialized = true; isRefreshing = false }
            }
        }
    }
}
