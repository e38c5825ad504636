/*
 * Holds one trajectory point with normalised u/v coordinates and its time. It is parcelled as u, v
 * and time in that order. The companion is the Creator that reads them back.
 */
package com.telvelia.vortex.deepsearch.model

import android.os.Parcel
import android.os.Parcelable

data class TrajectoryPointUV(
	val u: Float,
	val v: Float,
	val time: Long,
): Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeFloat(u)
			writeFloat(v)
			writeLong(time)
		}
	}

	/**
	 * Named CREATOR so Android finds it, and DeepSearchResult calls it directly to read points.
	 */
	companion object CREATOR : Parcelable.Creator<TrajectoryPointUV> {
		override fun createFromParcel(parcel: Parcel) =
			TrajectoryPointUV(
				parcel.readFloat(),
				parcel.readFloat(),
				parcel.readLong(),
			)

		override fun newArray(size: Int): Array<TrajectoryPointUV?> = arrayOfNulls(size)
	}
}
