/*
 * Carries the one required sourceFragment string into the picker screen. It converts that string
 * to and from a Bundle or a SavedStateHandle under the same "sourceFragment" key, so a value
 * written by toBundle or toSavedStateHandle is read back unchanged by the matching factory.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccessEventPickerFragmentArgs(
  val sourceFragment: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sourceFragment", this.sourceFragment)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sourceFragment", this.sourceFragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccessEventPickerFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = AccessEventPickerFragmentArgs::class.java.classLoader
      val __sourceFragment : String?
      if (bundle.containsKey("sourceFragment")) {
        __sourceFragment = bundle.getString("sourceFragment")
        if (__sourceFragment == null) {
          throw IllegalArgumentException("Argument \"sourceFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragment\" is missing and does not have an android:defaultValue")
      }
      return AccessEventPickerFragmentArgs(__sourceFragment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccessEventPickerFragmentArgs {
      val __sourceFragment : String?
      if (savedStateHandle.contains("sourceFragment")) {
        __sourceFragment = savedStateHandle["sourceFragment"]
        if (__sourceFragment == null) {
          throw IllegalArgumentException("Argument \"sourceFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragment\" is missing and does not have an android:defaultValue")
      }
      return AccessEventPickerFragmentArgs(__sourceFragment)
    }
  }
}
