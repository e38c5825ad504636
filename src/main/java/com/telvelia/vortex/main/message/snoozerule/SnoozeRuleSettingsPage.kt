/*
 * Builds the snooze-rule settings screen for one message. A header shows the device, the event
 * type and, if present, the rule name. Below it sit a card for the user's own snooze and, when
 * allowed or already set, a card for the organisation-wide snooze. Each card picks an empty "add"
 * layout or a filled "edit" layout depending on whether the rule's snoozeUntil string is empty,
 * and passes the tapped rule up through the onEdit or onDelete callback. The composables here read
 * all their state from SnoozeRuleViewModel and keep none of their own; the page only adds a
 * progress overlay while processing is true.
 */
package com.telvelia.vortex.main.message.snoozerule

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.compose.NavBarClose
import com.telvelia.vortex.compose.TitleRow

/**
 * Shared card frame. The background and the border use the same 8dp rounded shape so the fill and
 * the outline line up. The content runs in RowScope so children can use weight to share the width.
 */
@Composable
fun CardRow(content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier
            .background(colorResource(R.color.surface04), RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, SolidColor(colorResource(R.color.outline04))), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Card for a rule with no snoozeUntil yet. The plus icon hands the rule to onEdit unchanged so the
 * caller can fill in a time.
 */
@Composable
fun NewSnoozeRule(title: String, rule: SnoozeRuleItem, onEdit: (SnoozeRuleItem) -> Unit) {
    CardRow {
        // weight(1f) lets the title take all the free width, which pushes the icon to the right
        // edge.
        Text(title,
            Modifier.weight(1f),
            color = colorResource(R.color.text01),
            fontSize = 16.sp)
        // This icon uses the test tag "setupSnoozeUntil", the same tag as the edit icon in
        // EditSnoozeRule, so both card states expose the same test id.
        Image(
            painter = painterResource(R.drawable.icon_general_plus_line),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
                .testTag("setupSnoozeUntil")
                .clickable {
                    onEdit(rule)
                },
            colorFilter = ColorFilter.tint(colorResource(R.color.icon03))
        )
    }
}

/**
 * Card for a rule that already has a snoozeUntil value. It always shows the snooze time, shows the
 * edit and delete icons only when canEdit is true, and adds an "edited by" line when editorEmail
 * is set.
 */
@Composable
fun EditSnoozeRule(
    canEdit: Boolean,
    title: String,
    rule: SnoozeRuleItem,
    onEdit: (SnoozeRuleItem) -> Unit,
    onDelete: (SnoozeRuleItem) -> Unit) {
    CardRow {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(title,
                        color = colorResource(R.color.text01),
                        fontSize = 16.sp)
                    // The stored snoozeUntil string is turned into display text by toLocalTime
                    // before it is put into the snoozed_until format string.
                    Text(stringResource(id = R.string.snoozed_until, toLocalTime(rule.snoozeUntil)),
                        color = colorResource(R.color.text03),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 8.dp))
                }
                // When canEdit is false both icons are left out, so a rule the user may not change
                // still shows its time but offers no way to edit or remove it here.
                if (canEdit) {
                    // padding comes after size and before clickable, so the 32dp box keeps a
                    // 24dp-wide tappable icon area and an 8dp gap before the delete icon that does
                    // not respond to taps.
                    Image(
                        painter = painterResource(R.drawable.icon_general_edit_line),
                        contentDescription = "",
                        modifier = Modifier
                            .size(32.dp)
                            .padding(end = 8.dp)
                            .testTag("setupSnoozeUntil")
                            .clickable {
                                onEdit(rule)
                            },
                        colorFilter = ColorFilter.tint(colorResource(R.color.icon03))
                    )
                    Image(
                        painter = painterResource(R.drawable.icon_general_delete_line),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .testTag("unsnooze")
                            .clickable {
                                onDelete(rule)
                            },
                        colorFilter = ColorFilter.tint(colorResource(R.color.icon17))
                    )
                }
            }
            if (rule.editorEmail != null) {
                // The null check just above guards the !!; the email is resolved to a display name
                // through UserManager.
                val userName = UserManager.shared().findUser(rule.editorEmail!!).userNameEx
                // The editor line is right-aligned, kept to one line and cut off with an ellipsis,
                // so a long name never wraps the card taller.
                Text(stringResource(R.string.edited_by, userName),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .align(Alignment.End),
                    color = colorResource(R.color.text20),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1)
            }
        }
    }
}

/**
 * Picks the card layout from snoozeUntil alone. For example, "" gives NewSnoozeRule, while any
 * non-empty value gives EditSnoozeRule. canEdit only matters in the second case, so an empty card
 * always offers the plus icon.
 */
@Composable
fun SnoozeRuleSettingsCard(
    rule: SnoozeRuleItem,
    title: String,
    canEdit: Boolean,
    onEdit: (SnoozeRuleItem) -> Unit,
    onDelete: (SnoozeRuleItem) -> Unit) {
    if (rule.snoozeUntil.isEmpty()) {
        NewSnoozeRule(title, rule, onEdit)
    } else {
        EditSnoozeRule(canEdit, title, rule, onEdit, onDelete)
    }
}

/**
 * Footer note in muted 12sp text, padded to match the rows above it.
 */
@Composable
fun Hint(text: String) {
    Text(text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = colorResource(R.color.text05),
        fontSize = 12.sp)
}

@Composable
fun SnoozeRuleSettingsContent(
    viewModel: SnoozeRuleViewModel,
    onClose: () -> Unit,
    onEdit: (SnoozeRuleItem) -> Unit,
    onDelete: (SnoozeRuleItem) -> Unit) {
    // testTagsAsResourceId exposes the testTag values below as resource ids, so UI automation can
    // find the icons.
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(colorResource(R.color.surface02))
        .semantics { testTagsAsResourceId = true }) {
        NavBarClose(stringResource(id = R.string.snooze_rule), onClose)
        TitleRow(stringResource(R.string.snooze_for_title))
        Column(modifier = Modifier.background(colorResource(R.color.surface03))) {
            RowItem(stringResource(id = R.string.Device), viewModel.deviceName, Modifier.padding(horizontal = 16.dp, vertical = 12.dp), "deviceName", 14.sp)
            // The raw event type goes through translateMessageType before it is shown.
            RowItem(stringResource(id = R.string.message_event_type),
                translateMessageType(viewModel.eventType),
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                "eventType", 14.sp)
            if (viewModel.ruleName != null) {
                RowItem(stringResource(id = R.string.rule_name), viewModel.ruleName!!, Modifier.padding(horizontal = 16.dp, vertical = 12.dp), "ruleName", 14.sp)
            }
        }
        TitleRow(stringResource(R.string.snooze_for))
        Column(Modifier
            .padding(horizontal = 16.dp)
            .semantics { testTagsAsResourceId = true }) {
            // The personal card is always shown and always editable, because canEdit is passed as
            // true.
            SnoozeRuleSettingsCard(
                viewModel.snoozeRuleForMe.value,
                stringResource(id = R.string.snooze_only_me),
                true,
                onEdit,
                onDelete)
            // The cases are: a user who can edit the organisation rule sees the card as add or
            // edit; a user who cannot edit it sees it read-only only when a time is set; otherwise
            // the card is hidden. This is what keeps the always-present plus icon of an empty card
            // away from users who may not edit the organisation rule.
            if (viewModel.canEditOrgRule || viewModel.snoozeRuleForOrg.value.snoozeUntil.isNotEmpty()) {
                // The 16dp spacer sits only between the two cards, so it disappears together with
                // the organisation card.
                Margin(16.dp)
                SnoozeRuleSettingsCard(
                    viewModel.snoozeRuleForOrg.value,
                    stringResource(id = R.string.snooze_everyone),
                    viewModel.canEditOrgRule,
                    onEdit,
                    onDelete)
            }
        }
        Hint(stringResource(R.string.snooze_for_message))
    }
}

/**
 * Box stacks its children in order, so ProgressBar is drawn over the settings content while
 * processing is true.
 */
@Composable
fun SnoozeRuleSettingsPage(
    processing: Boolean,
    viewModel: SnoozeRuleViewModel,
    onClose: () -> Unit,
    onEdit: (SnoozeRuleItem) -> Unit,
    onDelete: (SnoozeRuleItem) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        SnoozeRuleSettingsContent(viewModel, onClose, onEdit, onDelete)
        if (processing) {
            ProgressBar()
        }
    }
}
