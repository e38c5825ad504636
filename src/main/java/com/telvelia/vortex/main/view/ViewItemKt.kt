/*
 * Factory extensions on ViewItem's companion build group rows and device rows, each filling only
 * the fields its row type uses.
 */
@file:JvmName("ViewItemKt")

package com.telvelia.vortex.main.view

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.GroupItem

fun ViewItem.Companion.createDeviceItem(deviceItem: DeviceItem): ViewItem {
    return ViewItem(
        type = ViewItemType.Device,
        deviceItem = deviceItem,
        deviceParentName = DeviceManager.shared().findNVR(deviceItem)?.name ?: "",
        nvrWizardFinished = DeviceManager.shared().findNVR(deviceItem)?.wizardFinished
    )
}

fun ViewItem.Companion.createGroupItem(groupItem: GroupItem, expand: Boolean): ViewItem {
    return ViewItem(
        type = ViewItemType.Group,
        groupItem = groupItem,
        groupExpanded = expand
    )
}
