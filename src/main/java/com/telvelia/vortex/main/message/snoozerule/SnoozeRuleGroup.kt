/*
 * Pairs one device with the snooze rule items listed under it.
 */
package com.telvelia.vortex.main.message.snoozerule

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.SnoozeRuleItem

data class SnoozeRuleGroup (
    val device:DeviceItem,
    val snoozeRuleItems:List<SnoozeRuleItem>,
)
