/*
 * Renders the multi-channel popup as a bottom sheet. MainPopupMenu reads which menu the view model
 * has selected and composes the matching menu body inside PopupMenu, routing each menu's callbacks
 * back to view model actions. PopupMenu shows a Material 3 modal bottom sheet while the view
 * model's showBottomSheet boolean is true and clears that same state on dismiss, so the view model
 * and the sheet share one flag. Menus that need a current device close the menu when none is set.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.multichannelv2.LayoutOption
import com.telvelia.vortex.multichannelv2.MultiChannelViewModelV2

@Composable
fun MainPopupMenu(viewModel: MultiChannelViewModelV2) {
    Log.e("TEST", "compose Main PopupMenu")
    PopupMenu(
        show = viewModel.showBottomSheet,
    ) {
        // The else branch composes nothing, so any other menu value gives an empty sheet body if
        // the sheet is showing.
        when (viewModel.menu) {
            MultiChannelViewModelV2.Menu.ChangeLayout -> {
                ChangeLayoutMenu(
                    LayoutOption.entries.toTypedArray(),
                    viewModel.currentLayout.value,
                    {
                        // The chosen layout's analyticsValue is tracked before the view model
                        // applies the change.
                        Analytics.track("view:change_layout", mapOf("type" to it.analyticsValue))
                        viewModel.changeLayout(it)
                    }
                )
            }

            MultiChannelViewModelV2.Menu.Settings -> {
                SettingsMenu(
                    title = viewModel.headerTitle.value,
                    fitScreen = viewModel.fitScreenWithRatio,
                    onCheckedChange = { viewModel.setFitScreenWithRatio(it) }
                )
            }

            MultiChannelViewModelV2.Menu.SingleViewSettings -> {
                val device = viewModel.currentDevice
                // With no current device, closeMenu is called during composition and nothing is
                // drawn in the sheet for this pass.
                if (device == null) {
                    viewModel.closeMenu()
                } else {
                    SingleViewSettingsMenu(
                        device = device,
                        fitScreen = viewModel.fitScreenWithRatio,
                        onFitScreenChanged = { viewModel.setFitScreenWithRatio(it) },
                        onVideoQualityClick = { viewModel.popupVideoQualityMenu() },
                        onDeviceSettingsClick = { viewModel.openDeviceSettings() },
                        onDeviceInfoClick = { viewModel.openDeviceInfo() },
                        onDeviceMoveToClick = { viewModel.openDeviceMoveTo() }
                    )
                }
            }

            MultiChannelViewModelV2.Menu.VideoQuality -> {
                // This menu needs a focused cell; the !! throws NullPointerException if
                // focusViewCellControl holds null when VideoQuality is selected.
                val viewControl = viewModel.focusViewCellControl.value!!
                VideoQualityMenu(
                    viewCellControl = viewControl,
                    onItemClick = { videoQField ->
                        viewModel.closeMenu()
                        viewControl.changeVideoQualityTo(videoQField)
                    }
                )
            }

            MultiChannelViewModelV2.Menu.AddArchive -> {

                val toggle = FeatureToggle.shared()
                val device = viewModel.currentDevice

                // Both toggles are queried with the device before its null check, so they receive
                // null when no device is current.
                val exportEnabled = toggle.export(device)
                val archiveEnabled = toggle.archive(device)
                // Closing and drawing are separate checks, e.g. device present with export false
                // and archive false: closeMenu runs and AddArchiveMenu is still composed in this
                // pass with both flags false.
                if (device == null || (!exportEnabled && !archiveEnabled)) {
                    viewModel.closeMenu()
                }
                if (device != null) {
                    AddArchiveMenu(
                        title = device.name,
                        supportExport = exportEnabled,
                        supportArchive = archiveEnabled,
                        onExportClick = { viewModel.openExportVideoActivity() },
                        onArchiveClick = { viewModel.openArchiveActivity() }
                    )
                }
            }

            MultiChannelViewModelV2.Menu.PlaybackSpeed -> {
                // The selected speed comes from the focused cell's playbackSpeed, so this branch
                // has the same non-null focus requirement as VideoQuality.
                PlaybackSpeedMenu(
                    options = viewModel.supportPlaybackSpeed,
                    selected = viewModel.focusViewCellControl.value!!
                        .playbackSpeed.floatValue,
                    onClick = {
                        viewModel.setPlaybackSpeed(it)
                    }
                )
            }

            MultiChannelViewModelV2.Menu.TimelineInfo -> {
                TimelineInfoMenu()
            }

            MultiChannelViewModelV2.Menu.FisheyeDewarpMode -> {
                FisheyeDewarpMenu(
                    onItemClick = { dewarpMode ->
                        viewModel.setFisheyeDewarpMode(dewarpMode)
                    }
                )
            }

            else -> {}
        }
    }
}

@Composable
fun MenuTitle(title: String) {
    // Fills the sheet width, with 16dp padding at the start and bottom and 20sp text in the text01
    // color.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, bottom = 16.dp),
        text = title,
        color = colorResource(id = R.color.text01),
        fontSize = 20.sp
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PopupMenu(
    show: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The state passed on first composition is kept across recompositions
    var showBottomSheet by remember { show }
    // The sheet is only composed while the flag is true; setting it false removes the sheet on the
    // next recomposition.
    if (showBottomSheet) {
        // Dismissing writes false through the delegate into the remembered MutableState, which is
        // the object the caller passed in, so the caller sees the sheet as closed.
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            containerColor = colorResource(id = R.color.drop_surface01),
            content = content
        )
    }
}
