/*
 * Carries a trigger source's type, id and name across Parcel boundaries by writing and reading the
 * three strings in one fixed order.
 */
package com.telvelia.vortex.main.message

import android.os.Parcel
import android.os.Parcelable

data class TriggerSource(
        var sourceType: String = "",
        var sourceId: String = "",
        val name: String = ""
) : Parcelable {

    /**
     * The write order must match the reads in Creator; all three fields are non-null Strings, so
     * the !! reads hold for parcels written here.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(sourceType)
        out.writeString(sourceId)
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TriggerSource> {
        override fun createFromParcel(parcel: Parcel): TriggerSource =
                TriggerSource(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

        override fun newArray(i: Int): Array<TriggerSource?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriggerSource> = Creator()
    }
}
