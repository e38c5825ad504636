/*
 * Holds message filter criteria (message types, an optional start and end time, sources, trigger
 * sources and group items) and makes them Parcelable so they can be written to a Parcel. The
 * TypeParceler annotation routes every DeviceCompositeType field through the custom parceler
 * below.
 */
package com.telvelia.vortex.main.message

import android.os.Parcel
import android.os.Parcelable
import com.amplifyframework.datastore.generated.model.DeviceCompositeType
import com.telvelia.vortex.common.GroupItem
import java.time.Instant
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<DeviceCompositeType, DeviceCompositeTypeParceler>()
data class MessageFilter(
    var type: ArrayList<MessageType>,
    var start: Instant? = null,
    var end: Instant? = null,
    var source: ArrayList<DeviceCompositeType> = arrayListOf(),
    var triggerSources: ArrayList<TriggerSource> = arrayListOf(),
    var groupItems: List<GroupItem> = emptyList(),
): Parcelable

/** Parcels a message source (the generated model is not Parcelable) by its thing name and derivant. */
internal object DeviceCompositeTypeParceler : Parceler<DeviceCompositeType> {
    override fun create(parcel: Parcel): DeviceCompositeType =
        DeviceCompositeType.builder().thingName(parcel.readString()).derivant(parcel.readString()).build()

    override fun DeviceCompositeType.write(parcel: Parcel, flags: Int) {
        // Order matters: create reads thingName and then derivant, so swapping these writes would
        // swap the two fields when the filter is read back.
        parcel.writeString(thingName)
        parcel.writeString(derivant)
    }
}
