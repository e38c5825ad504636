/*
 * Renders a layout picker: a title and divider, then one tappable row per layout option. The row
 * equal to selected is marked as chosen, and each tap passes that option to onClick, which does
 * nothing by default. No state is kept here.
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
import com.telvelia.vortex.multichannelv2.LayoutOption

@Composable
fun ChangeLayoutMenu(
    options: Array<LayoutOption>,
    selected: LayoutOption,
    onClick: (LayoutOption) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuTitle(title = stringResource(id = R.string.layout_title))
        Divider(0.dp)
        // The divider is dropped only at the last index of the whole array. For an array of four
        // options, the rows at indices 0 to 2 get a divider.
        options.forEachIndexed { index, layout ->
            when(layout) {
                // Channel1 gets no row, but its index still counts toward the divider rule.
                LayoutOption.Channel1 -> {}
                else -> MenuRow(
                    imageResourceId = layout.icon,
                    null,
                    description = stringResource(id = layout.textRes),
                    isSelected = layout == selected,
                    showDivider = index < options.size - 1,
                    onClick = { onClick(layout) }
                )
            }
        }
    }
}
