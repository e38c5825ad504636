/*
 * Firmware-update stages whose declaration order gives the reported number, so reordering them
 * changes their meaning.
 */
package com.telvelia.vortex.common

/**
 * A device's firmware-update (OTA) state; the device reports it as the ordinal (fwUpdateState).
 */
enum class CarotaOTAState {
    Idle,
    Downloading,
    DownloadSuccess,
    DownloadFailed,
    Upgrading,
    UpgradeSuccess,
    UpgradeFailed
}
