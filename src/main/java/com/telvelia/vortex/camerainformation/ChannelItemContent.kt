/*
 * Renders the channel at a list index as a DeviceRow in its lazy item scope, labelled with its
 * group's name, or null when no group matches its groupId.
 */
package com.telvelia.vortex.camerainformation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.compose.DeviceRow

internal class ChannelItemContent(private val items: List<DeviceItem>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val group = DeviceManager.shared().findGroupItemByGroupId(item.groupId)
        scope.DeviceRow(item, group?.name)
    }
}
