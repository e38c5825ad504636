/*
 * Defines the navigation action identified by
 * action_rebootCameraFragment_to_cameraSettingFragment; callers obtain it through the companion
 * factory, since the outer class has a private constructor.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class RebootCameraFragmentDirections private constructor() {
  data class ActionRebootCameraFragmentToCameraSettingFragment(
    val deviceCity: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_rebootCameraFragment_to_cameraSettingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read of arguments builds a fresh Bundle holding deviceCity under the key
        // "deviceCity".
        result.putString("deviceCity", this.deviceCity)
        return result
      }
  }

  companion object {
    fun actionRebootCameraFragmentToCameraSettingFragment(deviceCity: String = ""): NavDirections =
        ActionRebootCameraFragmentToCameraSettingFragment(deviceCity)
  }
}
