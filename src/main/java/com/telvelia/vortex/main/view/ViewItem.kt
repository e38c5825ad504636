/*
 * One list row, either a group header or a device, chosen by type. Group rows fill groupItem and
 * groupExpanded, while device rows fill deviceItem and the parent NVR fields.
 */
package com.telvelia.vortex.main.view

import androidx.compose.runtime.internal.StabilityInferred
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem

@StabilityInferred(parameters = 0)
data class ViewItem(
    var type: ViewItemType,
    var groupExpanded: Boolean = true,
    var groupItem: GroupItem? = null,
    var deviceItem: DeviceItem? = null,
    var deviceParentName: String = "",
    // NVR
    var nvrWizardFinished: Boolean? = null,
    // Camera
    var lastThumbnailUpdateTime: Long? = null,
) {
    /**
     * The empty companion lets factory extensions be called on the class name.
     */
    companion object
}
