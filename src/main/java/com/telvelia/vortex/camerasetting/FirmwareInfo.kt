/*
 * Bundles a device's current and target firmware versions with release-note text.
 */
package com.telvelia.vortex.camerasetting

data class FirmwareInfo(
  val currentVersion: String,
  val targetVersion: String,
  val releaseNote: String,
)
