/*
 * Lists the events a single-channel screen reacts to: processing, snapshot save results, screens
 * to open, closing and debug.
 */
package com.telvelia.vortex.singlechannel

enum class SingleChannelStatus {
    Processing,
    SnapshotSaved,
    SnapshotSavedFailed,
    ShowArchiveProcessActivity,
    ShowExportProcessActivity,
    ShowCameraSettingActivity,
    ShowCameraInformationActivity,
    ShowMoveToGroupActivity,
    ShowCalendar,
    CloseActivity,
    ShowDebug
}
