/*
 * Builds the navigation action from the restore screen to the camera setting screen. The action
 * carries a deviceCity string that is empty unless given, and arguments packs it into a fresh
 * Bundle under the key "deviceCity". Callers go through the companion factory, because the outer
 * class has a private constructor.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class RestoreSettingsFragmentDirections private constructor() {
    data class ActionRestoreSettingsFragmentToCameraSettingFragment(
        val deviceCity: String = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_restoreSettingsFragment_to_cameraSettingFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("deviceCity", this.deviceCity)
            return result
        }
    }

    companion object {
        fun actionRestoreSettingsFragmentToCameraSettingFragment(deviceCity: String = ""):
                NavDirections = ActionRestoreSettingsFragmentToCameraSettingFragment(deviceCity)
    }
}
