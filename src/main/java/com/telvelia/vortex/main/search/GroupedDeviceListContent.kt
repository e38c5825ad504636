/*
 * Builds the rows of a lazy list from grouped device results. Each invocation reads the current
 * group list from the state and emits one header row per group. For an expanded group it then
 * emits a spacer, one row per device and a closing spacer. Clicks go out through the constructor
 * callbacks: a header click passes a new GroupItem made from the group's name and id, and a device
 * click or its more action passes the device itself.
 */
package com.telvelia.vortex.main.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.compose.DeviceGroupState
import com.telvelia.vortex.compose.DeviceRow

internal class GroupedDeviceListContent(
        private val resultsDelegate: State<List<DeviceGroupState>>,
        private val onGroupNameClick: (GroupItem) -> Unit,
        private val onDeviceMoreClick: (DeviceItem) -> Unit,
        private val onDeviceClick: (DeviceItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The state's value is read on each invocation, so rows follow the latest group list, and
        // an empty list emits no rows.
        resultsDelegate.value.forEach { group ->
            lazyColumn.item {
                GroupItem(
                        group.name,
                        group.devices.isNotEmpty(),
                        group.isExpand,
                        group.type,
                        {
                            onGroupNameClick(
                                    GroupItem(
                                            group.name,
                                            group.id
                                    )
                            )
                        }
                )
            }

            // Devices are listed only while their group is expanded
            if (group.isExpand.value) {
                lazyColumn.item {
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                }

                // Device rows are keyed by key2, so these keys must be distinct across every
                // expanded group, because Compose lazy lists reject duplicate keys.
                lazyColumn.items(
                        group.devices,
                        key = { it.key2 }
                ) { device ->
                    DeviceRow(
                            device,
                            null,
                            showMore = true,
                            onMoreClick = { onDeviceMoreClick(device) },
                            onClick = { onDeviceClick(device) }
                    )
                }

                lazyColumn.item {
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                }
            }
        }
    }
}
