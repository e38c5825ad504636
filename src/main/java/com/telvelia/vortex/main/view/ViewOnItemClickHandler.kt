/*
 * Receives taps on group rows (name, expand and collapse) and on device rows and their more
 * button.
 */
package com.telvelia.vortex.main.view

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem

interface ViewOnItemClickHandler {
    fun onGroupNameClick(groupItem: GroupItem)
    fun onGroupExpand(groupItem: GroupItem)
    fun onGroupCollapse(groupItem: GroupItem)
    fun onDeviceMoreClick(deviceItem: DeviceItem)
    fun onDeviceClick(deviceItem: DeviceItem)
}
