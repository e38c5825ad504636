/*
 * Renders the control strip shown in the full-screen view of the multi-channel screen. It reads
 * state from MultiChannelViewModelV2 and from its timeline, focused-cell and focused-message
 * controls. When playback is allowed, it lays out a 30dp row holding the indicator time, the
 * playback buttons and the event-navigation buttons, with a TimelineBar below it. Otherwise it
 * shows only a centred time. Button clicks and timeline pointer events go straight back to
 * view-model methods, so the composable keeps no state of its own.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.multichannelv2.MultiChannelViewModelV2
import com.telvelia.vortex.singlechannel.StreamMode
import java.time.Instant

/**
 * The opt-in is needed because testTagsAsResourceId, used in the semantics blocks below, is marked
 * experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FullScreenControlPanel(viewModel: MultiChannelViewModelV2) {
    // Reading through the delegate means a change in canPlayback recomposes the panel and switches
    // between the two layouts below.
    val canPlayback by viewModel.canPlayback
    // Kept as the state holder rather than its value, because TimelineBar receives the holder
    // whole and only the date text reads .value.
    val indicatorDateTime = viewModel.timelineControl.indicatorDateTime
    val recordingInfoList = viewModel.timelineControl.recordingInfoList
    val info = viewModel.timelineControl.info

    val currentDevice = viewModel.currentDevice         // 目前的裝置
    // A device counts as online only when it is non-null, its type is not unknownDevice, and it is
    // not a camera on the free plan. For example, a camera on the free plan gives false, which
    // disables the backward, forward and event-only buttons and forces isPlayback to false.
    val isDeviceOnline = currentDevice != null
            && currentDevice.thingType != DeviceType.unknownDevice
            && if (currentDevice.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()) false else true
    val currentViewCell = viewModel.focusViewCellControl.value         // 目前的cameraView
    // With no focused cell, the safe call yields null, so isPlayback is false.
    val isPlayback = isDeviceOnline && currentViewCell?.streamMode?.value == StreamMode.Playback
    // When no cell is focused, these default to a visible play button and a speed of 1.
    val showPlayButton = currentViewCell?.showPlayButton?.value ?: true
    val playbackSpeed = currentViewCell?.playbackSpeed?.floatValue ?: 1f

    val messageRanges = viewModel.focusMessageControl.messageRanges
    // The event-only toggle needs both an online device and at least one message.
    val enableEventOnlyButton = isDeviceOnline && viewModel.focusMessageControl.haveMessages.value
    val eventOnlyMode by viewModel.focusMessageControl.eventOnlyMode
    val hasPreviousMessageRange by viewModel.focusMessageControl.hasPreviousMessageRange
    val hasNextMessageRange by viewModel.focusMessageControl.hasNextMessageRange
    // Outside event-only mode, stepping back is allowed whenever the device is online. Inside it,
    // a previous range must exist. For example, online with eventOnlyMode true and
    // hasPreviousMessageRange false gives false.
    val hasPreviousMessage = isDeviceOnline && (!eventOnlyMode || hasPreviousMessageRange)
    val hasNextMessage = isDeviceOnline && (!eventOnlyMode || hasNextMessageRange)

    val latestRecordingTime by viewModel.timelineControl.latestRecordingTime
    val showThumbnail = viewModel.timelineControl.showThumbnail
    val thumbnailFilePathName = viewModel.timelineControl.thumbnailFilePathName

    // Logs at error level on every recomposition of this panel.
    Log.e("compose", "compose FullScreen ControlPanel $indicatorDateTime")

    // The background colour is set on the Column, so it covers both the playback layout and the
    // time-only layout.
    Column(Modifier.fillMaxWidth().background(colorResource(id = R.color.bars_navbar_landscape_h6)), Arrangement.Top, Alignment.Start
    ) {
        if (canPlayback) {
            // The three children overlap inside one Box and are placed by their own align calls:
            // time at CenterStart, playback buttons at Center and event buttons at CenterEnd. The
            // 60dp horizontal padding insets all three.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true }
                    .padding(horizontal = 60.dp),
                contentAlignment = Alignment.TopStart
            ) {
                FullScreenDateTimeString(Modifier.align(Alignment.CenterStart), indicatorDateTime.value)

                // The 10-second buttons here are enabled by the online-gated hasPreviousMessage
                // and hasNextMessage flags, so their enabled state follows the event-only mode
                // rule described above.
                PlaybackPanel(Modifier
                    .height(28.dp)
                    .padding(end = 20.dp)
                    .fillMaxHeight()
                    .align(Alignment.Center),
                    isPlayback = isPlayback,
                    enableBackward10Button = hasPreviousMessage,
                    enableForward10Button = hasNextMessage,
                    showPlayButton = showPlayButton,
                    playbackSpeed = playbackSpeed,
                    fullScreen = true,
                    clickPlaybackSpeedButton = { viewModel.popupPlaybackSpeedMenu() },
                    clickBackward10Button = { viewModel.clickBackward10Button() },
                    clickPlayPauseButton = { viewModel.clickPlayPauseButton() },
                    clickForward10Button = { viewModel.clickForward10Button() },
                    clickGoToLiveButton = { viewModel.startLiveStreaming() }
                )

                // Unlike the playback panel, this receives the range flags without the online
                // gate; only its event-only button is gated by isDeviceOnline.
                EventControlPanel(
                    modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd),
                    enableEventOnlyButton = enableEventOnlyButton,
                    eventOnlyMode = eventOnlyMode,
                    hasPreviousMessage = hasPreviousMessageRange,
                    hasNextMessage = hasNextMessageRange,
                    fullScreen = true,
                    clickEventOnlyButton = { viewModel.toggleEventOnlyMode() },
                    clickPreviousEventButton = { viewModel.clickPreviousMessageRange() },
                    clickNextEventButton = { viewModel.clickNextMessageRange() }
                )
            }

            // TimelineBar receives the time holder, the recordings and the message ranges. Every
            // pointer event is handed to timelineControl.onPointerInput, which keeps the
            // timeline's behaviour in the view model.
            TimelineBar(time = indicatorDateTime,
                records = recordingInfoList,
                events = messageRanges,
                info = info,
                onPointerInput = { event -> viewModel.timelineControl.onPointerInput(event) },
                simplify = true,
                eventMode = eventOnlyMode,
                latestRecordingTime = latestRecordingTime,
                showThumbnail = showThumbnail,
                thumbnailFilePathName = thumbnailFilePathName)
        } else {
            // Without playback, only the time is shown, centred in the same 30dp row.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true }
                    .padding(horizontal = 60.dp),
                contentAlignment = Alignment.TopStart
            ) {
                FullScreenDateTimeString(Modifier.align(Alignment.Center), indicatorDateTime.value)
            }
        }
    }
}

/**
 * Formats the instant with the project's toString extension into year/month/day followed by
 * 24-hour time with seconds. fillMaxHeight followed by wrapContentHeight centres the text
 * vertically within the parent's height.
 */
@Composable
fun FullScreenDateTimeString(modifier: Modifier, timestamp: Instant) {
    val dateTimeString = timestamp.toString("yyyy/MM/dd HH:mm:ss")
    Text(
        modifier = modifier
            .fillMaxHeight()
            .wrapContentHeight(Alignment.CenterVertically),
        text = dateTimeString,
        color = colorResource(id = R.color.white),
        fontSize = 16.sp
    )
}

/**
 * The preview draws the playback layout with fixed values: backward disabled, a speed of 0.25 and
 * event buttons enabled. It shows a drag-head icon in place of a TimelineBar, so it needs no view
 * model.
 */
@Preview(showBackground = true, widthDp = 1024, device = "id:Nexus 6P")
@Composable
fun PreviewFullScreenControlPanel() {
    val indicatorDateTime = Instant.now()

    Column(
        Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.bars_navbar_landscape_h6))
                .padding(horizontal = 60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            FullScreenDateTimeString(Modifier.align(Alignment.CenterStart), indicatorDateTime)

            PlaybackPanel(Modifier
                .height(28.dp)
                .padding(end = 20.dp)
                .fillMaxHeight()
                .align(Alignment.Center),
                isPlayback = true, enableBackward10Button = false, enableForward10Button = true,
                showPlayButton = true, playbackSpeed = 0.25f, fullScreen = true,
                clickPlaybackSpeedButton = { }, clickBackward10Button = { }, clickPlayPauseButton = { },
                clickForward10Button = { }, clickGoToLiveButton = { }
            )

            EventControlPanel(
                modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd),
                enableEventOnlyButton = true,
                eventOnlyMode = false,
                hasPreviousMessage = true,
                hasNextMessage = true,
                fullScreen = true,
                clickEventOnlyButton = { },
                clickPreviousEventButton = { },
                clickNextEventButton = { }
            )
        }
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is 28dp wide, tinted black and centred horizontally in a full-width box.
            Image(painter = painterResource(id = R.drawable.icon_drag_timeline_head),
                contentDescription = "",
                modifier = Modifier
                    .width(28.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.black))
            )
        }
    }
}
