/*
 * Shows the device grids in a horizontal pager under a context forced into night mode, with a huge
 * virtual page count so the user can swipe either way without hitting an edge. Each virtual page
 * maps to a logical page by taking it modulo the number of logical pages. On a layout change, the
 * pager jumps to the virtual page that maps back to the view model's current page. Every page
 * settle reports the logical page through onPageChange.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelStoreOwner
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.multichannelv2.LayoutOption
import com.telvelia.vortex.multichannelv2.MultiChannelViewModelV2
import kotlin.math.ceil

@Composable
fun DevicePager(
    modifier: Modifier = Modifier,
    owner: ViewModelStoreOwner,
    devices: SnapshotStateList<DeviceItem>,
    layout: State<LayoutOption>, focusIndex: State<Int?>,
    viewModel: MultiChannelViewModelV2, singleView: Boolean, canScrollPage: Boolean, fullScreen: Boolean,
    onPageChange: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onItemDoubleClick: (Int) -> Unit,
    onGestureLeave: (Int) -> Unit
) {
    Log.e("compose", "compose DevicePager")
    val context = LocalContext.current
    //create night-mode context
    val config = Configuration(context.resources.configuration)
    // Clears the night-off flag and sets night-on, so resources looked up through newContext
    // resolve their night variants.
    config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_NO.inv()) or Configuration.UI_MODE_NIGHT_YES
    val newContext = context.createConfigurationContext(config)

    CompositionLocalProvider(LocalContext provides newContext) {
        //a large virtual page count lets the pager scroll both ways around the center page
        val realPageCount = 32767
        val realCenterPage = 16383
        val layoutCount = layout.value.count
        // With no devices there is still one logical page, which keeps every later modulo from
        // dividing by zero. For example, 7 devices with a layout count of 4 give ceil(1.75) = 2
        // pages.
        val logicPageCount = if (devices.isNotEmpty()) ceil(devices.count().toDouble() / layoutCount).toInt() else 1
        val pagerState = rememberPagerState(realCenterPage) { realPageCount }

        LaunchedEffect(layout.value) {
            Log.e("compose", "compose recv layout change")
            // Takes the center back to a multiple of logicPageCount, then adds the current page.
            // With 2 pages and current page 1, that is 16383 - 1 + 1 = 16383, and 16383 % 2 = 1.
            val pageIndex = viewModel.currentPage.intValue + realCenterPage - (realCenterPage % logicPageCount)
            if (pageIndex != pagerState.currentPage) {
                Log.e("compose", "DevicePager ???(${pagerState.currentPage}) scrollToAAA ${viewModel.currentPage.intValue}($pageIndex)")
                pagerState.scrollToPage(pageIndex)
            } else {
                Log.e("compose", "DevicePager ???(${pagerState.currentPage}) scrollToBBB ${viewModel.currentPage.intValue}($pageIndex)")
            }
        }

        // Keyed on logicPageCount, so the collector restarts and maps pages with the new count.
        LaunchedEffect(pagerState, logicPageCount) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onPageChange(page % logicPageCount)
            }
        }

        HorizontalPager(state = pagerState, modifier = modifier
            .background(colorResource(id = R.color.surface04)), userScrollEnabled = canScrollPage, key = {it}) { pageNumber ->
            Log.e("compose", "prepare DeviceGrid ${pageNumber}")
            val ctx = newContext
            val context = ctx.applicationContext
            DeviceGrid(context, owner, layout, logicPageCount, viewModel, pagerState, pageNumber, focusIndex, singleView, fullScreen, onItemClick, onItemDoubleClick, onGestureLeave)
        }
    }
}
