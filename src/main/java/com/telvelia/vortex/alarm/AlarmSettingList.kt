/*
 * Shows a full-screen, searchable list of alarm settings under a title bar with a close action.
 * The caller owns the settings list and every callback; this function only wires them into a
 * generic search list and renders each entry as an alarm setting row with its own toggle and tap
 * handlers.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.NavBarClose
import com.telvelia.vortex.compose.search.SearchList

@Composable
fun AlarmSettingList(
    settings: SnapshotStateList<SettingState>,
    onClose: () -> Unit,
    onClick: (setting: SettingState) -> Unit,
    onSwitch: (setting: SettingState, on: Boolean) -> Unit,
    onRefresh: (comeback: () -> Unit) -> Unit
) {
    Column(Modifier.fillMaxWidth()
        .fillMaxHeight()
        .semantics {
            // Exposes Compose test tags as Android resource IDs so UI automation tools can find
            // the list's elements.
            testTagsAsResourceId = true
        },
        Arrangement.Top, Alignment.Start) {
        NavBarClose(stringResource(R.string.Alarm_management), onClose)
        // The filter is a case-sensitive substring match on the name: "Door" matches "Front Door"
        // but "door" does not, and an empty filter matches every setting.
        SearchList(
            R.string.Search_alarm,
            settings,
            { setting, filter -> setting.name.contains(filter) },
            onRefresh,
            R.string.No_alarms,
            { setting ->
                // Callbacks are remembered once per item without keys
                val onToggle = remember { { on: Boolean -> onSwitch(setting, on) } }
                val onTap = remember { { onClick(setting) } }
                // The switch reports the new on/off value together with the setting, while a tap
                // on the row passes only the setting.
                AlarmSettingItem(setting,
                    onToggle, onTap)
            }
        )
    }
}
