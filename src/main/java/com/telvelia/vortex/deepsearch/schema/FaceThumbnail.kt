/*
 * Locates a face thumbnail by its s3Key, a start position and a length. It can be parsed from JSON
 * and passed between Android components as a Parcelable. writeToParcel writes the three fields in
 * a fixed order, and Creator reads them back in that same order. Both must change together, or
 * values land in the wrong fields.
 */
package com.telvelia.vortex.deepsearch.schema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaceThumbnail(
    @SerializedName("s3_key")
    val s3Key: String,
    @SerializedName("start_position")
    val startPosition: Long,
    @SerializedName("length")
    val length: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaceThumbnail> = Creator()
    }

    class Creator : Parcelable.Creator<FaceThumbnail> {

        /**
         * The !! throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel): FaceThumbnail {
            return FaceThumbnail(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FaceThumbnail?> {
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
    }
}
