/*
 * Shows a vertical menu with a localized playback-speed title, a flat divider, then one row per
 * speed option. Each row is labelled by convertPlaybackSpeedText, is highlighted when it matches
 * selected, and passes its own speed to onClick when tapped.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.multichannelv2.ui.convertPlaybackSpeedText

@Composable
fun PlaybackSpeedMenu(
    options: Array<Float>,
    selected: Float,
    onClick: (Float) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuTitle(title = stringResource(R.string.Playback_speed))
        Divider(0.dp)
        // Rows follow array order, and only the last row has no divider, so three options give
        // dividers under rows 0 and 1; an empty array shows just the title and divider.
        options.forEachIndexed { i, speed ->
            val sText = convertPlaybackSpeedText(speed)
            MenuRow(
                null,
                null,
                description = sText,
                isSelected = speed == selected,
                showDivider = i < options.size - 1,
            ) {
                onClick(speed)
            }
        }
    }
}
