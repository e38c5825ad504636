/*
 * Shows a full-height list of devices in collapsible groups and lets the user tick devices into a
 * shared selection before saving. DevicePicker builds the groups, derives what is visible from the
 * search mode and query, and draws the result in a LazyColumn with a sticky header per group.
 * SelectionHint shows the selected count and a select-all toggle. Every header, row and the hint
 * reads and writes the same SnapshotStateList of DevicePrimaryKey, so a change made in one place
 * recomposes the others. The save action passes that list to onSave.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.lazy.items
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.compose.search.SearchBar3

/**
 * selection is changed in place and is the same list later handed to onSave, so a caller that
 * passes its own list sees every change as it happens.
 */
@Composable
fun DevicePicker(
    title: String = stringResource(R.string.DevicePicker_Device),
    devices: List<DeviceItem> = remember { DeviceManager.shared().findCameras() },
    selection: SnapshotStateList<DevicePrimaryKey> = remember { mutableStateListOf() },
    onClose: () -> Unit,
    onSave: (List<DevicePrimaryKey>) -> Unit,
    needToGroupNVR: Boolean = true,
) {
    Log.e("TEST", "compose DevicePicker")
    val query = remember { mutableStateOf("") }
    val searchMode = remember { mutableStateOf(false) }

    val resources = LocalContext.current
    // Keyed on query.value alone. Order of the result is the NVR group first (only if
    // needToGroupNVR), then named camera groups sorted by group name, then the organization's
    // default group last. For example, cameras in groups "B", "A" and the organization id give
    // NVR, A, B, default.
    val groups = remember(query.value) {
        devices
            .groupBy { it.thingType == DeviceType.nvr }
            .let {
                // Null when devices holds no NVR, so no empty NVR header is added.
                val nvrGroup = it[true]?.run { DeviceGroupState.nvr(resources, sortedBy { dev -> dev.name }) }
                (it[false] ?: emptyList())
                    .groupBy { cam -> cam.groupId }
                    .mapValues { g -> g.value.sortedBy { dev -> dev.name } }
                    .toMutableMap()
                    .run {
                        // Cameras whose groupId is the organization id are taken out of the map
                        // here, so they end up last as the default group instead of being sorted
                        // in by name.
                        val defaultGroup = remove(OrganizationInfo.organizationId)
                            ?.let { ls -> DeviceGroupState.default(resources, ls) }

                        // Group ids for which DeviceManager finds no group item are dropped by
                        // mapNotNull, so their cameras get no group and are not listed.
                        keys
                            .mapNotNull { id ->
                                DeviceManager.shared().findGroupItemByGroupId(id)
                            }
                            .sortedBy { gr -> gr.name }
                            .map { gr ->
                                DeviceGroupState.device(gr, this[gr.groupId]!!)
                            }
                            .toMutableList()
                            .also { ls ->
                                if (needToGroupNVR && nvrGroup != null) ls.add(0, nvrGroup) //nvr group
                                // When needToGroupNVR is false, nvrGroup is never added, so NVR
                                // devices do not appear in the list at all.
                                if (defaultGroup != null) ls.add(defaultGroup) //default group
                            }
                    }
            }
            .toMutableStateList()
    }

    // derivedStateOf reads searchMode, query and groups, so results recomputes when any of them
    // changes.
    val results = remember(groups) {
        derivedStateOf {
            if (searchMode.value) {
                // In search mode an empty query shows no groups, not all of them.
                if (query.value.isEmpty()) {
                    mutableStateListOf<DeviceGroupState>()
                } else {
                    mutableListOf<DeviceGroupState>().apply {
                        groups.forEach {
                            // Matching is a case-sensitive substring test. A group whose name
                            // matches is kept with all its devices. Otherwise only matching
                            // devices are kept, e.g. query "Door" on a group holding "Front Door"
                            // and "Hall" keeps just "Front Door". The copy shares the group's
                            // isExpand state.
                            if (it.name.contains(query.value)) {
                                add(it)
                            } else {
                                it.devices
                                    .filter { dev -> dev.name.contains(query.value) }
                                    .let { result ->
                                        if (result.isNotEmpty()) {
                                            // A copy of the group holding only the matches, so
                                            // the group's own device list is left whole
                                            add(DeviceGroupState(it.id, it.name, it.type, result.toMutableStateList(), it.isExpand))
                                        }
                                    }
                            }
                        }
                    }
                }
            } else {
                // Outside search mode the full group list is shown unchanged.
                groups
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.surface02))
    ) {
        if (!searchMode.value) {
            // Hands over the live selection list itself.
            val onSaveClick = remember(onSave, selection) {{
                onSave(selection)
            }}

            NavigationBarSave(
                title = title,
                isArrowIcon = false,
                onClose = onClose,
                onSave = onSaveClick
            )
        }
        SearchBar3(
            queryState = query,
            searchMode = searchMode
        ) {
            // Hidden in search mode. The count is always against the full devices list, not the
            // filtered results.
            if (!searchMode.value) SelectionHint(devices, selection)

            LazyColumn {
                Log.e("TEST", "compose LazyColumn")
                // Each group gives one sticky header, keyed by group.id, followed by its rows only
                // when it is expanded.
                results.value.forEach { group ->
                    stickyHeader(key = group.id) {
                        // derivedStateOf reads selection, so the header state follows every
                        // selection change.
                        val groupToggleState = remember(results.value) {
                            derivedStateOf {
                                val count = group.devices
                                    .map{dev->dev.key}
                                    .intersect(selection).size
                                // For example, 5 devices with 2 selected give 2, so Indeterminate.
                                // A group with no devices matches 0 first and shows Off.
                                when (count) {
                                    0 -> ToggleableState.Off
                                    group.devices.size -> ToggleableState.On
                                    else -> ToggleableState.Indeterminate
                                }
                            }
                        }

                        // In search mode group.devices is the filtered copy, so a header click
                        // affects only the matching devices.
                        val onToggle = remember(groupToggleState, selection, group) {{
                            with(group.devices.map{dev->dev.key}) {
                                when (groupToggleState.value) {
                                    ToggleableState.Off -> selection.addAll(this)
                                    ToggleableState.On -> selection.removeAll(this)
                                    // Adds only the keys not yet selected, so no key is added
                                    // twice. A click from Indeterminate or Off leaves the group
                                    // On, and a click from On leaves it Off.
                                    ToggleableState.Indeterminate -> selection.addAll(subtract(selection))
                                }
                            }
                            Unit
                        }}
                        GroupItem(
                            name = group.name,
                            isExpandState = group.isExpand,
                            type = group.type,
                            toggleState = groupToggleState,
                            onToggleClick = onToggle
                        )
                    }

                    // The rows sit between two dividers.
                    if (group.isExpand.value) {
                        item { Divider() }
                        // Lazy items are keyed by key2, while selection stores key. The remembered
                        // lambdas below are tied to that item slot.
                        items(group.devices, key = { it.key2 }) { item ->
                            val selected = remember { derivedStateOf { selection.contains(item.key) } }
                            // The checkbox sets the value it is given. The row click at 184 flips
                            // the current selected value instead.
                            val onCheckedChange = remember {{ x: Boolean ->
                                if (x) selection.add(item.key) else selection.remove(item.key)
                                Unit
                            }}
                            val onClick = remember {{
                                if (selected.value) selection.remove(item.key) else selection.add(item.key)
                                Unit
                            }}

                            DeviceRow(
                                device = item,
                                checkedState = selected,
                                onCheckedChange = onCheckedChange,
                                onClick = onClick
                            )
                        }
                        item { Divider() }
                    }
                }
            }
        }
    }
}

/**
 * Shows how many of devices are selected and offers select-all or deselect-all over the whole
 * list.
 */
@Composable
fun SelectionHint(
    devices: List<DeviceItem>,
    selection: SnapshotStateList<DevicePrimaryKey>
) {
    Log.e("TEST", "compose SelectionHint")
    // The "all selected" test compares sizes only, so it assumes selection holds each key once and
    // only keys from devices.
    val isSelectAll = remember {
        derivedStateOf { devices.isNotEmpty() && selection.size == devices.size }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is drawn in the alert colour when nothing is selected.
        Text(
            text = stringResource(R.string.x_x_Selected, selection.size, devices.size),
            fontSize = 14.sp,
            color = colorResource(id = if (selection.size == 0) R.color.text_alert else R.color.text05)
        )
        Text(
            text = stringResource(
                id = if (isSelectAll.value) R.string.Deselecte_all else R.string.Selecte_all
            ),
            modifier = Modifier.clickable {
                if (isSelectAll.value) {
                    selection.clear()
                }
                else {
                    // Clearing first keeps keys from being added twice and drops keys that are not
                    // in devices. After this, selection.size equals devices.size and the toggle
                    // switches to deselect-all.
                    selection.clear()
                    selection.addAll(devices.map { dev -> dev.key })
                }
            },
            fontSize = 14.sp,
            color = colorResource(id = R.color.text01)
        )
    }
}
