/*
 * Carries a nullable MAC string and a nullable list of integer durations through an Android
 * Parcel. writeToParcel and createFromParcel must read and write the string, flag, size and values
 * in the same order, so change both together.
 */
package com.telvelia.vortex.alarm

import android.os.Parcel
import android.os.Parcelable

data class DOSetting(val mac: String?, val duration: List<Int>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DOSetting> = Creator()
    }

    class Creator : Parcelable.Creator<DOSetting> {
        override fun createFromParcel(parcel: Parcel): DOSetting =
            DOSetting(parcel.readString(), with(parcel) {
                // A leading 0 marks a null list, otherwise the size and the values follow.
                when (0) {
                    // Any nonzero flag reads a list, not only 1.
                    readInt() -> null
                    else -> mutableListOf<Int>().apply {
                        // For example, flag 1, size 2, 30, 60 gives [30, 60], and size 0 gives an
                        // empty list rather than null.
                        repeat(readInt()) {
                            add(readInt())
                        }
                    }
                }
            })

        override fun newArray(size: Int): Array<DOSetting?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        when (duration) {
            null -> dest.writeInt(0)
            else -> {
                // Writing 1 keeps an empty list distinct from null.
                dest.writeInt(1)
                dest.writeInt(duration.size)
                duration.forEach { dest.writeInt(it) }
            }
        }
    }
}
