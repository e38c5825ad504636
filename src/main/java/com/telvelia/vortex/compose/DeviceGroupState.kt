/*
 * Holds a group of devices as Compose snapshot state, so UI reading the device list or the
 * expanded flag recomposes when either changes. The id, name and type stay fixed. The companion
 * builds ungrouped and NVR groups with fixed ids and localized names, and user groups from a
 * GroupItem.
 */
package com.telvelia.vortex.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem

/**
 * Groups start expanded, and each instance gets its own new empty device list by default.
 */
class DeviceGroupState(
    val id: String = "",
    val name: String = "",
    val type: GroupType = GroupType.DeviceGroup,
    val devices: SnapshotStateList<DeviceItem> = mutableStateListOf(),
    val isExpand: MutableState<Boolean> = mutableStateOf(true),
) {
    companion object {
        fun default(context: Context, devices: List<DeviceItem>): DeviceGroupState =
            DeviceGroupState(
                id = "default",
                name = context.getString(R.string.Ungrouped_Cameras),
                type = GroupType.DefaultDeviceGroup,
                devices = devices.toMutableStateList(),
            )

        fun nvr(context: Context, devices: List<DeviceItem>): DeviceGroupState =
            DeviceGroupState(
                id = "nvr",
                name = context.getString(R.string.NVR),
                type = GroupType.NVR,
                devices = devices.toMutableStateList(),
            )

        /**
         * Each factory copies the devices into a new state list, so later edits to the caller's
         * list are not reflected.
         */
        fun device(group: GroupItem, devices: List<DeviceItem>): DeviceGroupState =
            DeviceGroupState(
                id = group.groupId,
                name = group.name,
                type = GroupType.DeviceGroup,
                devices = devices.toMutableStateList(),
            )
    }
}
