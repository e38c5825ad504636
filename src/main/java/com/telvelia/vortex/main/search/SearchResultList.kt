/*
 * Renders device search results as a LazyColumn of groups and devices, whose body
 * GroupedDeviceListContent builds from the results state and the three click callbacks. results is
 * handed over as the State itself, so the remember key is that State object rather than the list
 * it holds.
 */
package com.telvelia.vortex.main.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.compose.DeviceGroupState

@Composable
fun ConstraintLayoutScope.SearchResultList(
    onHelpersChanged: () -> Unit,
    results: State<List<DeviceGroupState>>,
    onGroupNameClick: (GroupItem) -> Unit,
    onDeviceMoreClick: (DeviceItem) -> Unit,
    onDeviceClick: (DeviceItem) -> Unit
) {
    reset()

    // Rebuilt only when results or one of the callbacks changes.
    val content = remember(results, onGroupNameClick, onDeviceMoreClick, onDeviceClick) {
        GroupedDeviceListContent(results, onGroupNameClick, onDeviceMoreClick, onDeviceClick)
    }
    LazyColumn(content = content)
}
