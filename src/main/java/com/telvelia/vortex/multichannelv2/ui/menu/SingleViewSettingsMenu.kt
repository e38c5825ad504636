/*
 * Builds the per-device settings menu for a single view as a vertical column with the device name
 * as title, a fit-screen switch, a video-quality row and up to three more rows chosen by feature
 * checks on the device. Each row only forwards its click or switch change to a callback the caller
 * passes in. The composable keeps no state of its own, and the switch reads its checked value from
 * a State the caller owns.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.compose.MenuRowWithSwitch

@Composable
fun SingleViewSettingsMenu(
    device: DeviceItem,
    fitScreen: State<Boolean>,
    onFitScreenChanged: (Boolean) -> Unit,
    onVideoQualityClick: () -> Unit,
    onDeviceSettingsClick: () -> Unit,
    onDeviceInfoClick: () -> Unit,
    onDeviceMoveToClick: () -> Unit,
) {
    // The three feature checks decide which optional rows appear and whether the video-quality row
    // draws its divider, and they are read again on each recomposition.
    val toggle = FeatureToggle.shared()
    val isDeviceSetting = toggle.deviceSetting(device)
    val isDeviceInfo = toggle.deviceInfo(device)
    val isDeviceMoveTo = toggle.deviceMoveTo(device)

    Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
        MenuTitle(title = device.name)
        Divider(0.dp)
        // The checked value comes from the caller's State, which this composable never writes;
        // changes only leave through onFitScreenChanged.
        MenuRowWithSwitch(
            imageResourceId = R.drawable.icon_general_fit_screen_line,
            description = stringResource(id = R.string.Fit_screen_with_ratio),
            checkedState = fitScreen,
            true,
            R.color.drop_surface01,
            onCheckedChange = onFitScreenChanged,
        )
        // The divider below this row is shown only when further rows follow
        MenuRow(
            imageResourceId = R.drawable.icon_general_stream_line,
            null,
            description = stringResource(id = R.string.Video_quality),
            isSelected = false,
            showDivider = isDeviceSetting || isDeviceInfo || isDeviceMoveTo,
            onClick = onVideoQualityClick,
        )
        // Optional rows keep this fixed order. The settings and info rows always draw a divider,
        // while move-to, the last possible row, draws none.
        if (isDeviceSetting) MenuRow(
            imageResourceId = R.drawable.icon_general_settings_line,
            null,
            description = stringResource(id = R.string.camera_settings),
            isSelected = false,
            showDivider = true,
            onClick = onDeviceSettingsClick,
        )
        if (isDeviceInfo) MenuRow(
            imageResourceId = R.drawable.icon_general_tip_line,
            null,
            description = stringResource(id = R.string.camera_information),
            isSelected = false,
            showDivider = true,
            onClick = onDeviceInfoClick,
        )
        if (isDeviceMoveTo) MenuRow(
            imageResourceId = R.drawable.icon_general_move_line,
            null,
            description = stringResource(id = R.string.Move_to),
            isSelected = false,
            showDivider = false,
            onClick = onDeviceMoveToClick,
        )
    }
}
