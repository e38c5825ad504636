package com.telvelia.vortex.multichannelv2

/**
 * A fixed set of named status values with no data or behavior attached to any constant.
 */
enum class MultiChannelStatus {
    ShowCalendar,
    CheckStoragePermission,
    SnapshotSavedFailed,
    OpenDeviceSettings,
    OpenDeviceInfo,
    OpenDeviceMoveTo,
    OpenExportVideo,
    OpenArchive,
    OpenDoorPicker
}
