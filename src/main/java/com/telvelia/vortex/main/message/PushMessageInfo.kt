/*
 * Carries a push message's type, optional detail and access-control entries between Android
 * components through a hand-written Parcelable. writeToParcel and Creator.createFromParcel must
 * keep the same field order: the type name, then a 0/1 presence flag followed by the detail, then
 * a count followed by each AccessControlDetail.
 */
package com.telvelia.vortex.main.message

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PushMessageInfo(
    val messageType: MessageType,
    val messageDetail: MessageDetail? = null,
    var accessControlDetails: List<AccessControlDetail> = emptyList()
) : Parcelable {
    class Creator : Parcelable.Creator<PushMessageInfo> {
        override fun createFromParcel(parcel: Parcel): PushMessageInfo {
            return PushMessageInfo(
                messageType = MessageType.valueOf(parcel.readString()!!),
                messageDetail = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested types are read with parcelize-generated creators, so their layout
                    // must match what their own writeToParcel writes.
                    parcelableCreator<MessageDetail>().createFromParcel(parcel)
                },
                accessControlDetails = buildList {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<AccessControlDetail>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PushMessageInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PushMessageInfo> = Creator()
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by enum name, so a renamed MessageType constant makes valueOf throw on read.
        out.writeString(messageType.name)
        if (messageDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            messageDetail.writeToParcel(out, flags)
        }
        // For example, two entries write 2 and then both entries, and reading repeats the read
        // twice.
        out.writeInt(accessControlDetails.size)
        accessControlDetails.forEach { it.writeToParcel(out, flags) }
    }
}
