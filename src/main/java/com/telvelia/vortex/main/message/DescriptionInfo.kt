/*
 * Carries a string resource title and text content through a Parcel, so the pair can be put into
 * bundles.
 */
package com.telvelia.vortex.main.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class DescriptionInfo(@StringRes val title: Int, val content: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The title is written first and then the content, and createFromParcel reads them in the
        // same order, so the two methods must change together.
        out.writeInt(title)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<DescriptionInfo> {
        override fun createFromParcel(parcel: Parcel): DescriptionInfo {
            val title = parcel.readInt()
            val content = parcel.readString()
            // The non-null assertion matches the non-null content that writeToParcel always
            // writes; a parcel without it throws here.
            return DescriptionInfo(title, content!!)
        }

        override fun newArray(size: Int): Array<DescriptionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
