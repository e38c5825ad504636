/*
 * Builds a vertical menu with a title, a divider and up to two optional rows, export and
 * add-to-archive. Each row appears only when its flag is true, and a tap on it calls the matching
 * callback. If both flags are false, only the title and divider appear.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRow

@Composable
fun AddArchiveMenu(
    title: String,
    supportExport: Boolean,
    supportArchive: Boolean,
    onExportClick: () -> Unit,
    onArchiveClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MenuTitle(title = title)
        Divider(0.dp)
        if (supportExport) {
            // The export row draws its divider only when an archive row comes after it, so the
            // menu never ends with a trailing divider.
            MenuRow(
                imageResourceId = R.drawable.icon_general_export_line,
                description = stringResource(id = R.string.Export_video),
                showDivider = supportArchive,
                onClick = {
                    onExportClick()
                })
        }
        if (supportArchive) {
            // This row is always the last one when present, so it never draws a divider.
            MenuRow(
                imageResourceId = R.drawable.icon_general_archive_line,
                description = stringResource(id = R.string.Add_video_to_archive),
                showDivider = false,
                onClick = {
                    onArchiveClick()
                })
        }
    }
}
