package com.telvelia.vortex.accessdetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telvelia.vortex.main.message.AccessControlDetail

@OptIn(ExperimentalFoundationApi::class)
class AccessControlThumbnailPagerItem(
    private val viewModel: AccessDetailViewModel,
    private val pagerState: PagerState,
    private val detail: AccessControlDetail
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // The thumbnail shows the page index passed in. The view model's device index
        // follows the pager's current page whenever that page changes.
        LaunchedEffect(pagerState.currentPage) {
            viewModel.deviceIndex = pagerState.currentPage
        }
        AccessControlThumbnail(detail, index)
    }
}
