/*
 * Renders a bordered card listing one device's snooze rules. The title comes from the first rule.
 * Each rule then gets a divider and a detail block showing who it applies to, when it ends, and
 * Edit and Unsnooze actions. Taps reach callers only through the two top-level callbacks, so these
 * must be assigned before a tap can do anything. A rule snoozed for everyone can be acted on only
 * when the feature toggle allows org snoozing for the device; otherwise its actions are greyed out
 * and ignored.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.common.uiPreview
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.main.message.MessageType

import java.time.ZoneId

/**
 * Top-level state shared by every card, so the last assignment wins for all of them. While it is
 * null, Unsnooze taps do nothing.
 */
var onDelete: ((SnoozeRuleItem) -> Unit)? = null
/**
 * Shared the same way as onDelete. While it is null, Edit taps do nothing.
 */
var onEdit: ((SnoozeRuleItem) -> Unit)? = null

@Composable
fun RowItem(
    title: String,
    content: String,
    modifier: Modifier = Modifier,
    testTag: String = "",
    fontSize: TextUnit = 16.sp
) {
    Row(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and content each take weight 1f, so they split the row width equally whatever
        // their text length. Only the content text gets the test tag, which testTagsAsResourceId
        // on the row exposes to UI tests as a resource id.
        Text(title, color = colorResource(R.color.text20), modifier = Modifier.weight(1f), fontSize = fontSize)
        Text(content, color = colorResource(R.color.text01), modifier = Modifier.weight(1f).testTag(testTag), fontSize = fontSize)
    }
}

/**
 * The preview defaults let the card render in the IDE preview in night mode.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun SnoozeRuleCard(
    device: DeviceItem = DeviceItem.uiPreview(),
    rules: List<SnoozeRuleItem> = SnoozeRuleItem.uiPreview()
) {
    Column(
        modifier = Modifier.border(BorderStroke(1.dp, SolidColor(colorResource(id = R.color.surface05)))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp)) {
            //title
            SnoozeRuleCardTitle(rule = rules[0])
            Margin(16.dp)
            rules.forEach {
                // Drawn before every rule, including the first, so the first rule is also
                // separated from the title.
                Divider(0.dp)
                SnoozeRuleCardDetail(device = device, rule = it)
            }
        }
    }
}

@Composable
fun SnoozeRuleCardDetail(
    device: DeviceItem,
    rule: SnoozeRuleItem
) {
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any value other than everyone, including null, gets the "only me" label.
        val snoozeFor = if (rule.snoozeFor == SnoozeFor.everyone) stringResource(R.string.snooze_everyone) else stringResource(R.string.snooze_only_me)
        // An onlyMe rule is always actionable. Any other value depends on the toggle. For example,
        // an everyone rule with the toggle off gives false, so both actions turn text06 grey and
        // their taps are dropped.
        val enabled = rule.snoozeFor == SnoozeFor.onlyMe || FeatureToggle.shared().canSnoozeMessageForOrg(device)
        RowItem(title = stringResource(id = R.string.snooze_for), content = snoozeFor)
        Margin(12.dp)
        RowItem(title = stringResource(id = R.string.snooze_until), content = toLocalTime(rule.snoozeUntil))
        Margin(12.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .padding(end = 30.dp)
                    .testTag("edit")
                    .clickable {
                        // The text stays clickable while disabled. This check is the only thing
                        // that keeps the callback from firing.
                        if (enabled) {
                            onEdit?.invoke(rule)
                        }
                    },
                text = stringResource(id = R.string.edit),
                fontSize = 14.sp,
                color = if (enabled) colorResource(R.color.primary) else colorResource(R.color.text06),
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .testTag("unsnooze")
                    .clickable {
                        if (enabled) {
                            onDelete?.invoke(rule)
                        }
                    },
                text = stringResource(id = R.string.unsnooze),
                fontSize = 14.sp,
                color = if (enabled) colorResource(R.color.danger) else colorResource(R.color.text06),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun SnoozeRuleCardTitle(
    rule: SnoozeRuleItem
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Computed even when a rule name exists, because the row below then shows the translated
        // type.
        val eventType = translateMessageType(eventType = rule.eventType)
        Text(
            text = rule.ruleName ?: eventType,
            color = colorResource(R.color.text01),
            fontSize = 20.sp
        )
        // The event-type row appears only for named rules. Without a name, the translated type is
        // already the title.
        rule.ruleName?.let {
            Margin(12.dp)
            RowItem(title = stringResource(id = R.string.message_event_type), content = eventType)
        }
    }
}

fun toLocalTime(time: String): String {
    // The input is parsed with a literal 'Z' pattern and the UTC zone, so it must look like
    // yyyy-MM-dd'T'HH:mm:ss'Z'. The output uses slashes and a space in place of the 'T'.
    val timeZone = ZoneId.of("UTC")
    val date = time.toInstant("yyyy-MM-dd'T'HH:mm:ss'Z'", timeZone)
    return date.toString("yyyy/MM/dd HH:mm:ss")
}

@Composable
fun translateMessageType(eventType: String): String {
    // Matches on the exact key. An unknown event type has no entry, so the raw string is returned
    // unchanged.
    val mType = MessageType.entries.firstOrNull { eventType == it.key }
    // stringResource needs a composition, which is why this function and its callers must be
    // @Composable.
    val type = mType?.nameRes?.let { stringResource(it) }
    return type ?: eventType
}
