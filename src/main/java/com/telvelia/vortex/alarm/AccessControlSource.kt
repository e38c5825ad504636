/*
 * Holds the three nullable strings that describe where an access control alarm came from, and
 * makes them Parcelable. They are written and read in one fixed order, so a Parcel round trip
 * rebuilds an equal value.
 */
package com.telvelia.vortex.alarm

import android.os.Parcel
import android.os.Parcelable

/**
 * Source of an access control alarm.
 */
data class AccessControlSource(
    val provider: String?,
    val objectId: String?,
    val objectType: String?
) : Parcelable {
    override fun describeContents(): Int  = 0

    /**
     * The field order here must match createFromParcel. Null strings are kept as null through the
     * round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(provider)
        out.writeString(objectId)
        out.writeString(objectType)
    }

    class Creator : Parcelable.Creator<AccessControlSource> {
        override fun createFromParcel(input: Parcel): AccessControlSource = AccessControlSource(
            provider = input.readString(),
            objectId = input.readString(),
            objectType = input.readString()
        )

        override fun newArray(size: Int): Array<AccessControlSource?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessControlSource> = Creator()
    }
}
