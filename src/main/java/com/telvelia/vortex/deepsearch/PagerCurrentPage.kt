/*
 * Lambda that reads the pager's current page, used as the snapshotFlow producer.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.foundation.pager.PagerState

class PagerCurrentPage(private val pagerState: PagerState): () -> Int {
    override fun invoke() = pagerState.currentPage
}
