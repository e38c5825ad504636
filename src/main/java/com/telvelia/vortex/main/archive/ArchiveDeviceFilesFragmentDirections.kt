/*
 * Builds the navigation actions that leave the archive device files screen: one goes to the
 * archive file list with arguments, and one goes back to the archive screen with none. Callers use
 * the companion factories. The data class holds the three values and packs them into a fresh
 * Bundle each time arguments is read, under the keys "listType", "deviceID" and "deviceName".
 */
package com.telvelia.vortex.main.archive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import java.io.Serializable

class ArchiveDeviceFilesFragmentDirections private constructor() {
  data class ActionArchiveDeviceFilesFragmentToArchiveFileListFragment(
    public val deviceID: DevicePrimaryKey2?,
    public val listType: ArchiveListType = ArchiveListType.AllFiles,
    public val deviceName: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_archiveDeviceFilesFragment_to_archiveFileListFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If ArchiveListType is neither, listType is left
        // out of the Bundle without an error, unlike deviceID below.
        if (Parcelable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
          result.putParcelable("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
          result.putSerializable("listType", this.listType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
          // A null deviceID is still written under its key, so the key is present with a null
          // value.
          result.putParcelable("deviceID", this.deviceID as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
          result.putSerializable("deviceID", this.deviceID as Serializable?)
        } else {
          // Because the getter rebuilds the Bundle, this throws on every read of arguments if
          // DevicePrimaryKey2 implements neither interface.
          throw UnsupportedOperationException(DevicePrimaryKey2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  public companion object {
    public fun actionArchiveDeviceFilesFragmentToArchiveFileListFragment(
      deviceID: DevicePrimaryKey2?,
      listType: ArchiveListType = ArchiveListType.AllFiles,
      deviceName: String = "\"\""
    ): NavDirections =
        ActionArchiveDeviceFilesFragmentToArchiveFileListFragment(deviceID, listType, deviceName)

    /**
     * Carries only the action id and has an empty argument set.
     */
    public fun actionArchiveDeviceFilesFragmentToArchiveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_archiveDeviceFilesFragment_to_archiveFragment)
  }
}
