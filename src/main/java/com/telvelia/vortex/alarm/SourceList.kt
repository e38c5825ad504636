/*
 * Builds a full-screen Compose view that lists the sources of one setting, with a nav bar showing
 * the setting's name and a divider above a scrolling list. The list has one collapsible section
 * per device group and, after them, a section of access control locks. Each section's header
 * receives its group's expand state, and reading that state decides whether the section's
 * check-all row, its rows and its closing divider are emitted.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.DeviceRow
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.GroupItem
import com.telvelia.vortex.compose.GroupType
import com.telvelia.vortex.compose.NavBarTwo

/**
 * The opt-in is needed because stickyHeader and LocalOverscrollConfiguration are experimental
 * foundation APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SourceList(
    setting: SettingState,
    onBack: () -> Unit
) {

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.surface02))
    ) {
        NavBarTwo(
            title = setting.name,
            subtitle = stringResource(id = R.string.Sources),
            onBack = onBack
        )

        Divider(padding = 0.dp)

        // Providing null turns off the overscroll effect for the list inside this scope.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.surface02)),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
            ) {
                // A collapsed group emits only its sticky header. LazyColumn keys must be unique
                // across all items, so group ids, device key2 values and lock ids must not repeat
                // or collide with one another.
                setting.groups.forEach { group ->
                    stickyHeader(key = group.id) {
                        GroupItem(
                            name = group.name,
                            isExpandState = group.isExpand,
                            type = group.type
                        )
                    }

                    // The state is read while the list content is built, so a change to the expand
                    // state rebuilds this group's items.
                    if (group.isExpand.value) {
                        item {
                            CheckAllItem()
                        }

                        items(
                            items = group.devices,
                            key = { it.key2 },
                        ) { device ->
                            DeviceRow(device)
                        }

                        item {
                            GroupDivider()
                        }
                    }
                }

                // With no locks the whole section is skipped, so no empty header appears.
                if (setting.lockGroup.locks.isNotEmpty()) {
                    setting.lockGroup.apply {
                        // This fixed key shares the list with group.id keys, so no group may use
                        // the same value.
                        stickyHeader(key = "accessControlPoint") {
                            GroupItem(
                                name = "",
                                isExpandState = isExpand,
                                type = GroupType.AccessControlPoint
                            )
                        }

                        if (isExpand.value) {
                            item {
                                CheckAllItem()
                            }

                            items(
                                items = locks,
                                key = { it.lockId },
                            ) { lock ->
                                LockRowItem(
                                    name = lock.lockName,
                                    objectType = lock.lockType
                                )
                            }

                            item {
                                GroupDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
