package com.telvelia.vortex.main.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ConstraintLayoutScope.SearchDeviceListConstraintLayout2(
    onHelpersChanged: () -> Unit,
    results: State<*>,
    onGroupNameClick: Function1<*, Unit>,
    onDeviceMoreClick: Function1<*, Unit>,
    onDeviceClick: Function1<*, Unit>
) {
    // Capture the hash before reset() clears the helpers, so the check below compares this
    // composition's helpers with the previous one.
    val previousHelpersHashCode = helpersHashCode
    reset()

    // Rebuilt only when results or one of the callbacks changes.
    val content = remember(results, onGroupNameClick, onDeviceMoreClick, onDeviceClick) {
        SearchDeviceListContent(results, onGroupNameClick, onDeviceMoreClick, onDeviceClick)
    }
    LazyColumn(content = content)

    // Notify the layout when helper constraints changed during composition.
    if (helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
