/*
 * Renders a full-screen screen listing event types for one setting, with the setting's name and an
 * "Events" label in a NavBarTwo header that also receives onBack, then a divider, then a scrolling
 * list. Each element of setting.events becomes one EventTypeItem row, keyed by its key.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.NavBarTwo

@Composable
fun EventList(setting: SettingState, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Navbar
        NavBarTwo(setting.name, stringResource(R.string.Events), onBack)

        Divider(0.dp)

        // Event types
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.surface02)),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // An empty leading item has zero height, but the 8 dp spacedBy gap still follows it,
            // so the first real row sits 8 dp below the divider.
            item {  }
            // Keys let Compose keep each row's state when the list changes; LazyColumn rejects
            // duplicate keys, so each key in setting.events must be unique.
            items(setting.events, key = { it.key }) {
                EventTypeItem(type = it)
            }
            // A matching empty trailing item leaves an 8 dp gap after the last row.
            item {  }
        }
    }
}
