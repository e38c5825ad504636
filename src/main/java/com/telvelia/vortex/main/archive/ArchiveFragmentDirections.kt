/*
 * Builds the navigation actions that lead away from the archive screen. Two destinations take no
 * arguments and are bare action IDs. The file list destination carries a device key, a list type
 * and a device name, which the data class packs into a Bundle when the navigation component reads
 * its arguments. The companion function only forwards its parameters, so its defaults must stay in
 * step with the data class.
 */
package com.telvelia.vortex.main.archive

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import java.io.Serializable

@StabilityInferred(parameters = 1)
class ArchiveFragmentDirections private constructor() {
  public companion object {
    public fun actionArchiveFragmentToArchiveDeviceFilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_archiveFragment_to_archiveDeviceFilesFragment)

    public fun actionArchiveFragmentToArchivingFilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_archiveFragment_to_archivingFilesFragment)

    /**
     * deviceID is nullable but has no default, so every caller has to pass it, even when the value
     * is null.
     */
    public fun actionArchiveFragmentToArchiveFileListFragment(
      deviceID: DevicePrimaryKey2?,
      listType: ArchiveListType = ArchiveListType.AllFiles,
      deviceName: String = "\"\""
    ): NavDirections = ActionArchiveFragmentToArchiveFileListFragment(deviceID, listType, deviceName)
  }

  public data class ActionArchiveFragmentToArchiveFileListFragment(
    public val deviceID: DevicePrimaryKey2?,
    public val listType: ArchiveListType = ArchiveListType.AllFiles,
    public val deviceName: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_archiveFragment_to_archiveFileListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // ArchiveListType, as shown, is a plain enum, and Java enums are Serializable, so the
        // Serializable branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
          result.putParcelable("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
          result.putSerializable("listType", this.listType as Serializable)
        }
        // Unlike listType, the device key has a throwing fallback: if its type is neither
        // Parcelable nor Serializable, reading arguments fails at navigation time. A null deviceID
        // is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
          result.putParcelable("deviceID", this.deviceID as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
          result.putSerializable("deviceID", this.deviceID as Serializable?)
        } else {
          throw UnsupportedOperationException(DevicePrimaryKey2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        return result
      }
  }
}
