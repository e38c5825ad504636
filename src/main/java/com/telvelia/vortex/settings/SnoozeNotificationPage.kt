/*
 * Renders the snooze-notifications screen as a full-size Box holding a surface-coloured Column,
 * with a back navigation bar on top and a duration setting component below it. The page keeps no
 * state of its own. The current snoozeUntil text, the processing flag and all callbacks come from
 * the caller. onApply and onDelete are handed straight to SettingDurationComponent, so the caller
 * decides what applying or removing a snooze does.
 */
package com.telvelia.vortex.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.NavBarBack
import com.telvelia.vortex.main.message.snoozerule.ProgressBar
import com.telvelia.vortex.main.message.snoozerule.SettingDurationComponent
import java.time.Instant

@Composable
fun SnoozeNotificationPage(
    snoozeUntil: String,
    processing: Boolean,
    onClose: () -> Unit,
    onApply: (Instant, String?) -> Unit,
    onDelete: (() -> Unit)? = null
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart)
    {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.surface02)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavBarBack(stringResource(R.string.snooze_notifications)) { onClose() }

            SettingDurationComponent(stringResource(R.string.snooze_for_the_next),snoozeUntil,  onApply, onDelete)
        }

        // The progress bar is drawn after the Column inside the Box, so it sits on top of the page
        // content while a request is running.
        if (processing) {
            ProgressBar()
        }
    }
}
