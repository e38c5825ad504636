package com.telvelia.vortex.accessdetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.telvelia.vortex.main.message.AccessControlDetail

@OptIn(ExperimentalFoundationApi::class)
class AccessControlThumbnailPagerItem(
    private val viewModel: AccessDetailViewModel,
    private val pagerState: PagerState,
    private val detail: AccessControlDetail
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // The page index passed in is not used. Both the view model's device index and the
        // thumbnail follow the pager's current page on each recomposition.
        viewModel.deviceIndex = pagerState.currentPage
        AccessControlThumbnail(detail, pagerState.currentPage)
    }
}
