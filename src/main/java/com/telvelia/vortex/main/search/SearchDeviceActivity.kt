package com.telvelia.vortex.main.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.multichannelv2.ui.menu.MenuTitle

@Composable
fun DeviceMoreMenu(title: String, item: DeviceItem?, onDeviceSettingsClick: (DeviceItem) -> Unit, onDeviceInfoClick: (DeviceItem) -> Unit, onDeviceMoveToClick: (DeviceItem) -> Unit, onDeviceDeleteClick: (DeviceItem) -> Unit) {
    // Each menu row is shown only when the feature toggle allows it for this device.
    val featureToggle: FeatureToggle = FeatureToggle.shared()
    // Each toggle is checked once per composition and gets the nullable item, so how a null device
    // is treated depends on FeatureToggle.
    val deviceSettings = featureToggle.deviceSetting(item)
    val deviceInfo = featureToggle.deviceInfo(item)
    val deviceMoveTo = featureToggle.deviceMoveTo(item)
    val deviceDelete = featureToggle.deviceDelete(item)
    
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and divider always show, even when every toggle is false and no row follows.
        MenuTitle(title)
        Divider(0.dp)
        if (deviceSettings) {
            // item!! runs only when the row is clicked; if item is null then, it throws
            // NullPointerException before the handler is called.
            MenuRow(
                R.drawable.icon_general_settings_line,
                null,
                stringResource(R.string.camera_settings),
                false,
                true,
            ) { onDeviceSettingsClick(item!!) }
        }
        if (deviceInfo) {
            MenuRow(
                R.drawable.icon_general_tip_line,
                null,
                stringResource(R.string.camera_information),
                false,
                true,
            ) { onDeviceInfoClick(item!!) }
        }
        if (deviceMoveTo) {
            MenuRow(
                R.drawable.icon_general_move_line,
                null,
                stringResource(R.string.Move_to),
                false,
                true,
            ) { onDeviceMoveToClick(item!!) }
        }
        // Delete is always the last row and the only one given R.color.danger.
        if (deviceDelete) {
            MenuRow(
                R.drawable.icon_general_delete_line,
                null,
                stringResource(R.string.delete_this_device),
                false,
                false,
                R.color.danger
            ) { onDeviceDeleteClick(item!!) }
        }
    }
}
