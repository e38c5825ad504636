/*
 * Stacks a column of rounded image buttons, one for each visible menu item, in list order from the
 * top. Each button gets 16dp of top padding. Test tags are exposed as resource ids so UI tests can
 * find each button.
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.compose.MenuItem

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FullScreenDeviceMenuButton(modifier: Modifier, menuItems: List<MenuItem>) {
    Column(
        modifier = modifier.semantics(mergeDescendants = false) {
            // Without this, testTag values would not appear as resource ids to external test
            // tools.
            testTagsAsResourceId = true
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in menuItems) {
            // Hidden items are skipped entirely and leave no gap.
            if (!item.visible) continue
            RoundedImage(
                item.id,
                item.enable, Modifier.padding(top = 16.dp),
                testTag = item.testTag,
                contentDescription = item.contentDescription,
                onClick = item.onClick
            )
        }
    }
}
