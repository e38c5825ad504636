/*
 * Carries one required navigation argument, sourceFragment, into the access group picker screen
 * and reads it back out. toBundle and toSavedStateHandle write it under the key "sourceFragment",
 * and fromBundle and fromSavedStateHandle read that same key, so the string must match in all four
 * places. Either reader throws IllegalArgumentException, instead of building an instance, when the
 * key is absent or holds null.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccessGroupPickerFragmentArgs(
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
    fun fromBundle(bundle: Bundle): AccessGroupPickerFragmentArgs {
      bundle.setClassLoader(AccessGroupPickerFragmentArgs::class.java.classLoader)
      val __sourceFragment : String?
      if (bundle.containsKey("sourceFragment")) {
        __sourceFragment = bundle.getString("sourceFragment")
        if (__sourceFragment == null) {
          throw IllegalArgumentException("Argument \"sourceFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragment\" is missing and does not have an android:defaultValue")
      }
      return AccessGroupPickerFragmentArgs(__sourceFragment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccessGroupPickerFragmentArgs {
      val __sourceFragment : String?
      if (savedStateHandle.contains("sourceFragment")) {
        // The indexed get returns the stored value typed as String?, so a null stored under the
        // key reaches the check below.
        __sourceFragment = savedStateHandle["sourceFragment"]
        if (__sourceFragment == null) {
          throw IllegalArgumentException("Argument \"sourceFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragment\" is missing and does not have an android:defaultValue")
      }
      return AccessGroupPickerFragmentArgs(__sourceFragment)
    }
  }
}
