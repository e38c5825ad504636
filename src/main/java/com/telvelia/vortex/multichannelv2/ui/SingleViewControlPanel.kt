/*
 * Draws the control overlay for a single video view: a circular icon button, an expanding device
 * menu, a date/time pill, a "Saved" overlay, and the access-control (door lock) card with its key
 * button. SingleViewDateTimeControlBar is the entry point. It reads the current page's access
 * entry and the playback flag from MultiChannelViewModelV2. It then chooses between a PTZ home
 * button and the access and date/time controls, always adding the menu button at the bottom end.
 * Every clickable icon in the file goes through RoundedImage. The access card's labels come from
 * both the door status and the remote button status.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus
import com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.compose.clickable2
import com.telvelia.vortex.compose.MenuItem
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.multichannelv2.MultiChannelViewModelV2
import java.time.Instant

/**
 * Circular 42dp icon button. The padding is applied after the background and click modifiers, so
 * the circle and touch area stay 42dp while the icon is inset to 42 - 2*10 = 22dp. The enable flag
 * only switches the tint between icon05 and icon02; onClick is passed on whatever enable is.
 */
@Composable
fun RoundedImage(
    @DrawableRes id: Int, enable: Boolean = true, modifier: Modifier = Modifier, testTag: String = "", contentDescription: String = "", onClick: () -> Unit = { }
) {
    Image(painter = painterResource(id = id),
        contentDescription,
        modifier = modifier
            .size(42.dp)
            .background(
                colorResource(id = R.color.over_video_surface01), shape = CircleShape
            )
            .testTag(testTag)
            .clickable2 { onClick() }
            .padding(10.dp),
        colorFilter = ColorFilter.tint(color = colorResource(id = if (enable) R.color.icon05 else R.color.icon02))
    )
}

/**
 * Stack of menu icons that slide up above a toggle button; the toggle switches between a "more"
 * icon and a close icon.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeviceMenuButton(
    modifier: Modifier,
    menuItems: List<MenuItem>,
) {
    // Open/closed state lives in this composition alone, so it resets when the button leaves the
    // composition; callers cannot open or close it.
    val isShown = remember {
        mutableStateOf(false)
    }
    // With testTagsAsResourceId, the testTag values below are exposed as resource ids to UI
    // automation tools.
    Column(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hidden items still use up their index, so the stagger delay of the next visible item
        // skips a step.
        menuItems.forEachIndexed { index, item ->
            if (item.visible) {
                // Entry is staggered by index * 15 ms, so the item at index 2 starts 30 ms after
                // the first; all items leave at once with no delay. The offsets slide each item by
                // its own full height.
                AnimatedVisibility(visible = isShown.value, enter = slideInVertically(
                    animationSpec = tween(
                        durationMillis = 50, delayMillis = index * 15
                    ), initialOffsetY = { it }
                ), exit = slideOutVertically(
                    animationSpec = tween(
                        durationMillis = 50, delayMillis = 0
                    ), targetOffsetY = { it }
                )
                ) {
                    // Each item maps straight onto RoundedImage, so a disabled item only looks
                    // grey and still runs its onClick.
                    RoundedImage(
                        id = item.id, enable = item.enable, modifier = Modifier.padding(top = 8.dp), testTag = item.testTag, contentDescription = item.contentDescription, onClick = item.onClick)
                }
            }
        }
        // Crossfade swaps the toggle icon when isShown flips. Only the closed-state "more" button
        // has a test tag ("moreButton").
        Crossfade(targetState = isShown.value, label = "more icon") {
            if (it) RoundedImage(id = R.drawable.icon_general_cross_line,
                modifier = Modifier.padding(top = 16.dp),
                onClick = { isShown.value = false })
            else RoundedImage(id = R.drawable.icon_general_more_solid,
                modifier = Modifier.padding(top = 16.dp),
                testTag = "moreButton",
                onClick = { isShown.value = true })
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewRoundImage() {
    RoundedImage(
        id = R.drawable.icon_general_more_solid, modifier = Modifier.padding(top = 16.dp)
    )
}

/**
 * Rounded pill showing the given instant as a date and a time; tapping it calls
 * clickDateTimePicker only while enable is true.
 */
@Composable
fun SingleViewDateTimePicker(
    modifier: Modifier, timestamp: State<Instant>, enable: Boolean, clickDateTimePicker: () -> Unit
) {
    // The click guard sits inside the lambda, so a disabled pill still receives taps but ignores
    // them.
    Row(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.over_video_surface01),
                shape = RoundedCornerShape(40.dp)
            )
            .testTag("timeGroup")
            .clickable2(onClick = {
                if (enable) clickDateTimePicker()
            })
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(painter = painterResource(id = R.drawable.icon_general_calendar_line),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.icon05)))

        // Reading timestamp.value here recomposes the pill whenever the caller's state changes.
        // The date and the time are formatted separately, through the project's toString extension
        // with these patterns.
        Text(
            text = timestamp.value.toString("yyyy/MM/dd"),
            modifier = Modifier
                .padding(end = 4.dp)
                .testTag("playback_date_text_view"),
            fontSize = 17.sp,
            color = colorResource(id = R.color.text09)
        )

        Text(text = timestamp.value.toString("HH:mm:ss"),
            modifier = Modifier.testTag("playback_time_text_view"),
            fontSize = 17.sp,
            color = colorResource(id = R.color.text09)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSingleViewDateTimePicker() {
    // The preview needs only a remembered state holding the current instant.
    val timestamp = remember { mutableStateOf(Instant.now()) }
    SingleViewDateTimePicker(Modifier, timestamp, true, {})
}

/**
 * Bottom bar of the single view. In PTZ mode only the home button and the menu button are shown.
 * Otherwise it shows the optional access card and key, the date/time pill and the menu button, all
 * aligned inside one full-width Box.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SingleViewDateTimeControlBar(
    viewModel: MultiChannelViewModelV2,
    modifier: Modifier,
    timestamp: State<Instant>,
    isPlayingPTZ: Boolean,
    isAccessControl: Boolean,
    menuItems: List<MenuItem>,
    clickDateTimePicker: () -> Unit,
    clickPTZHomeButton: () -> Unit,
    onClickDoorPicker: () -> Unit,
    onClickAccessRemoteControl: () -> Unit,
    onClickAccessControlKey: () -> Unit
) {
    // canPlayback is read as state, so enabling playback re-enables the date/time pill without any
    // other trigger.
    val canPlayback = viewModel.canPlayback
    Box(
        modifier = modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
    ) {
        // The PTZ branch replaces the access controls and the date/time pill. The menu button
        // below is added in both branches.
        if (isPlayingPTZ) {
            // The 80dp end padding places the home button left of the menu button: 21dp padding +
            // 42dp button = 63dp, which leaves a 17dp gap.
            RoundedImage(
                id = R.drawable.icon_general_original_point_line,
                modifier = Modifier
                    .padding(end = 80.dp)
                    .align(Alignment.BottomEnd),
                onClick = clickPTZHomeButton
            )
        } else {
            // The card is shown only when the current page's map entry exists and its
            // showRemoteUnlockLayout is true. The !! lookups below depend on that entry and on
            // selectedDoor being non-null whenever this flag is set.
            if (viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]?.showRemoteUnlockLayout?.value == true) {
                // The 52dp bottom padding lifts the card above the 42dp key button placed at the
                // same bottom-start corner.
                AccessRemoteControlLayout(modifier = Modifier
                    .padding(start = 16.dp, bottom = 52.dp)
                    .align(Alignment.BottomStart),
                    deviceStatus = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]!!.selectedDoorStatus,
                    deviceDisplayStatus = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]!!.selectedDoorStatusDisplay,
                    buttonStatus = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]!!.remoteButtonStatus,
                    doorName = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]!!.selectedDoor.value!!.doorName,
                    isVisibleDoorInfoArrow = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]!!.isShowDoorArrowDown,
                    onClickAccessRemoteControl = { onClickAccessRemoteControl() },
                    onClickDoorPicker = { onClickDoorPicker() })
            }
            // The key toggles isShowAccessControlLayout before calling the caller's handler.
            // Whether the card shows above is decided by the map entry's showRemoteUnlockLayout,
            // not by this flag.
            if (isAccessControl) {
                AccessRemoteControlKey(modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.BottomStart), onClick = {
                    viewModel.isShowAccessControlLayout.value = !viewModel.isShowAccessControlLayout.value
                    onClickAccessControlKey()
                })
            }
            // The pill is enabled only while canPlayback is true; otherwise taps on it do nothing.
            SingleViewDateTimePicker(modifier = Modifier.align(Alignment.BottomCenter),
                timestamp = timestamp,
                enable = canPlayback.value,
                clickDateTimePicker = clickDateTimePicker)
        }
        // Drawn last, so at the bottom end the menu sits on top of any earlier sibling that
        // overlaps it.
        DeviceMenuButton(
            modifier = Modifier
                .padding(end = 21.dp)
                .align(Alignment.BottomEnd), menuItems = menuItems
        )
    }
}

/**
 * The lint suppression is needed because the preview builds its state without remember.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewSnapshot() {
    SnapshotSuccess(visibleState = mutableStateOf(true))
}

/**
 * Full-screen confirmation that shows a success illustration above the "Saved" text; when
 * visibleState is false nothing is drawn.
 */
@Composable
fun SnapshotSuccess(visibleState: State<Boolean>) {
    // The early return emits nothing, so hiding the overlay removes it from the layout entirely
    // instead of making it transparent.
    if (!visibleState.value) return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.block_view)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.illustration_success_dark),
            contentDescription = "",
            modifier = Modifier.size(75.dp)
        )

        Text(
            text = stringResource(id = R.string.Saved),
            modifier = Modifier
                .padding(top = 13.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 16.sp,
            color = colorResource(id = R.color.text_success)
        )
    }
}

/**
 * Door access card with an optional lock/unlock button, the selected door's name and a status
 * line, plus a tooltip arrow under its bottom-start corner.
 */
@Composable
fun AccessRemoteControlLayout(
    modifier: Modifier,
    deviceStatus: MutableState<AccessDeviceStatus>,
    deviceDisplayStatus: MutableState<AccessDeviceStatus>,
    buttonStatus: MutableState<RemoteControlButtonStatus>,
    isVisibleDoorInfoArrow: MutableState<Boolean>,
    doorName: String,
    onClickAccessRemoteControl: () -> Unit,
    onClickDoorPicker: () -> Unit
) {
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        // The card keeps 8dp of bottom padding so that the 8dp-tall tooltip arrow, aligned to the
        // same corner, shows beneath it. The width grows with its content between 154dp and 286dp.
        Row(
            modifier = Modifier
                .testTag("AccessControlLayout")
                .padding(bottom = 8.dp)
                .widthIn(min = 154.dp, max = 286.dp)
                .height(64.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .align(Alignment.BottomStart)
                .background(colorResource(id = R.color.over_video_surface01))
            , horizontalArrangement = Arrangement.Start
            , verticalAlignment = Alignment.CenterVertically
        )
        {
            // When the button status is None the whole action button is left out, and only the
            // door info is shown.
            if(buttonStatus.value != RemoteControlButtonStatus.None) {
                Row(
                    modifier = Modifier
                        .testTag("AccessRemoteControlButton")
                        .padding(start = 12.dp)
                        .size(width = 120.dp, height = 44.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .clickable(onClick = { onClickAccessRemoteControl() })
                        .background(colorResource(id = R.color.surface29))
                    , horizontalArrangement = Arrangement.Center
                    , verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon shows the action the button will perform: a locked door shows the
                    // unlock icon, and any other status shows the lock icon. A success check or a
                    // spinner replaces it while a request is active.
                    when (buttonStatus.value) {
                        RemoteControlButtonStatus.Normal -> {
                            val iconId =
                                if (deviceStatus.value == AccessDeviceStatus.Locked) R.drawable.icon_general_unlock_solid
                                else R.drawable.icon_general_lock_solid
                            Image(
                                painter = painterResource(id = iconId),
                                contentDescription = "",
                                modifier = Modifier
                                    .testTag("NormalIcon")
                                    .size(20.dp)
                            )
                        }

                        RemoteControlButtonStatus.ActiveSuccess -> {
                            Image(
                                painter = painterResource(id = R.drawable.success),
                                contentDescription = "",
                                modifier = Modifier
                                    .testTag("ActiveIcon")
                                    .size(20.dp)
                            )
                        }

                        RemoteControlButtonStatus.ActiveLoading -> {
                            // The track colour equals the button background, so only the moving
                            // arc of the spinner can be seen.
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .testTag("LoadingIcon")
                                    .size(15.dp),
                                color = colorResource(id = R.color.icon06),
                                strokeWidth = 1.dp,
                                trackColor = colorResource(id = R.color.surface29)
                            )
                        }

                        else -> {}
                    }

                    // The label is built from both states. When Normal it names the action; on
                    // success it gives the resulting state; while loading it uses the ongoing
                    // form. For example, an Unlocked door with ActiveLoading shows "Locking". Any
                    // other door status gives the empty string.
                    val statusString = when (deviceStatus.value) {

                        AccessDeviceStatus.Unlocked -> {
                            when (buttonStatus.value) {
                                RemoteControlButtonStatus.Normal -> stringResource(id = R.string.Lock)
                                RemoteControlButtonStatus.ActiveSuccess -> stringResource(id = R.string.Locked)
                                RemoteControlButtonStatus.ActiveLoading -> stringResource(id = R.string.Locking)
                                else -> stringResource(id = R.string.empty_string)
                            }
                        }

                        AccessDeviceStatus.Locked -> {
                            when (buttonStatus.value) {
                                RemoteControlButtonStatus.Normal -> stringResource(id = R.string.Unlock)
                                RemoteControlButtonStatus.ActiveSuccess -> stringResource(id = R.string.Unlocked)
                                RemoteControlButtonStatus.ActiveLoading -> stringResource(id = R.string.Unlocking)
                                else -> stringResource(id = R.string.empty_string)
                            }
                        }

                        else -> {
                            stringResource(id = R.string.empty_string)
                        }
                    }

                    Text(
                        text = statusString,
                        modifier = Modifier
                            .testTag("ButtonText")
                            .padding(start = 4.dp),
                        fontSize = 14.sp
                    )
                }
            }

            // The fixed 130dp width matches the name row at its widest: 106dp name + 8dp padding +
            // 16dp arrow.
            Column(
                modifier = Modifier
                    .testTag("DoorInfoColumn")
                    .padding(start = 12.dp, end = 12.dp)
                    .size(width = 130.dp, height = 40.dp)
                , verticalArrangement = Arrangement.Top
                , horizontalAlignment = Alignment.Start
            ) {
                // Only this row opens the door picker; the status line below is not clickable.
                Row(
                    modifier = Modifier
                        .testTag("DoorPicker")
                        .clickable(onClick = { onClickDoorPicker() })
                    , horizontalArrangement = Arrangement.Start
                    , verticalAlignment = Alignment.Top
                ) {
                    // The name is cut to one ellipsised line with a cap of 106dp, so a long name
                    // cannot push the arrow out of the fixed column.
                    Text(
                        text = doorName,
                        modifier = Modifier
                            .testTag("DoorName")
                            .padding(end = 8.dp)
                            .widthIn(max = 106.dp)
                            .height(18.dp),
                        color = colorResource(id = R.color.text09),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The arrow hint depends on isVisibleDoorInfoArrow alone, and the row stays
                    // clickable when the arrow is hidden.
                    if (isVisibleDoorInfoArrow.value) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = "DoorPicker",
                            modifier = Modifier
                                .testTag("DoorArrowIcon")
                                .size(16.dp)
                        )
                    }
                }

                // The status text comes from deviceDisplayStatus, while the colour below comes
                // from deviceStatus, so the two can show different states at the same moment. Any
                // status not listed here reads "Connection failed".
                val doorStatusString = when (deviceDisplayStatus.value) {
                    AccessDeviceStatus.Unlocked -> stringResource(id = R.string.Unlocked)
                    AccessDeviceStatus.Locked -> stringResource(id = R.string.Locked)
                    AccessDeviceStatus.Lockdown -> {
                        // The PDK provider labels a lockdown as a forced close
                        if (AccessControlManager.shared().provider == "PDK") {
                            // Only the label changes here; the Lockdown colour below is the same
                            // alert colour for both providers.
                            stringResource(id = R.string.Force_Close)
                        } else {
                            stringResource(id = R.string.Lockdown)
                        }
                    }

                    AccessDeviceStatus.Offline -> stringResource(id = R.string.Offline)
                    AccessDeviceStatus.Connecting -> stringResource(id = R.string.Connecting)
                    else -> stringResource(id = R.string.Connection_failed)
                }

                // Unlocked and Locked both use the success colour, Connecting uses the neutral
                // text colour, and Offline or any unlisted status uses the danger colour.
                val doorStatusColor = when (deviceStatus.value) {
                    AccessDeviceStatus.Unlocked -> colorResource(id = R.color.text_success)
                    AccessDeviceStatus.Locked -> colorResource(id = R.color.text_success)
                    AccessDeviceStatus.Lockdown -> {
                        if (AccessControlManager.shared().provider == "PDK") {
                            colorResource(id = R.color.text_alert)
                        } else {
                            colorResource(id = R.color.text_alert)
                        }
                    }

                    AccessDeviceStatus.Offline -> colorResource(id = R.color.text_danger)
                    AccessDeviceStatus.Connecting -> colorResource(id = R.color.text09)
                    else -> colorResource(id = R.color.text_danger)
                }

                Text(
                    text = doorStatusString,
                    modifier = Modifier.testTag("DoorStatus"),
                    color = doorStatusColor,
                    fontSize = 14.sp
                )
            }
        }

        // The tooltip arrow is drawn at 0.6 alpha and inset 14dp from the card's start, under the
        // card's bottom padding.
        Image(
            painter = painterResource(id = R.drawable.arrow_tooltip),
            contentDescription = "",
            modifier = Modifier
                .testTag("AccessControlLayoutArrowIcon")
                .padding(start = 14.dp)
                .size(width = 16.dp, height = 8.dp)
                .alpha(0.6f)
                .align(Alignment.BottomStart)
        )
    }
}

/**
 * Key-shaped RoundedImage, always drawn with the enabled tint; its click is left entirely to the
 * caller.
 */
@Composable
fun AccessRemoteControlKey(
    modifier: Modifier,
    onClick: () -> Unit
) {
    RoundedImage(
        id = R.drawable.icon_general_key_line_one_color,
        enable = true,
        modifier = modifier,
        onClick = onClick
    )
}
