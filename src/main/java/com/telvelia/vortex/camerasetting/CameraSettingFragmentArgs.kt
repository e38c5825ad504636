/*
 * Converts the single optional navigation argument, deviceCity, between a typed data class and a
 * Bundle or SavedStateHandle. When reading, an absent key becomes an empty string, but a key that
 * is present with a null value throws. Writing always stores the key, so a round trip keeps the
 * value, including the empty default.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CameraSettingFragmentArgs(
    val deviceCity: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingFragmentArgs {
            // Sets the class loader before reading so the bundle can be unparcelled with this
            // app's classes.
            bundle.setClassLoader(CameraSettingFragmentArgs::class.java.classLoader)
            return CameraSettingFragmentArgs(
                deviceCity = if (bundle.containsKey("deviceCity")) {
                    // A key that is present but null is treated as an error rather than falling
                    // back to the default.
                    bundle.getString("deviceCity") ?: throw IllegalArgumentException("Argument \"deviceCity\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraSettingFragmentArgs {
            return CameraSettingFragmentArgs(
                deviceCity = if (savedStateHandle.contains("deviceCity")) {
                    savedStateHandle.get<String>("deviceCity") ?: throw IllegalArgumentException("Argument \"deviceCity\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            )
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceCity", this.deviceCity)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["deviceCity"] = this.deviceCity
        return result
    }
}
