/*
 * Outcomes of snooze rule actions; the list activity acts only on DeleteFailed.
 */
package com.telvelia.vortex.main.message.snoozerule

enum class SnoozeRuleStatus {
    ApplySuccess, ApplyFailed, DeleteFailed
}
