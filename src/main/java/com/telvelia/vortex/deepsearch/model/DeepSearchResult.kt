/*
 * Wraps one search hit (object type, ids, time, normalised trajectory, device, thumbnails,
 * attributes) as a Parcelable. Each secondary constructor builds it from one of two schema records
 * and looks up the device through getDevice. The hand-written writeToParcel and
 * Creator.createFromParcel must use the same field order, because each nullable field is preceded
 * by an int flag that the reader checks before reading.
 */
package com.telvelia.vortex.deepsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.deepsearch.schema.Attributes
import com.telvelia.vortex.deepsearch.schema.DeepSearchData
import com.telvelia.vortex.deepsearch.schema.FaceThumbnail
import com.telvelia.vortex.deepsearch.schema.LicenseThumbnail
import com.telvelia.vortex.deepsearch.schema.ObjectType
import com.telvelia.vortex.deepsearch.schema.ResearchData
import com.telvelia.vortex.deepsearch.schema.Thumbnail
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.parcelableCreator

data class DeepSearchResult(
	val type: ObjectType,
	val oId: String,
	val mac: String,
	val timestamp: Instant,
	val trajectoryPoints: List<TrajectoryPointUV>,
	val device: DeviceItem?,
	val thumbnail: Thumbnail,
	val licenseThumbnail: LicenseThumbnail?,
	val faceThumbnail: FaceThumbnail?,
	val attributes: Attributes?,
): Parcelable {
	/**
	 * Key made by joining mac and oId with no separator, e.g. mac "AA" plus oId "7" gives "AA7".
	 */
	val id = mac + oId

	/**
	 * Computed once at construction in the system default zone, so a later zone change is not
	 * reflected.
	 */
	val ymd: String = ymdFormatter.format(timestamp)
	val hms: String = hmsFormatter.format(timestamp)

	companion object {
		val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneId.systemDefault())

		val hmsFormatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault())

		val ymdFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneId.systemDefault())

		@JvmField
		val CREATOR: Parcelable.Creator<DeepSearchResult> = Creator()
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; any reordering on one side
	 * corrupts every field after it.
	 */
	class Creator : Parcelable.Creator<DeepSearchResult> {
		override fun createFromParcel(parcel: Parcel): DeepSearchResult {
			// The type travels as its enum name, so renaming a constant breaks parcels written
			// with the old name.
			val type = ObjectType.valueOf(parcel.readString()!!)
			val oId = parcel.readString()!!
			val mac = parcel.readString()!!
			val timestamp = parcel.readSerializable() as Instant
			// A size int comes first, then that many points read back to back.
			val trajectoryPoints = List(parcel.readInt()) {
				TrajectoryPointUV.createFromParcel(parcel)
			}
			// A 0 flag means null and nothing follows; any other value means the object's data
			// comes next.
			val device = if (parcel.readInt() == 0) null else parcelableCreator<DeviceItem>().createFromParcel(parcel)
			val thumbnail = parcelableCreator<Thumbnail>().createFromParcel(parcel)
			val licenseThumbnail =
				if (parcel.readInt() == 0) null else LicenseThumbnail.CREATOR.createFromParcel(parcel)
			val faceThumbnail = if (parcel.readInt() == 0) null else FaceThumbnail.CREATOR.createFromParcel(parcel)
			val attributes = if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel)

			return DeepSearchResult(
				type,
				oId,
				mac,
				timestamp,
				trajectoryPoints,
				device,
				thumbnail,
				licenseThumbnail,
				faceThumbnail,
				attributes,
			)
		}

		override fun newArray(size: Int): Array<DeepSearchResult?> = arrayOfNulls(size)
	}

	/**
	 * Timestamp prefers the background time multiplied by 1000 and falls back to the first
	 * trajectory point's time, so an empty trajectory without background time throws. Coordinates
	 * are divided by 10000, e.g. x=2500 gives u=0.25. Only the first thumbnail of each kind is
	 * kept, and attributes are null.
	 */
	constructor(data: DeepSearchData) : this(
		data.objectType,
		data.oid,
		data.mac,
		data.extraInfo?.background?.time?.let { (it * 1000).toInstant() } ?: data.trajectoryPoints.first().time.toInstant(),
		data.trajectoryPoints.map { tp ->
			TrajectoryPointUV(tp.x.toFloat() / 10000, tp.y.toFloat() / 10000, tp.time)
		},
		getDevice(data),
		data.thumbnailJson.thumbnail.first(),
		data.thumbnailJson.licenseThumbnail?.firstOrNull(),
		data.thumbnailJson.faceThumbnail?.firstOrNull(),
		null,
	)

	/**
	 * Same mapping for the other record type: the time always comes from the first trajectory
	 * point, V0 thumbnails are converted using the record, and attributes come from objAttribute.
	 */
	constructor(data: ResearchData) : this(
		data.objectType,
		data.oid,
		data.mac,
		data.trajectoryPoints.first().time.toInstant(),
		data.trajectoryPoints.map { tp ->
			TrajectoryPointUV(tp.x.toFloat() / 10000, tp.y.toFloat() / 10000, tp.time)
		},
		getDevice(data),
		data.thumbnailJsonV0.thumbnailV0.first().toThumbnail(data),
		data.thumbnailJsonV0.licenseThumbnailV0?.firstOrNull()?.toLicenseThumbnail(data),
		data.thumbnailJsonV0.faceThumbnailV0?.firstOrNull()?.toFaceThumbnail(data),
		data.objAttribute,
	)

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(type.name)
			writeString(oId)
			writeString(mac)
			// Instant is written with Java serialization and cast back after readSerializable on
			// the reading side.
			writeSerializable(timestamp)

			// Size prefix lets the reader know how many points to read.
			writeInt(trajectoryPoints.size)
			trajectoryPoints.forEach { it.writeToParcel(out, flags) }

			// Presence flag 0/1 before each optional field, matching the checks in
			// createFromParcel.
			if (device == null) {
				writeInt(0)
			}
			else {
				writeInt(1)
				device.writeToParcel(out, flags)
			}

			// Thumbnail is non-null and so is written without a flag.
			thumbnail.writeToParcel(out, flags)

			if (licenseThumbnail == null) {
				writeInt(0)
			}
			else {
				writeInt(1)
				licenseThumbnail.writeToParcel(out, flags)
			}

			if (faceThumbnail == null) {
				writeInt(0)
			}
			else {
				writeInt(1)
				faceThumbnail.writeToParcel(out, flags)
			}

			if (attributes == null) {
				writeInt(0)
			}
			else {
				writeInt(1)
				attributes.writeToParcel(out, flags)
			}
		}
	}
}
