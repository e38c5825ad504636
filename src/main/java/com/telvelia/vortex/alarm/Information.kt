/*
 * Shows an alarm setting's details as one top-aligned column. It starts with an information title,
 * then label rows for events, sources, schedule and actions with dividers between them, and ends
 * with a creator section. The events and sources rows pass the onEvents and onSources callbacks as
 * their onClick, and all values are read from the given SettingState.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.LabelRow
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.compose.UserRow

@Composable
fun Information(
    setting: SettingState,
    onEvents: () -> Unit,
    onSources: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleRow(
            stringResource(id = R.string.INFORMATION)
        )
        // Each event's nameRes is resolved to text and joined with joinToString's default ", "
        // separator, so an empty event list shows an empty string.
        LabelRow(stringResource(R.string.Events),
            setting.events.map { stringResource(it.nameRes) }.joinToString(),
            onClick = onEvents)
        Divider(0.dp)
        LabelRow(stringResource(R.string.Sources),
            setting.sourcesDesc.value,
            onClick = onSources)
        Divider(0.dp)

        // A schedule where every day is fully set counts as "always"
        val alwaysMask = listOf(
            "0xFFFFFFFFFFFF",
            "0xFFFFFFFFFFFF",
            "0xFFFFFFFFFFFF",
            "0xFFFFFFFFFFFF",
            "0xFFFFFFFFFFFF",
            "0xFFFFFFFFFFFF",
            "0xFFFFFFFFFFFF"
        )
        // Compared with ==, so the label is Always only when the schedule equals all seven
        // entries; any other value shows Custom.
        val isAlways = setting.schedule == alwaysMask
        val schedule = stringResource(R.string.Schedule)
        val timeSchedule = if (isAlways) {
            stringResource(R.string.Always)
        } else {
            stringResource(R.string.Custom)
        }
        LabelRow(schedule,
            timeSchedule)
        Divider(0.dp)
        // Actions are resolved and joined the same way as events.
        LabelRow(stringResource(R.string.Action),
            setting.actions.map { stringResource(it.nameRes) }.joinToString(),
            Int.MAX_VALUE)

        // The creator section follows the actions row with no divider between them.
        TitleRow(
            stringResource(id = R.string.CREATED_BY)
        )
        UserRow(setting.createdBy)
    }
}
