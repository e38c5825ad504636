/*
 * Identifies a device by a thing name plus a derivant string, and can be passed in an Android
 * Parcel. Equality and hashing use both fields, toString joins them with a colon, and mac is cut
 * from the start of the thing name.
 */
package com.telvelia.vortex

import android.os.Parcel
import android.os.Parcelable

data class DevicePrimaryKey2(
    val thingName: String,
    val derivant: String
) : Parcelable {
    /**
     * Takes the first MAC_LENGTH (12) characters of thingName, so a thingName shorter than 12
     * characters makes substring throw StringIndexOutOfBoundsException.
     */
    val mac: String
        get() = thingName.substring(0, MAC_LENGTH)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevicePrimaryKey2) return false

        if (thingName != other.thingName) return false
        if (derivant != other.derivant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thingName.hashCode()
        result = 31 * result + derivant.hashCode()
        return result
    }

    override fun toString(): String = "$thingName:$derivant"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thingName)
        out.writeString(derivant)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePrimaryKey2> =
            object : Parcelable.Creator<DevicePrimaryKey2> {
                override fun createFromParcel(parcel: Parcel): DevicePrimaryKey2 {
                    // Reads the two strings in the order writeToParcel wrote them; a null read
                    // makes !! throw.
                    return DevicePrimaryKey2(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<DevicePrimaryKey2?> {
                    return arrayOfNulls<DevicePrimaryKey2>(size)
                }
            }

        const val MAC_LENGTH = 12
    }
}
