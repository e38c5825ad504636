/*
 * Builds the timeline control panel for the multi-channel view in Jetpack Compose. ControlPanel
 * reads state from MultiChannelViewModelV2, its timeline control, and the focused cell's view-cell
 * and message controls. It derives visibility and enable flags from that state and stacks the
 * pager, date-time, playback, timeline and event bars in a column, passing view-model calls as
 * click lambdas. ImageIcon and TextIcon are icons that run their click only when enabled, and they
 * take their color from the four helpers according to fullScreen and enable.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.compose.clickable2
import com.telvelia.vortex.multichannelv2.MultiChannelViewModelV2
import com.telvelia.vortex.singlechannel.StreamMode

@Composable
fun ControlPanel(
    modifier: Modifier = Modifier,
    viewModel: MultiChannelViewModelV2,
    singleView: Boolean,
    singleViewOnly: Boolean
) {
    val currentDevice = viewModel.currentDevice
    // hasDevice is false when no device is focused, when its type is unknownDevice, or when it is
    // a camera and the organization is on the free plan. For example, a camera on the free plan
    // gives false, which turns off isPlayback, prev/next and the event-only button.
    val hasDevice = currentDevice != null && !(currentDevice.thingType == DeviceType.unknownDevice || (currentDevice.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()))

    /// Data
    val toggle = FeatureToggle.shared()
    val canPlayback = viewModel.canPlayback.value
    val timelineControl = viewModel.timelineControl
    val indicatorDateTime = timelineControl.indicatorDateTime
    val recordingInfoList = timelineControl.recordingInfoList
    val info = timelineControl.info
    val isExpanded = viewModel.controlPanelExpanded.value
    val viewCellControl = viewModel.focusViewCellControl.value
    // With no focused cell the safe-call chain yields null, so isPlayback is false rather than
    // failing.
    val isPlayback = (hasDevice && viewCellControl?.streamMode?.value == StreamMode.Playback)
    // When no cell is focused, the play button is shown and the speed falls back to 1.0.
    val showPlayButton = viewCellControl?.showPlayButton?.value ?: true
    val playbackSpeed = viewCellControl?.playbackSpeed?.floatValue ?: 1.0f
    val messageControl = viewModel.focusMessageControl
    val messageRanges = messageControl.messageRanges
    val haveMessages = hasDevice && messageControl.haveMessages.value
    val eventOnlyMode = messageControl.eventOnlyMode.value
    val hasPreviousMessageRange = messageControl.hasPreviousMessageRange.value
    val hasNextMessageRange = messageControl.hasNextMessageRange.value
    // In event-only mode, a step button appears only when a message range exists in that
    // direction; outside it, both show whenever there is a device. For example, eventOnlyMode true
    // with hasPreviousMessageRange false gives showPrev false.
    val showPrev = hasDevice && (!eventOnlyMode || hasPreviousMessageRange)
    val showNext = hasDevice && (!eventOnlyMode || hasNextMessageRange)
    val enableZoomOut = timelineControl.enableZoomOut.value
    val enableZoomIn = timelineControl.enableZoomIn.value
    val totalPage = viewModel.totalPage
    val currentPage = viewModel.currentPage
    val latestRecordingTime = timelineControl.latestRecordingTime
    // Archive is enabled if either the export or the archive toggle allows the device;
    // currentDevice may be null here.
    val enableArchive = (toggle.export(currentDevice) || toggle.archive(currentDevice))
    val showThumbnail = timelineControl.showThumbnail
    val thumbnailFilePathName = timelineControl.thumbnailFilePathName

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is black in single view, otherwise surface04. The last argument caps the
        // visible page dots at five, so 8 pages give 5 and 3 pages give 3.
        if (!singleViewOnly) {
            PagerIndicatorBar(
                Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(colorResource(if (singleView) R.color.black else R.color.surface04)),
                totalPage.intValue,
                currentPage.intValue,
                if (totalPage.intValue > 5) 5 else totalPage.intValue
            )
        }

        // Without playback rights, the whole timeline UI is skipped, and only the plain date-time
        // string is shown in grid view.
        if (canPlayback) {
            // The date-time bar, which carries the expand toggle, exists only in grid view. Single
            // view therefore shows the playback and event bars regardless of isExpanded.
            if (!singleView) {
                DateTimeControlBar(
                    indicatorDateTime.value,
                    isExpanded,
                    { viewModel.clickDateTimePicker() },
                    { viewModel.toggleExpandPanelButton() }
                )
            }
            if (isExpanded || singleView) {
                PlaybackControlBar(
                    isPlayback,
                    showPrev,
                    showNext,
                    showPlayButton,
                    playbackSpeed,
                    { viewModel.popupPlaybackSpeedMenu() },
                    { viewModel.clickBackward10Button() },
                    { viewModel.clickPlayPauseButton() },
                    { viewModel.clickForward10Button() },
                    { viewModel.startLiveStreaming() }
                )
            }
            // The timeline is always shown while playback is allowed. It receives the
            // indicatorDateTime holder itself, not its current value, and forwards pointer input
            // to timelineControl.
            TimelineBar(
                indicatorDateTime,
                recordingInfoList,
                messageRanges,
                info,
                { viewModel.timelineControl.onPointerInput(it) },
                false,
                eventOnlyMode,
                latestRecordingTime.value,
                showThumbnail,
                thumbnailFilePathName
            )
            if (isExpanded || singleView) {
                // The event-only button depends on haveMessages, which already requires a device.
                // The previous/next flags are passed unfiltered, unlike showPrev and showNext.
                EventControlBar(
                    enableEventOnlyButton = haveMessages,
                    eventOnlyMode = eventOnlyMode,
                    hasPreviousMessage = hasPreviousMessageRange,
                    hasNextMessage = hasNextMessageRange,
                    enableArchive = enableArchive,
                    enableZoomOut = enableZoomOut,
                    enableZoomIn = enableZoomIn,
                    singleView = singleView,
                    fullScreen = false,
                    { viewModel.popupTimelineInfoMenu() },
                    { viewModel.clickArchiveButton() },
                    { viewModel.toggleEventOnlyMode() },
                    { viewModel.clickPreviousMessageRange() },
                    { viewModel.clickNextMessageRange() },
                    { viewModel.clickZoomOutButton() },
                    { viewModel.clickZoomInButton() },
                )
            }
        } else {
            if (!singleView) {
                DateTimeString(indicatorDateTime.value)
            }
        }
    }
}

/**
 * The caller's modifier comes first, then fillMaxHeight, so the icon fills the row height and
 * ContentScale.Fit keeps its aspect ratio.
 */
@SuppressLint("ModifierParameter")
@Composable
fun ImageIcon(
    @DrawableRes resID: Int,
    enable: Boolean = true,
    fullScreen: Boolean = false,
    testTag: String = "",
    contentDescription: String = "",
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val painter = painterResource(resID)
    val imageModifier = modifier
        .fillMaxHeight()
        .testTag(testTag)
        .clickable2 { if (enable) onClick.invoke() }
    // The tint pairs fullScreen with enable: for example, fullScreen false and enable false gives
    // icon01.
    val tint = if (fullScreen) fullScreenImageIconColor(enable) else imageIconColor(enable)
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = imageModifier,
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(tint)
    )
}

/**
 * Each helper maps enable to one of two color resources; the fullScreen variants are used only
 * when a caller passes fullScreen true.
 */
@Composable
fun fullScreenImageIconColor(enable: Boolean): Color {
    return if (enable) colorResource(R.color.icon05) else colorResource(R.color.icon30)
}

@Composable
fun fullScreenTextIconColor(enable: Boolean): Color {
    return if (enable) colorResource(R.color.white) else colorResource(R.color.text06)
}

@Composable
fun imageIconColor(enable: Boolean): Color {
    return if (enable) colorResource(R.color.icon15) else colorResource(R.color.icon01)
}
@Composable
fun textIconColor(enable: Boolean): Color {
    return if (enable) colorResource(R.color.text01) else colorResource(R.color.text06)
}

/**
 * Uses the same gating as ImageIcon: onClick fires only when enable is true, and the text color
 * follows fullScreen and enable through the text helpers.
 */
@SuppressLint("ModifierParameter")
@Composable
fun TextIcon(
    title: String = "0.25x",
    enable: Boolean = true,
    fullScreen: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val commonModifier = modifier
        .clickable2 { if (enable) onClick.invoke() }
    // A disabled text icon uses text06 in both modes; only the enabled color differs, white versus
    // text01.
    val color = if (fullScreen) fullScreenTextIconColor(enable) else textIconColor(enable)

    Text(
        text = title,
        modifier = commonModifier,
        color = color,
        fontSize = 18.sp,
    )
}

/**
 * Renders the drag head, the playback bar and the event bar with fixed values, and no view model.
 */
@Preview(showBackground = true)
@Composable
fun PreviewControlPanel() {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The drag head image is centered in a full-width box and tinted black.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.drawable.icon_drag_timeline_head),
                contentDescription = "",
                modifier = Modifier
                    .width(34.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.black))
            )
        }
        // The arguments follow the order used in ControlPanel: isPlayback, showPrev, showNext and
        // showPlayButton all true, speed 0.25, then five no-op callbacks.
        PlaybackControlBar(true, true, true, true, 0.25f, {}, {}, {}, {}, {})
        // The positional order matches ControlPanel's named arguments: the event-only button and
        // mode are off, previous/next, archive and both zoom flags are on, singleView is true and
        // fullScreen is false, followed by seven no-op callbacks.
        EventControlBar(
            false,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            false,
            {}, {}, {}, {}, {}, {}, {}
        )
    }
}
