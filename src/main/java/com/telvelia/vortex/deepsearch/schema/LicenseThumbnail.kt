/*
 * Locates a license plate thumbnail by its s3Key, a start position and a length, and carries the
 * recognised plate number. It is read from JSON and travels between Android components as a
 * Parcelable. writeToParcel writes s3Key, startPosition, length and plateNumber in that order.
 * Creator must read them back in exactly the same order.
 */
package com.telvelia.vortex.deepsearch.schema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LicenseThumbnail(
    @SerializedName("s3_key")
    val s3Key: String,
    @SerializedName("start_position")
    val startPosition: Long,
    @SerializedName("length")
    val length: Long,
    @SerializedName("PlateNumber")
    val plateNumber: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LicenseThumbnail> = Creator()
    }

    class Creator : Parcelable.Creator<LicenseThumbnail> {

        /**
         * Either string read throws through !! if the parcel holds null at that spot.
         */
        override fun createFromParcel(parcel: Parcel): LicenseThumbnail {
            return LicenseThumbnail(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LicenseThumbnail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(s3Key)
        out.writeLong(startPosition)
        out.writeLong(length)
        out.writeString(plateNumber)
    }
}
