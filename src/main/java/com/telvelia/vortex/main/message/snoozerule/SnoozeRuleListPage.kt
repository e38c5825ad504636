/*
 * Shows the snooze rules grouped by source device, and within each device by message type, under a
 * close bar with an optional loading overlay. SnoozeRuleListPage reads the rule list from
 * SnoozeRuleManager and groups it by source. It resolves each source to a device through
 * DeviceManager and passes the groups down through SnoozeRuleListContent and SnoozeRuleList. Each
 * device gets a collapsible section whose expanded flag lives in remembered state. An empty group
 * list makes the content call onClose while composing.
 */
package com.telvelia.vortex.main.message.snoozerule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.getDeviceIconByStatus
import com.telvelia.vortex.common.uiPreview
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.NavBarClose

@Composable
fun Margin(height: Dp = 0.dp, width: Dp = 0.dp) {
    // Both sizes default to zero, so passing only height gives a pure vertical gap.
    Spacer(Modifier.height(height).width(width))
}

@Composable
fun ProgressBar() {
    // Fills the whole parent and centres a fixed 44dp spinner; the "progressBar" tag lets UI tests
    // find it.
    Box(
        Modifier
            .fillMaxSize()
            .testTag("progressBar"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(44.dp)
                .height(44.dp),
            color = colorResource(id = R.color.progress)
        )
    }
}

@Composable
fun SnoozeRuleCardGroup(
    device: DeviceItem,
    rules: List<SnoozeRuleItem>
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // groupBy keeps keys in order of first appearance. For example, rules with type IDs A, B,
        // A give two cards: A with two rules, then B.
        val listByMessageType =
            rules.groupBy { it.messageTypeID }
        for ((_, list) in listByMessageType) {
            // Rules inside one card are ordered by ascending snoozeFor; ties keep their original
            // order because sortedBy is stable.
            SnoozeRuleCard(device, list.sortedBy { it.snoozeFor })
            Margin(height = 16.dp)
        }
    }
}

@Composable
fun SnoozeRuleGroupByDevice(
    device: DeviceItem,
    rules: List<SnoozeRuleItem>
) {
    // Starts expanded. This is plain remember inside a lazy list item, so a collapsed section can
    // reopen after it scrolls out of composition and back.
    var expand by remember { mutableStateOf(true) }
    SnoozeRuleGroupHeader(item = device, expand = expand, onExpand = { expand = !expand })
    Divider(0.dp)
    when (expand) {
        true -> SnoozeRuleCardGroup(device, rules)
        // A collapsed section still leaves a 16dp gap, so the next device header does not sit
        // flush against this one.
        false -> Margin(height = 16.dp)
    }
}

/**
 * The defaults let the header render in the preview; with onExpand null, tapping the arrow does
 * nothing.
 */
@Preview(showBackground = true)
@Composable
fun SnoozeRuleGroupHeader(
    item: DeviceItem = DeviceItem.uiPreview(),
    expand: Boolean = true,
    onExpand: (() -> Unit)? = null
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The helper returns a pair of drawable id and content description chosen from the
        // device's status.
        val (icon, contentDpr) = getDeviceIconByStatus(item)
        Image(
            painter = painterResource(id = icon),
            contentDescription = contentDpr,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(28.dp)
        )
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.text01),
            fontSize = 20.sp
        )
        // The arrow points down while expanded and up while collapsed. Only the arrow is
        // clickable, not the whole row.
        Image(
            painter = painterResource(
                id = if (expand) R.drawable.ic_arrow_down
                else R.drawable.ic_arrow_up
            ),
            contentDescription = "expand",
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(28.dp)
                .clickable { onExpand?.invoke() },
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
fun SnoozeRuleList(
    groups: List<SnoozeRuleGroup>
) {
    LazyColumn(
        modifier = Modifier.background(colorResource(id = R.color.surface03))
    ) {
        // The index is unused and no key is given, so items are tracked by position in the list.
        itemsIndexed(groups) { _, item ->
            SnoozeRuleGroupByDevice(item.device, item.snoozeRuleItems)
        }
    }
}

@Composable
fun SnoozeRuleListContent(
    groups: List<SnoozeRuleGroup>,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavBarClose(
            stringResource(id = R.string.manage_snoozed_schedule)
        ) { onClose.invoke() }
        // Nothing left to show: close the page
        when (groups.isEmpty()) {
            // Called directly during composition rather than from a click. It fires on every
            // composition with no groups, including when no rule's source matched a device.
            true -> onClose.invoke()
            false -> {
                Margin(height = 16.dp)
                SnoozeRuleList(groups)
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SnoozeRuleListPage(
    processing: Boolean,
    onClose: () -> Unit
) {
    val rules = SnoozeRuleManager.shared().snoozeRuleList

    val groups = mutableListOf<SnoozeRuleGroup>().apply {
        // Rules are bucketed by their source, in the order each source first appears.
        val rulesByDeviceKeys = rules.groupBy { it.source }
        for ((key, rulesByDeviceKey) in rulesByDeviceKeys) {
            // A source with no matching device is skipped, so its rules never appear. If every
            // source is skipped, the page closes through the empty-groups branch.
            val deviceItem = DeviceManager.shared().findDeviceByKey(key) ?: continue
            add(
                SnoozeRuleGroup(
                    deviceItem,
                    rulesByDeviceKey
                )
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        SnoozeRuleListContent(groups, onClose)
        // Drawn after the content in the same Box, so the spinner sits on top of the list while
        // processing is true.
        if (processing) ProgressBar()
    }
}
