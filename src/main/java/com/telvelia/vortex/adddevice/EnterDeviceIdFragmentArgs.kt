/*
 * Carries the three navigation arguments of the device-ID entry screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys deviceId, qrCode and again. Every reader
 * falls back to null or false when a key is absent, so an instance written by toBundle and read by
 * fromBundle comes back equal, and the same holds for the SavedStateHandle pair.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterDeviceIdFragmentArgs(
    val deviceId: String? = null,
    val qrCode: Boolean = false,
    val again: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("deviceId", this.deviceId)
        __result.putBoolean("qrCode", this.qrCode)
        __result.putBoolean("again", this.again)
        return __result
    }

    /**
     * Writes the same three keys as toBundle so that fromSavedStateHandle can read them back; a
     * null deviceId is stored as a null value under its key, not left out.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("deviceId", this.deviceId)
        __result.set("qrCode", this.qrCode)
        __result.set("again", this.again)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): EnterDeviceIdFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            __bundle.setClassLoader(EnterDeviceIdFragmentArgs::class.java.classLoader)
            val __arg_deviceId : String?
            if (__bundle.containsKey("deviceId")) {
                __arg_deviceId = __bundle.getString("deviceId")
            } else {
                __arg_deviceId = null
            }
            val __arg_qrCode : Boolean
            if (__bundle.containsKey("qrCode")) {
                __arg_qrCode = __bundle.getBoolean("qrCode")
            } else {
                __arg_qrCode = false
            }
            val __arg_again : Boolean
            if (__bundle.containsKey("again")) {
                __arg_again = __bundle.getBoolean("again")
            } else {
                __arg_again = false
            }
            return EnterDeviceIdFragmentArgs(__arg_deviceId, __arg_qrCode, __arg_again)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle):
                EnterDeviceIdFragmentArgs {
            // deviceId may be null even when its key is present, so a stored null is passed
            // through without an error.
            val __arg_deviceId : String?
            if (__savedStateHandle.contains("deviceId")) {
                __arg_deviceId = __savedStateHandle["deviceId"]
            } else {
                __arg_deviceId = null
            }
            // These flags are read as nullable because the handle can hold an explicit null under
            // a present key. For example, a handle holding "qrCode" set to null throws, while a
            // handle with no "qrCode" key gives false.
            val __arg_qrCode : Boolean?
            if (__savedStateHandle.contains("qrCode")) {
                __arg_qrCode = __savedStateHandle["qrCode"]
                if (__arg_qrCode == null) {
                    throw IllegalArgumentException("Argument \"qrCode\" of type boolean does not support null values")
                }
            } else {
                __arg_qrCode = false
            }
            val __arg_again : Boolean?
            if (__savedStateHandle.contains("again")) {
                __arg_again = __savedStateHandle["again"]
                if (__arg_again == null) {
                    throw IllegalArgumentException("Argument \"again\" of type boolean does not support null values")
                }
            } else {
                __arg_again = false
            }
            return EnterDeviceIdFragmentArgs(__arg_deviceId, __arg_qrCode, __arg_again)
        }
    }
}
