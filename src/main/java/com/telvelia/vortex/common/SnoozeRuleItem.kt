/*
 * Holds one snooze rule for a device's message type and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the fields in a fixed order and nests the DevicePrimaryKey2's
 * own parcel form right after the id. CREATOR reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together.
 */
package com.telvelia.vortex.common

import android.os.Parcel
import android.os.Parcelable
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.telvelia.vortex.DevicePrimaryKey2

data class SnoozeRuleItem(
    var id: String,
    val source: DevicePrimaryKey2,
    var messageTypeID: String,
    val eventType: String,
    val ruleName: String?,
    var snoozeFor: SnoozeFor,
    var snoozeUntil: String,
    var editorEmail: String?,
) : Parcelable {
    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            source.writeToParcel(parcel, flags)
            writeString(messageTypeID)
            writeString(eventType)
            writeString(ruleName)
            // The enum is stored by constant name so that SnoozeFor.valueOf can restore it, and
            // valueOf throws if the name matches no constant.
            writeString(snoozeFor.name)
            writeString(snoozeUntil)
            writeString(editorEmail)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnoozeRuleItem> = object : Parcelable.Creator<SnoozeRuleItem> {
            override fun createFromParcel(parcel: Parcel): SnoozeRuleItem {
                with(parcel) {
                    // Each readString()!! throws if that field was written as null; only ruleName
                    // and editorEmail may be null.
                    return SnoozeRuleItem(
                        id = readString()!!,
                        source = DevicePrimaryKey2.CREATOR.createFromParcel(parcel),
                        messageTypeID = readString()!!,
                        eventType = readString()!!,
                        ruleName = readString(),
                        snoozeFor = SnoozeFor.valueOf(readString()!!),
                        snoozeUntil = readString()!!,
                        editorEmail = readString(),
                    )
                }
            }

            override fun newArray(size: Int): Array<SnoozeRuleItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
