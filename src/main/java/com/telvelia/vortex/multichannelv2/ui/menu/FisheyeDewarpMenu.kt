/*
 * Shows a fixed fisheye dewarp menu: a title and divider, then rows for the original, panoramic
 * and regional modes. When a row is tapped, it passes its own DewarpMode constant to onItemClick.
 * The menu holds no state and takes no current mode, so it cannot show which mode is active.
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
import com.telvelia.vortex.singlechannel.DewarpMode

@Composable
fun FisheyeDewarpMenu(
    onItemClick: (mode: DewarpMode) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuTitle(title = stringResource(id = R.string.fisheye_dewarp_mode))
        Divider(0.dp)
        // isSelected is fixed to false on every row, so all three rows look the same whichever
        // mode is in use.
        MenuRow(
            imageResourceId = R.drawable.icon_general_1o_solid,
            null,
            description = stringResource(R.string.original),
            isSelected = false,
            showDivider = true,
            onClick = { onItemClick(DewarpMode.Original) }
        )
        MenuRow(
            imageResourceId = R.drawable.icon_general_1p_solid,
            null,
            description = stringResource(R.string.panoramic),
            isSelected = false,
            showDivider = true,
            onClick = { onItemClick(DewarpMode.Panoramic) }
        )
        // This last row still passes showDivider as true, so a divider follows it too.
        MenuRow(
            imageResourceId = R.drawable.icon_general_1r_solid,
            null,
            description = stringResource(R.string.regional),
            isSelected = false,
            showDivider = true,
            onClick = { onItemClick(DewarpMode.Regional) }
        )
    }
}
