/*
 * Builds SnoozeRuleItem values from the generated SnoozeRule model and supplies fixed sample items
 * for UI previews. create copies the rule's fields one to one and builds the device key from the
 * device's thingName and derivant.
 */
@file:JvmName("SnoozeRuleItemKt")

package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.amplifyframework.datastore.generated.model.SnoozeRule
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.main.message.MessageType

/**
 * The system-type check compares eventType with each key in allSystemTypeWithNVR by equality and
 * stops at the first match. A match gives a null ruleName; otherwise the rule's own name is kept,
 * even when it is null.
 */
fun SnoozeRuleItem.Companion.create(rule: SnoozeRule): SnoozeRuleItem {
    return SnoozeRuleItem(
        id = rule.id,
        source = DevicePrimaryKey2(rule.device.thingName, rule.device.derivant),
        messageTypeID = rule.messageTypeId,
        eventType = rule.eventType,
        // System event types keep no custom rule name
        ruleName = if (MessageType.allSystemTypeWithNVR.firstOrNull { rule.eventType == it.key } != null) null
            else rule.ruleName,
        snoozeFor = rule.snoozeFor,
        snoozeUntil = rule.snoozeUntil,
        editorEmail = rule.editorEmail,
    )
}

/**
 * The two items differ only in id, snoozeFor, snoozeUntil and editorEmail, so a preview shows both
 * the everyone and onlyMe cases.
 */
fun SnoozeRuleItem.Companion.uiPreview(): List<SnoozeRuleItem> {
    return listOf(
        SnoozeRuleItem(
            id = "1",
            source = DevicePrimaryKey2("camera", "none"),
            messageTypeID = "4ec86db4b5ef",
            eventType = "LineCrossing",
            ruleName = "Line crossing detection",
            snoozeFor = SnoozeFor.everyone,
            snoozeUntil = "2024/12/31 11:59:59",
            editorEmail = "test@aa.bb",
        ),
        SnoozeRuleItem(
            id = "2",
            source = DevicePrimaryKey2("camera", "none"),
            messageTypeID = "4ec86db4b5ef",
            eventType = "LineCrossing",
            ruleName = "Line crossing detection",
            snoozeFor = SnoozeFor.onlyMe,
            snoozeUntil = "2024/12/31 07:07:07",
            editorEmail = "editorEmail",
        ),
    )
}
