/*
 * Describes a selectable door with a name, an id and a Compose state flag for its selection. It
 * writes these into a Parcel so the item can be passed between components.
 */
package com.telvelia.vortex.main.message

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState

data class DoorItem(val doorName: String, val doorID: String, var selected: MutableState<Boolean>): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.doorName)
        out.writeString(this.doorID)
        out.writeValue(this.selected)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorItem> {
            // Reads the values back in the same order writeToParcel writes them, and a null name
            // or id throws at the !!.
            override fun createFromParcel(parcel: Parcel) = DoorItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(DoorItem::class.java.classLoader) as MutableState<Boolean>
            )

            override fun newArray(size: Int) = arrayOfNulls<DoorItem>(size)
        }
    }
}
