/*
 * Composes one pager page of the multi-channel grid by working out which slice of the view model's
 * device list the page shows and laying it out as rows and columns of cells. The pager page is
 * reduced to a logical page index. Each row and column slot then maps to a global channel index,
 * and a view cell control is prepared only when a device exists at that index. Focus, live-stream
 * and page-hidden flags are passed to DeviceGridItem as State objects, and the click, double-click
 * and gesture-leave callbacks report the global channel index back to the caller.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.multichannelv2.LayoutOption
import com.telvelia.vortex.multichannelv2.MultiChannelViewModelV2
import com.telvelia.vortex.singlechannel.StreamMode

@SuppressLint("UnrememberedMutableState")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeviceGrid(
    appContext: Context,
    owner: ViewModelStoreOwner,
    layout: State<LayoutOption>,
    logicPageCount: Int,
    viewModel: MultiChannelViewModelV2,
    pagerState: PagerState,
    realPage: Int,
    focusIndex: State<Int?>,
    singleView: Boolean,
    fullScreen: Boolean,
    onItemClick: (Int) -> Unit,
    onItemDoubleClick: (Int) -> Unit,
    onGestureLeave: (Int) -> Unit,
) {
    // Wraps the pager page onto the logical pages: with 3 logical pages, realPage 7 gives index 1.
    // logicPageCount must be nonzero, or the modulo throws.
    val realChannelIndex = realPage % logicPageCount
    "compose DeviceGrid $realChannelIndex currentPage:${pagerState.currentPage} Hash:$currentCompositeKeyHash".let {
        Log.e("compose", it)
    }
    // True while this page is not the pager's current page. remember keeps a single derived state,
    // so the hidden flag only changes when currentPage crosses realPage.
    val hideViewCell = remember {
        derivedStateOf { pagerState.currentPage != realPage }
    }
    // Status icons show on every layout except Channel16, and on Channel16 too when in full
    // screen.
    val blackBorder = layout.value !== LayoutOption.Channel16 || fullScreen
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .semantics(mergeDescendants = false) {
                // Exposes the testTag values below as resource ids for UI automation.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val count = layout.value.count
        // Read through a delegate, so a change in the view model's value recomposes the grid.
        val fitScreen by remember { viewModel.fitScreenWithRatio }
        repeat(layout.value.row) { r ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 4.dp, vertical = 0.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // With 3 columns, a count of 9, logical page 2, row 1 and column 2, the channel is
                // 3*1 + 2*9 + 2 = 23.
                repeat(layout.value.column) { c ->
                    // Position within the current page plus the offset of all channels on earlier pages
                    val channel = layout.value.column * r + realChannelIndex * count + c
                    // getOrNull returns null past the end of the list, so empty trailing slots on
                    // the last page get no control.
                    val item = viewModel.devices.getOrNull(channel)
                    val viewCellControl = if (item != null) {
                        viewModel.onPrepareViewCellControl(
                            appContext,
                            channel,
                            owner
                        )
                    } else {
                        null
                    }
                    val focusOn = derivedStateOf { focusIndex.value == channel }
                    val streamLive = derivedStateOf {
                        viewCellControl?.streamMode?.value == StreamMode.Live
                    }
                    val fisheye = item?.cameraType == CameraType.Fisheye
                    // Read directly rather than derived. It is true only for the focused cell
                    // while the timeline reports playback within the recording shadow.
                    val previousClip = focusIndex.value == channel
                            && viewModel.timelineControl.playbackWithinRecordingShadow()
                    // Keying by global channel ties each cell's composition state to its channel
                    // rather than to its slot position when the page or layout changes.
                    key(channel) {
                        DeviceGridItem(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f)
                                .testTag(if (focusOn.value) "focus" else channel.toString()),
                            fitScreenRatio = fitScreen || fisheye,
                            viewCellControl = viewCellControl,
                            hideViewCell = hideViewCell,
                            isFocus = focusOn,
                            isLive = streamLive,
                            showStatusIcon = blackBorder,
                            singleView = singleView,
                            playbackWithinRecordingShadow = previousClip,
                            onClick = { onItemClick(channel) },
                            onDoubleClick = { onItemDoubleClick(channel) },
                            onGestureLeave = { onGestureLeave(channel) },
                        )
                    }
                }
            }
        }
    }
}
