/*
 * Outcomes of a snooze apply or delete request, reported to the UI.
 */
package com.telvelia.vortex.settings

enum class SnoozeNotificationStatus {
    ApplySuccess,
    ApplyFailed,
    DeleteFailed,
}
