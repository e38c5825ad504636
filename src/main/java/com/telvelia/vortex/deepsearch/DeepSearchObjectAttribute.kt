/*
 * Holds a set of optional person and vehicle attributes, filled from JSON by Gson through the
 * SerializedName keys, and carries it between Android components as a Parcelable. writeToParcel
 * writes the seven fields in declaration order, each enum as its name string. Creator reads them
 * back in that same order and rebuilds each enum with valueOf. The two sides must change together:
 * adding, removing or reordering a field on one side only shifts every later read.
 */
package com.telvelia.vortex.deepsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.deepsearch.schema.Accessories
import com.telvelia.vortex.deepsearch.schema.Age
import com.telvelia.vortex.deepsearch.schema.ClothingColor
import com.telvelia.vortex.deepsearch.schema.Gender
import com.telvelia.vortex.deepsearch.schema.VehicleColor
import com.telvelia.vortex.deepsearch.schema.VehicleType
import java.util.ArrayList

/**
 * Every property is nullable, and null means the attribute is absent; Gson leaves a property null
 * when its key is missing from the JSON.
 */
data class DeepSearchObjectAttribute(
    @SerializedName("Gender") val gender: Gender?,
    @SerializedName("Age") val age: Age?,
    @SerializedName("UpperColor") val upperColor: List<ClothingColor>?,
    @SerializedName("LowerColor") val lowerColor: List<ClothingColor>?,
    @SerializedName("Accessories") val accessories: List<Accessories>?,
    @SerializedName("VehicleType") val vehicleType: VehicleType?,
    @SerializedName("Color") val color: List<VehicleColor>?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Every field is preceded by a presence flag (0 = null, 1 = present); lists also carry their size.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the constant's name rather than its ordinal means reordering enum constants
            // keeps old parcels readable, but renaming a constant does not.
            out.writeString(gender.name)
        }

        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(age.name)
        }

        if (upperColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, an upperColor of two colors writes 1, 2, then two names, while an empty
            // list writes 1, 0 and reads back as an empty list, not null.
            out.writeInt(upperColor.size)
            upperColor.forEach {
                out.writeString(it.name)
            }
        }

        if (lowerColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lowerColor.size)
            lowerColor.forEach {
                out.writeString(it.name)
            }
        }

        if (accessories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accessories.size)
            accessories.forEach {
                out.writeString(it.name)
            }
        }

        if (vehicleType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(vehicleType.name)
        }

        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(color.size)
            color.forEach {
                out.writeString(it.name)
            }
        }
    }

    class Creator : Parcelable.Creator<DeepSearchObjectAttribute> {
        override fun createFromParcel(`in`: Parcel): DeepSearchObjectAttribute {
            // Kotlin evaluates named arguments in the order they appear at the call site, so each
            // parcel read happens in the same sequence that writeToParcel used.
            return DeepSearchObjectAttribute(
                gender = if (`in`.readInt() == 0) null else {
                    // The non-null assertion throws NullPointerException if the string is null,
                    // and valueOf throws IllegalArgumentException for a name this enum does not
                    // define.
                    Gender.valueOf(`in`.readString()!!)
                },
                age = if (`in`.readInt() == 0) null else {
                    Age.valueOf(`in`.readString()!!)
                },
                upperColor = if (`in`.readInt() == 0) null else {
                    val len = `in`.readInt()
                    // The list is pre-sized to the stored count, and a count of 0 skips the loop
                    // entirely.
                    ArrayList<ClothingColor>(len).apply {
                        for (index in 0 until len) {
                            add(ClothingColor.valueOf(`in`.readString()!!))
                        }
                    }
                },
                lowerColor = if (`in`.readInt() == 0) null else {
                    val len = `in`.readInt()
                    ArrayList<ClothingColor>(len).apply {
                        for (index in 0 until len) {
                            add(ClothingColor.valueOf(`in`.readString()!!))
                        }
                    }
                },
                accessories = if (`in`.readInt() == 0) null else {
                    val len = `in`.readInt()
                    ArrayList<Accessories>(len).apply {
                        for (index in 0 until len) {
                            add(Accessories.valueOf(`in`.readString()!!))
                        }
                    }
                },
                vehicleType = if (`in`.readInt() == 0) null else {
                    VehicleType.valueOf(`in`.readString()!!)
                },
                color = if (`in`.readInt() == 0) null else {
                    val len = `in`.readInt()
                    ArrayList<VehicleColor>(len).apply {
                        for (index in 0 until len) {
                            add(VehicleColor.valueOf(`in`.readString()!!))
                        }
                    }
                })
        }

        /**
         * Builds an array of nulls of the requested size for Android to fill with unparcelled
         * objects.
         */
        override fun newArray(size: Int): Array<DeepSearchObjectAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepSearchObjectAttribute> = Creator()
    }
}
