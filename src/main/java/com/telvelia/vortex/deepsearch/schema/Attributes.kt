/*
 * Holds the person and vehicle traits of a search, which Gson maps to the JSON keys shown and
 * Android passes between components as a Parcelable. writeToParcel and the Parcel constructor
 * share one layout. For each property in declaration order, it holds an int 1 for present or 0 for
 * null, then either one enum name or a count followed by that many names. Both sides must keep the
 * same order and the same properties, or each read after the first mismatch picks up the wrong
 * values.
 */
package com.telvelia.vortex.deepsearch.schema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and
 * properties missing from the JSON stay null.
 */
data class Attributes(
    @SerializedName("Gender")
    val gender: Gender? = null,
    @SerializedName("Age")
    val age: Age? = null,
    @SerializedName("UpperColor")
    val upperColor: List<ClothingColor>? = null,
    @SerializedName("LowerColor")
    val lowerColor: List<ClothingColor>? = null,
    @SerializedName("Accessories")
    val accessories: List<Accessories>? = null,
    @SerializedName("Type")
    val vehicleType: VehicleType? = null,
    @SerializedName("Color")
    val vehicleColor: List<VehicleColor>? = null,
    @SerializedName("include_data")
    var includeData: List<Data>? = null
) : Parcelable {
    /**
     * Reads in write order. valueOf throws IllegalArgumentException for a name that matches no
     * constant, and !! throws if a string is null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Age.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // List(n) runs this block n times in order and reads one name for each element.
            ClothingColor.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            ClothingColor.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Accessories.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) null else VehicleType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            VehicleColor.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Data.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends in a call that returns Unit, never null, so the elvis branch writes 0
        // only when the property itself is null.
        gender?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        age?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        upperColor?.let {
            parcel.writeInt(1)
            // The count goes before the names so the reader knows how many to read. For example,
            // [Red, Blue] writes 1, 2, "Red", "Blue", and an empty list writes 1, 0, which differs
            // from null.
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeString(item.name)
            }
        } ?: parcel.writeInt(0)
        lowerColor?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeString(item.name)
            }
        } ?: parcel.writeInt(0)
        accessories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeString(item.name)
            }
        } ?: parcel.writeInt(0)
        vehicleType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        vehicleColor?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeString(item.name)
            }
        } ?: parcel.writeInt(0)
        includeData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeString(item.name)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
