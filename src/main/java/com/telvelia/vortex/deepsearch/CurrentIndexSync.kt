/*
 * Mirrors the pager's current page into an int state. The snapshot flow emits each time that page
 * changes, and run suspends until its coroutine is cancelled.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

private class CurrentIndexSync(
    private val pagerState: PagerState,
    private val currentIndex: MutableIntState
) {
    suspend fun run() {
        snapshotFlow(PagerCurrentPage(pagerState))
            .collect(CurrentIndexCollector(currentIndex))
    }
}
