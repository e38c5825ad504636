/*
 * Carries the scan screen's one boolean navigation argument, "again", and converts it to and from
 * a Bundle or a SavedStateHandle under that same key. Both readers fall back to false when the key
 * is absent, so writers and readers must use the identical key string.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScanQrCodeFragmentArgs(
    val again: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("again", this.again)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["again"] = this.again
        return result
    }

    companion object {
        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanQrCodeFragmentArgs {
            bundle.classLoader = ScanQrCodeFragmentArgs::class.java.classLoader
            return ScanQrCodeFragmentArgs(
                if (bundle.containsKey("again")) {
                    val again: Boolean = bundle.getBoolean("again")
                    again
                } else {
                    false
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScanQrCodeFragmentArgs {
            // An absent key gives false, matching fromBundle. A key that is present but holds null
            // gives null here and throws below.
            val again : Boolean? = if (savedStateHandle.contains("again")) {
                savedStateHandle["again"]
            } else {
                false
            }
            if (again != null) {
                return ScanQrCodeFragmentArgs(again)
            } else {
                throw IllegalArgumentException("Argument \"again\" of type boolean does not support null values")
            }
        }
    }
}
