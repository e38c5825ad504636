/*
 * Lists the video quality choices that fit the cell's device and stream mode, marks the one in use
 * and reports a tapped choice to onItemClick. The choices come from a fixed table keyed on device
 * type, on live versus playback and, for NVR channels in playback, on recording type. Any other
 * device type gets an empty list, so only the title and divider show.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.RecordingType
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.multichannelv2.ViewCellControl
import com.telvelia.vortex.singlechannel.StreamMode
import com.telvelia.vortex.singlechannel.VideoQualityType

@Composable
fun VideoQualityMenu(
    viewCellControl: ViewCellControl,
    onItemClick: (VideoQualityType) -> Unit,
) {
    val device = viewCellControl.device
    val isLive = viewCellControl.streamMode.value == StreamMode.Live
    val selectedItem = viewCellControl.currentVideoQuality()

    // For example, an NVR channel in playback with main-stream recording gets only HD, and with
    // any other recording type it gets SD and HD. A camera in playback gets FUSION and SD_ONLY.
    val supportVideoQuality = when {
        device.thingType == DeviceType.camera -> if (isLive)
            listOf(VideoQuality.SD, VideoQuality.HD)
        else listOf(VideoQuality.FUSION, VideoQuality.SD_ONLY)
        device.thingType == DeviceType.nvrchannel -> if (isLive)
            listOf(VideoQuality.SD, VideoQuality.HD)
        else if (device.recordingType == RecordingType.main_stream)
            listOf(VideoQuality.HD)
        else listOf(VideoQuality.SD, VideoQuality.HD)
        else -> listOf()
    }

    Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
        MenuTitle(title = stringResource(id = R.string.Video_quality))
        Divider(0.dp)
        supportVideoQuality.forEach { item ->
            val isCurrent = selectedItem == item.type
            MenuRow(
                imageResourceId = null,
                null,
                description = stringResource(id = item.text),
                isSelected = isCurrent,
                showDivider = true,
                testTag = if (isCurrent) "videoQualityText" else "",
                onClick = {
                    onItemClick(item.type)
                },
            )
        }
    }
}
