/*
 * Holds four optional navigation arguments for the camera-name edit screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same four string keys. Each reader checks for
 * a key before reading it, so a missing key falls back to the constructor default: null for
 * cameraName, mac and derivant, and false for editOnly. A value written by toBundle reads back the
 * same through fromBundle, and the same holds for the SavedStateHandle pair.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditCameraNameFragmentArgs(
  val cameraName: String? = null,
  val mac: String? = null,
  val derivant: String? = null,
  val editOnly: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cameraName", this.cameraName)
    result.putString("mac", this.mac)
    result.putString("derivant", this.derivant)
    result.putBoolean("editOnly", this.editOnly)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cameraName", this.cameraName)
    result.set("mac", this.mac)
    result.set("derivant", this.derivant)
    result.set("editOnly", this.editOnly)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditCameraNameFragmentArgs {
      // Sets the bundle's class loader before any read, so any unparcelling the bundle does uses
      // this class's loader.
      bundle.classLoader = EditCameraNameFragmentArgs::class.java.classLoader
      val __cameraName : String?
      if (bundle.containsKey("cameraName")) {
        __cameraName = bundle.getString("cameraName")
      } else {
        __cameraName = null
      }
      val __mac : String?
      if (bundle.containsKey("mac")) {
        __mac = bundle.getString("mac")
      } else {
        __mac = null
      }
      val __derivant : String?
      if (bundle.containsKey("derivant")) {
        __derivant = bundle.getString("derivant")
      } else {
        __derivant = null
      }
      val __editOnly : Boolean
      // The containsKey check sets the default to false explicitly rather than relying on
      // getBoolean's own fallback.
      if (bundle.containsKey("editOnly")) {
        __editOnly = bundle.getBoolean("editOnly")
      } else {
        __editOnly = false
      }
      return EditCameraNameFragmentArgs(__cameraName, __mac, __derivant, __editOnly)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCameraNameFragmentArgs {
      val __cameraName : String?
      if (savedStateHandle.contains("cameraName")) {
        __cameraName = savedStateHandle["cameraName"]
      } else {
        __cameraName = null
      }
      val __mac : String?
      if (savedStateHandle.contains("mac")) {
        __mac = savedStateHandle["mac"]
      } else {
        __mac = null
      }
      val __derivant : String?
      if (savedStateHandle.contains("derivant")) {
        __derivant = savedStateHandle["derivant"]
      } else {
        __derivant = null
      }
      // This is nullable because a SavedStateHandle can hold a key whose value is null. For
      // example, "editOnly" stored as null throws below, while a missing "editOnly" gives false;
      // the bundle path has no such error.
      val __editOnly : Boolean?
      if (savedStateHandle.contains("editOnly")) {
        __editOnly = savedStateHandle["editOnly"]
        if (__editOnly == null) {
          throw IllegalArgumentException("Argument \"editOnly\" of type boolean does not support null values")
        }
      } else {
        __editOnly = false
      }
      return EditCameraNameFragmentArgs(__cameraName, __mac, __derivant, __editOnly)
    }
  }
}
