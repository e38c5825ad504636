/*
 * Maps a device's state and its stream status to a status illustration, a message and a thumbnail
 * flag, and draws one camera view cell in Compose. LayoutViewCell3 reads observable values from a
 * ViewCellControl and derives the aspect ratio, the hide state and a fisheye gesture handler from
 * them. It hands these to ViewCell, then layers debug text, the status image and text, a device
 * thumbnail and a loading spinner on top. genViewCellStatus runs again on every recomposition with
 * the current status value, so the overlay follows status changes.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.view.Surface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.extension.isAnyOf
import com.telvelia.vortex.compose.progress.ProgressSmall
import com.telvelia.vortex.multichannelv2.ViewCellControl
import com.telvelia.vortex.singlechannel.DewarpMode

/**
 * Returns (drawable id, string id, show thumbnail), where 0 means no image or no text. The checks
 * run in this order: unknown device, then offline while upgrading firmware, then offline while
 * live, then the stream status for camera and nvrchannel types. Any other type gets nothing. For
 * example, a device that is offline and upgrading firmware during live view shows "updating"
 * rather than "disconnected", because that branch comes first.
 */
fun genViewCellStatus(
    isFreePlan: Boolean,
    isLive: Boolean,
    device: DeviceItem,
    streamingStatus: StreamStatus,
    playbackWithinRecordingShadow: Boolean,
): Triple<Int, Int, Boolean> {
        val res = if (device.thingType == DeviceType.unknownDevice) {
            Triple(
                R.drawable.illustration_non, // status image or icon call communication and loading on top of device option
                R.string.Awaiting_device_to_get_connected, // text content on view cell
                false // for device thumbnail
            )
        } else if (!device.online && device.firmwareUpgrading) {
            Triple(
                R.drawable.illustration_restart_dark,
                R.string.updating,
                false
            )
        } else if (!device.online && isLive) {
            Triple(
                R.drawable.illustration_camera_disconnected_dark,
                R.string.camera_disconnected,
                false
            )
        } else if (device.thingType.isAnyOf(DeviceType.camera, DeviceType.nvrchannel)) {
            when (streamingStatus) {
                // Before streaming starts, the cell shows only the device thumbnail.
                StreamStatus.Initial -> Triple(
                    0, // no icon
                    0, // no text
                    true
                )

                StreamStatus.Connected -> Triple(
                    0, // status image or icon call communication and loading on top of device option
                    0, // no text content
                    false
                )

                // A disconnect is shown as a lost camera in live view. In playback it is shown as
                // missing recordings.
                StreamStatus.Disconnected -> {
                    if (isLive) {
                        Triple(
                            R.drawable.illustration_camera_disconnected_dark,
                            R.string.camera_disconnected,
                            false
                        )
                    } else {
                        // Both playback cases use the same illustration. The flag only chooses
                        // between the two recording messages.
                        if (playbackWithinRecordingShadow) {
                            Triple(
                                R.drawable.illustration_recording_dark,
                                R.string.no_recordings_yet,
                                false
                            )
                        } else {
                            Triple(
                                R.drawable.illustration_recording_dark,
                                R.string.no_recording_clip,
                                false
                            )
                        }
                    }
                }

                is StreamStatus.ConnectionLimit -> Triple(
                    R.drawable.illustration_no_camera,
                    R.string.reached_connection_limit,
                    false
                )

                is StreamStatus.Fail -> {
                    // On the free plan a failed stream is explained as a plan limit instead of a
                    // disconnect. This is the only branch that reads isFreePlan.
                    if (isFreePlan) {
                        Triple(
                            R.drawable.illustration_non,
                            R.string.camera_is_not_supported_in_free_plan,
                            false
                        )
                    } else {
                        Triple(
                            R.drawable.illustration_camera_disconnected_dark,
                            R.string.camera_disconnected,
                            false
                        )
                    }
                }

                // Loading and Pause keep the thumbnail visible with no icon. The spinner for
                // Loading is drawn separately at the end of LayoutViewCell3.
                StreamStatus.Loading -> Triple(
                    0, // status image or icon call communication and loading on top of device option
                    0, // text content on view cell
                    true
                )

                StreamStatus.Pause -> Triple(
                    0, // status image or icon call communication and loading on top of device option
                    0, // text content on view cell
                    true
                )

                StreamStatus.CodecError -> Triple(
                    R.drawable.illustration_unsupported_codec,
                    R.string.Unsupported_codec,
                    false
                )
            }
        } else {
            // Device types other than unknown, camera and nvrchannel show no overlay and no
            // thumbnail once the offline checks pass.
            Triple(
                0, // status image or icon call communication and loading on top of device option
                0, // text content on view cell
                false // for device thumbnail
            )
        }
        return res

}

/**
 * Renders one view cell for viewCellControl's device. When no isZooming is passed, a local state
 * is remembered, so zooming then affects only this cell's sizing.
 */
@Composable
fun LayoutViewCell3(
    modifier: Modifier = Modifier,
    fitScreenRatio: Boolean,
    viewCellControl: ViewCellControl,
    transposeRatio: Boolean = false,
    hideViewCell: State<Boolean>,
    gesture: Boolean = true,
    onGestureLeave: (() -> Unit)? = null,
    isZooming: MutableState<Boolean> = remember { mutableStateOf(false) },
    singleView: Boolean,
    isLive: Boolean,
    playbackWithinRecordingShadow: Boolean,
    ) {
    val device = viewCellControl.device
    val isCloud = viewCellControl.playbackSource.value == Source.CLOUD
    val isFisheye = device.cameraType == CameraType.Fisheye
    // A surface callback is created only for cloud playback, which routes the surface into
    // viewCellControl.setSurface. Otherwise ViewCell receives null. Because of remember, the same
    // lambda is reused across recompositions while the source stays on cloud.
    val onSurfaceCreated = if (isCloud) {
        remember {
            { surface: Surface -> Unit
                viewCellControl.setSurface(surface)
            }
        }
    } else {
        null
    }
    val streamingViewHandle = viewCellControl.streamingViewHandle
    val debugInfo = viewCellControl.debugInfo
    val debugInfo2 = viewCellControl.debugInfo2
    val streamingStatus = viewCellControl.streamingStatus
    val streamRatio = viewCellControl.streamRatio
    val resolution = viewCellControl.resolution
    val dewarpMode = viewCellControl.dewarpMode

    // width / height of the stream, e.g. "16:9"; swapped when the ratio is transposed
    val ratioOfResolution = if (streamRatio.value.isEmpty()) {
        // An empty ratio falls back to 4:3. 4/3f divides an Int by a Float, which gives about
        // 1.333 rather than integer division.
        4/3f
    } else {
        // The value must be two numbers joined by ":". For example, "16:9" gives 1.778, or 0.5625
        // when transposed. A part that does not parse as a float makes toFloat throw.
        val numbers = streamRatio.value.split(":").map { it.toFloat() }
        if (transposeRatio) numbers[1] / numbers[0]
        else                numbers[0] / numbers[1]
    }
    // The derived state re-evaluates whenever streamingStatus or hideViewCell changes. Initial,
    // Disconnected, ConnectionLimit and Fail always hide the stream. Every other status defers to
    // the caller's hideViewCell. It is remembered without keys, so it keeps reading the state
    // objects captured on first composition.
    val hideState = remember {
        derivedStateOf {
            when (streamingStatus.value) {
                StreamStatus.Initial,
                StreamStatus.Disconnected,
                is StreamStatus.ConnectionLimit,
                is StreamStatus.Fail
                    -> {
                    true
                }
            else -> hideViewCell.value
        }
    } }
    // The free-plan flag is read again on each recomposition. It affects only the Fail message.
    val token = OrganizationInfo.isFreePlan()

    // Computed from the current status value, so a status change recomposes this cell and picks a
    // new overlay.
    val (icon, text, thumbnail) = genViewCellStatus(
        token,
        isLive,
        device,
        streamingStatus.value,
        playbackWithinRecordingShadow
    )

    // Keyed on isFisheye and dewarpMode, so a new listener is built when either changes. A
    // non-fisheye camera, or the Original dewarp mode, gets null and so no fisheye drag or zoom
    // handling.
    val gestureControl = remember(isFisheye, dewarpMode.value) {
        if (isFisheye && dewarpMode.value != DewarpMode.Original) {
            GestureListener(
                { //onDrag
                    offset, velocityVector ->  viewCellControl.onFisheyeDrag(offset, velocityVector)
                },
                { //onGetScale
                    viewCellControl.onFisheyeGetScale()
                },
                { //onZoomFn
                    viewCellControl.onFisheyeZoom(it)
                },
            )
        } else {
            null
        }
    }
    // The stream box keeps the stream's aspect ratio only when fitting the screen and not zooming.
    // While zooming it fills the parent.
    val modifierOfRatio = if (fitScreenRatio && isZooming.value.not()) {
        Modifier.aspectRatio(ratioOfResolution)
    } else {
        Modifier.fillMaxSize()
    }
    // Used as the semantics description of the "connectedHintForUAT" node, so UI tests can read
    // the current status. Fisheye cameras append the dewarp mode and the ratio string, for example
    // "-" + mode + "-16:9".
    var contentDescription = streamingStatus.value.simpleName()
    if (isFisheye) {
        contentDescription += """-${dewarpMode.value.name}-${streamRatio.value}"""
    }
    // The black outer box fills the cell behind a ratio-limited stream. testTagsAsResourceId
    // exposes the inner test tag as a resource id to UI automation.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black))
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier =
            modifierOfRatio
                .testTag("connectedHintForUAT")
                .semantics(mergeDescendants = false) {
                    this.contentDescription = contentDescription
                },
            contentAlignment = Alignment.Center
        ){
            // ViewCell receives the hideState object itself, not its value, so it can observe
            // hiding as the status changes.
            ViewCell(
                streamingViewHandle,
                hideState,
                isCloud,
                isFisheye,
                onSurfaceCreated,
                resolution,
                gesture,
                gestureControl,
                onGestureLeave,
                isZooming,
            )
            // Debug text appears only while the stream is visible and the text is non-empty. The
            // two strings sit in opposite top corners.
            if (hideState.value.not() && debugInfo.value.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(Color.White)
                        .padding(1.dp)
                    ,
                    text = debugInfo.value,
                    fontSize = 6.sp,
                    color = Color.Red
                )
            }
            if (hideState.value.not() && debugInfo2.value.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .background(Color.White)
                        .padding(1.dp)
                    ,
                    text = debugInfo2.value,
                    fontSize = 6.sp,
                    color = Color.Red
                )
            }
            // An icon id of 0 means there is no status overlay. The message is shown only in
            // single view, so grid cells show just the image.
            if (icon != 0) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier.size(80.dp)
                    )
                    if (singleView && text != 0) {
                        Text(
                            text = stringResource(id = text),
                            modifier = Modifier,
                            color = colorResource(R.color.text20),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                }
            }
            // Drawn after the icon, so inside this Box the thumbnail sits above the status overlay
            // and the stream.
            if (thumbnail) {
                DeviceThumbnail(
                    modifier = Modifier.fillMaxSize(),
                    fitScreenRatio = fitScreenRatio,
                    device = device
                )
            }
        }


        // The spinner sits in the outer box, centered on the whole cell rather than the ratio box.
        // Because Loading also enables the thumbnail, the spinner appears over it.
        when (streamingStatus.value) {
            is StreamStatus.Loading -> {
                ProgressSmall()
            }
            else -> {}
        }
    }
}
