/*
 * A Parcelable holder for what the multi-channel screen starts with: an optional group and device,
 * a StartFrom value, an optional playback instant and an event-only flag. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel keeps no field
 * names.
 */
package com.telvelia.vortex.multichannelv2

import android.os.Parcel
import android.os.Parcelable

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.singlechannel.StartFrom

import java.time.Instant
import kotlinx.parcelize.parcelableCreator

data class MultiChannelsInfo(
    val group: GroupItem?,
    val device: DeviceItem?,
    val startFrom: StartFrom,
    var playbackTime: Instant? = null,
    var eventOnlyMode: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable item gets an int marker first, 0 for null and 1 for present.
        // createFromParcel reads this marker before deciding whether to parse the item.
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            group.writeToParcel(parcel, flags)
        }

        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }

        // The enum is stored by name and read back with valueOf, which throws if no constant has
        // that name.
        parcel.writeString(startFrom.name)
        // Instant is Serializable, so both null and a value go through writeSerializable.
        parcel.writeSerializable(playbackTime)
        // The boolean is written as 1 or 0. On reading, any nonzero int becomes true.
        parcel.writeInt(if (eventOnlyMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiChannelsInfo> {
        override fun createFromParcel(parcel: Parcel): MultiChannelsInfo {
            return MultiChannelsInfo(
                if (parcel.readInt() == 0) null else parcelableCreator<GroupItem>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DeviceItem>().createFromParcel(parcel),
                StartFrom.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Instant?,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MultiChannelsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
