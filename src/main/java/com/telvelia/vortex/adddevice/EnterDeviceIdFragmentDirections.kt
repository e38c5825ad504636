/*
 * Defines the navigation actions that leave the device-ID entry screen: one to the congratulation
 * screen with no arguments, and one to the camera-name editing screen that carries cameraName,
 * mac, derivant and editOnly. The outer class has a private constructor and holds no state, so
 * callers obtain directions only through the companion's factory functions.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class EnterDeviceIdFragmentDirections private constructor() {
    data class ActionEnterDeviceIdFragmentToEditCameraNameFragment(
        val cameraName: String? = null,
        val mac: String? = null,
        val derivant: String? = null,
        val editOnly: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_enterDeviceIdFragment_to_editCameraNameFragment

        /**
         * A new Bundle is built on each read. All four keys are always written, so a call to the
         * factory with no arguments yields three null strings and editOnly false.
         */
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("cameraName", this.cameraName)
                __result.putString("mac", this.mac)
                __result.putString("derivant", this.derivant)
                __result.putBoolean("editOnly", this.editOnly)
                return __result
            }
    }

    companion object {
        /**
         * Only the action id is supplied, so this destination receives no arguments.
         */
        fun actionEnterDeviceIdFragmentToCongratulationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enterDeviceIdFragment_to_congratulationFragment)

        fun actionEnterDeviceIdFragmentToEditCameraNameFragment(
            cameraName: String? = null,
            mac: String? = null,
            derivant: String? = null,
            editOnly: Boolean = false
        ): NavDirections = ActionEnterDeviceIdFragmentToEditCameraNameFragment(
                cameraName, mac, derivant, editOnly)
    }
}
