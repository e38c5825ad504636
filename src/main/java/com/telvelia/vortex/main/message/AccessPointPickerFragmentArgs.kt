/*
 * Carries one required navigation argument, sourceFragment, into the access point picker screen
 * and reads it back out. toBundle and toSavedStateHandle store it under the key "sourceFragment",
 * and fromBundle and fromSavedStateHandle look up that same key, so the string must agree in all
 * four places. Either reader throws IllegalArgumentException, without creating an instance, when
 * the key is missing or its value is null.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccessPointPickerFragmentArgs(
  val sourceFragment: String,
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
    fun fromBundle(bundle: Bundle): AccessPointPickerFragmentArgs {
      bundle.setClassLoader(AccessPointPickerFragmentArgs::class.java.classLoader)
      val __sourceFragment : String?
      if (bundle.containsKey("sourceFragment")) {
        __sourceFragment = bundle.getString("sourceFragment")
        if (__sourceFragment == null) {
          throw IllegalArgumentException("Argument \"sourceFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragment\" is missing and does not have an android:defaultValue")
      }
      return AccessPointPickerFragmentArgs(__sourceFragment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccessPointPickerFragmentArgs {
      val __sourceFragment : String?
      if (savedStateHandle.contains("sourceFragment")) {
        // The indexed get yields the stored value as String?, so a null stored under the key is
        // caught just below.
        __sourceFragment = savedStateHandle["sourceFragment"]
        if (__sourceFragment == null) {
          throw IllegalArgumentException("Argument \"sourceFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragment\" is missing and does not have an android:defaultValue")
      }
      return AccessPointPickerFragmentArgs(__sourceFragment)
    }
  }
}
