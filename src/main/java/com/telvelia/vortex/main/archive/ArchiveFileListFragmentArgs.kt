/*
 * Converts the archive file list screen's three arguments (device key, list type and device name)
 * to and from a Bundle and a SavedStateHandle under the same three keys. The writers pick the
 * Parcelable or Serializable form for each key by checking at runtime which interface the class
 * implements. The readers check for each key first: a missing listType or deviceName gets its
 * default, and a missing deviceID throws. A value written by toBundle or toSavedStateHandle
 * therefore reads back through the matching from-method as an equal data class.
 */
package com.telvelia.vortex.main.archive

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telvelia.vortex.DevicePrimaryKey2
import java.io.Serializable

/**
 * deviceID has no default, so its key must be present on read, but the value under it may be null;
 * the deviceName default is a two-character string of quote marks rather than an empty string, and
 * both readers use the same default.
 */
data class ArchiveFileListFragmentArgs(
        val deviceID: DevicePrimaryKey2?,
        val listType:ArchiveListType = ArchiveListType.AllFiles,
        val deviceName:String = "\"\""
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class object rather than on the value, so the same branch is
        // taken on every call; if ArchiveListType implements neither interface, no listType entry
        // is written and the readers fall back to AllFiles.
        if (Parcelable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
            result.putParcelable("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
            result.putSerializable("listType", this.listType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
            result.putParcelable("deviceID", this.deviceID as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
            result.putSerializable("deviceID", this.deviceID as Serializable?)
        } else {
            // Unlike listType, deviceID throws here rather than being skipped, since a bundle
            // without the deviceID key would be rejected by fromBundle anyway.
            throw UnsupportedOperationException(DevicePrimaryKey2::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        return result
    }

    @Suppress("CHECKRESULT")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and branching as toBundle, so a handle built here reads back through
        // fromSavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
            result.set("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
            result.set("listType", this.listType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
            result.set("deviceID", this.deviceID as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
            result.set("deviceID", this.deviceID as Serializable?)
        } else {
            throw UnsupportedOperationException(DevicePrimaryKey2::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("deviceName", this.deviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArchiveFileListFragmentArgs {
            // Set before any get so that Parcelable values of this app's classes are unmarshalled
            // with the app's class loader.
            bundle.setClassLoader(ArchiveFileListFragmentArgs::class.java.classLoader)
            val __listType : ArchiveListType
            // A missing key yields AllFiles, but a present key holding null throws; for example, a
            // bundle with listType mapped to null fails rather than defaulting.
            if (bundle.containsKey("listType")) {
                if (Parcelable::class.java.isAssignableFrom(ArchiveListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
                    __listType = bundle.get("listType") as ArchiveListType? ?:
                            throw IllegalArgumentException("Argument \"listType\" is marked as non-null "
                                    + "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ArchiveListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __listType = ArchiveListType.AllFiles
            }
            // Presence is checked apart from the value: a key mapped to null gives a null
            // deviceID, and only a missing key throws.
            if (!bundle.containsKey("deviceID")) {
                throw IllegalArgumentException("Required argument \"deviceID\" is missing and does not have an android:defaultValue")
            }
            val __deviceID : DevicePrimaryKey2?
            if (Parcelable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java) ||
                    Serializable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
                __deviceID = bundle.get("deviceID") as DevicePrimaryKey2?
            } else {
                throw UnsupportedOperationException(DevicePrimaryKey2::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val __deviceName : String
            if (bundle.containsKey("deviceName")) {
                // Bundle.getString also returns null when the stored value is not a String, so a
                // wrongly typed deviceName throws here too.
                __deviceName = bundle.getString("deviceName") ?:
                        throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null "
                                + "but was passed a null value.")
            } else {
                __deviceName = "\"\""
            }
            return ArchiveFileListFragmentArgs(__deviceID, __listType, __deviceName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArchiveFileListFragmentArgs {
            // Declared nullable, yet every branch either assigns a non-null value or throws, so
            // the constructor always receives a non-null listType.
            val __listType : ArchiveListType?
            if (savedStateHandle.contains("listType")) {
                if (Parcelable::class.java.isAssignableFrom(ArchiveListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArchiveListType::class.java)) {
                    __listType = savedStateHandle.get<ArchiveListType?>("listType") ?:
                            throw IllegalArgumentException("Argument \"listType\" is marked as non-null "
                                    + "but was passed a null value")
                } else {
                    throw UnsupportedOperationException(ArchiveListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __listType = ArchiveListType.AllFiles
            }
            if (!savedStateHandle.contains("deviceID")) {
                throw IllegalArgumentException("Required argument \"deviceID\" is missing and does not have an android:defaultValue")
            }
            val __deviceID : DevicePrimaryKey2?
            if (Parcelable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java) ||
                    Serializable::class.java.isAssignableFrom(DevicePrimaryKey2::class.java)) {
                __deviceID = savedStateHandle.get<DevicePrimaryKey2?>("deviceID")
            } else {
                throw UnsupportedOperationException(DevicePrimaryKey2::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val __deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                // Mirrors fromBundle: a present key with a null value throws, and an absent key
                // takes the default below.
                __deviceName = savedStateHandle.get<String?>("deviceName")
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                __deviceName = "\"\""
            }
            return ArchiveFileListFragmentArgs(__deviceID, __listType, __deviceName)
        }
    }
}
