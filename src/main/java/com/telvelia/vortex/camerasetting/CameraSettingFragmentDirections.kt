/*
 * Builds the navigation directions that leave the camera setting screen. The edit-name action
 * packs four optional arguments into a Bundle under the same keys EditCameraNameFragment reads
 * through its args, so renaming a key here breaks that screen's arguments. Every other action
 * carries only its action id and passes no arguments.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

@Suppress("UNCHECKED_CAST", "ClassName", "unused")
class CameraSettingFragmentDirections private constructor() {
  /**
   * Data class, so two instances with the same four values are equal; the defaults match those of
   * the companion factory.
   */
  data class ActionCameraSettingFragmentToEditCameraNameFragment(
    val cameraName: String? = null,
    val mac: String? = null,
    val derivant: String? = null,
    val editOnly: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_cameraSettingFragment_to_editCameraNameFragment

    /**
     * Builds a fresh Bundle on each read; a null string is stored under its key as null, so the
     * destination gets null for it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
          result.putString("cameraName", this.cameraName)
          result.putString("mac", this.mac)
          result.putString("derivant", this.derivant)
          result.putBoolean("editOnly", this.editOnly)
        return result
      }
  }

  companion object {
    /**
     * With no arguments this gives null name, mac and derivant and editOnly false, so the edit
     * screen sets no device key and saves through its view model.
     */
    fun actionCameraSettingFragmentToEditCameraNameFragment(
      cameraName: String? = null,
      mac: String? = null,
      derivant: String? = null,
      editOnly: Boolean = false
    ): NavDirections =
        ActionCameraSettingFragmentToEditCameraNameFragment(cameraName, mac, derivant, editOnly)

    /**
     * Action-only directions have an empty argument bundle, so the firmware, focus, orientation,
     * power line, reboot and restore screens get no input from here.
     */
    fun actionCameraSettingFragmentToFirmwareVersionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraSettingFragment_to_firmwareVersionFragment)

    fun actionCameraSettingFragmentToFocusAdjustmentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraSettingFragment_to_focusAdjustmentFragment)

    fun actionCameraSettingFragmentToOrientationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraSettingFragment_to_orientationFragment)

    fun actionCameraSettingFragmentToPowerLineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraSettingFragment_to_powerLineFragment)

    fun actionCameraSettingFragmentToRebootCameraFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraSettingFragment_to_rebootCameraFragment)

    fun actionCameraSettingFragmentToRestoreSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraSettingFragment_to_restoreSettingsFragment)
  }
}
