/*
 * Holds one organization alarm rule, built from the DataStore model and passed between Android
 * components as a Parcelable. The secondary constructor cleans the raw server lists: it drops
 * blank and unknown keys, removes cancelled-lockdown events and reorders the events by category.
 * writeToParcel and Creator.createFromParcel must keep the same field order. Enums travel by their
 * constant names, not by their server keys.
 */
package com.telvelia.vortex.alarm

import android.os.Parcel
import android.os.Parcelable
import com.amplifyframework.datastore.generated.model.OrganizationAlarmSetting
import com.telvelia.vortex.common.extension.fromServerTime
import com.telvelia.vortex.common.extension.isAnyOf
import com.telvelia.vortex.main.message.Category
import com.telvelia.vortex.main.message.MessageType
import java.time.Instant

data class AlarmSetting(
    val id: String,
    val name: String,
    val events: List<MessageType>,
    val actions: List<Action>,
    val schedule: List<String?>,
    val createdBy: String,
    val getSettingsURL: String,
    val putSettingsURL: String,
    var enable: Boolean,
    var pauseUntil: Instant?
) : Parcelable {

    /**
     * Keys are matched exactly against each enum's key. After the groupBy step only the
     * AccessControl and Message categories are kept, so an event in any other category is
     * discarded.
     */
    constructor(model: OrganizationAlarmSetting) : this(
        model.alarmId,
        model.alarmName,
        model.events.filter { !it.isNullOrEmpty() }
            .mapNotNull { key -> MessageType.entries.find { it.key == key } }
            .filterNot {
                // Drop cancelled-lockdown events
                it.isAnyOf(
                    MessageType.LockCancelledLockdown,
                    MessageType.ElevatorCancelledLockdown,
                    MessageType.PlaceCancelledLockdown
                )
            }
            .groupBy { it.category }.let {
                val motionAndAudioEvents = it[Category.Message].orEmpty()
                val accessControlEvents = it[Category.AccessControl].orEmpty()
                accessControlEvents + motionAndAudioEvents // access control events first
            },
        model.actions.filter { !it.isNullOrEmpty() }
            .mapNotNull { key -> Action.entries.find { it.key == key } },
        model.scheduleBitwise,
        model.createdBy,
        model.getSettingsUrl,
        model.putSettingsUrl,
        model.enable ?: true,
        model.pauseUntil?.fromServerTime()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Each list is written as a count followed by enum constant names. createFromParcel reads
        // them back with valueOf, which throws for a name it does not know.
        out.writeInt(events.size).also {
            events.forEach { type -> out.writeString(type.name) }
        }
        out.writeInt(actions.size).also {
            actions.forEach { action -> out.writeString(action.name) }
        }
        // Null schedule entries are written and read back as null by this string list pair.
        out.writeStringList(schedule)
        out.writeString(createdBy)
        out.writeString(getSettingsURL)
        out.writeString(putSettingsURL)
        // The Boolean is stored as 1 or 0, and any non-zero int reads back as true.
        out.writeInt(if (enable) 1 else 0)
        // Instant is Serializable, so both null and non-null values round-trip through
        // writeSerializable and readSerializable.
        out.writeSerializable(pauseUntil)
    }

    class Creator : Parcelable.Creator<AlarmSetting> {
        override fun createFromParcel(input: Parcel): AlarmSetting {
            // The !! reads rely on these strings being non-null, which the primary constructor's
            // non-null types guarantee when the value is written.
            val id = input.readString()!!
            val name = input.readString()!!
            val events: List<MessageType> = input.readInt().let { size ->
                List(size) { MessageType.valueOf(input.readString()!!) }
            }
            val actions: List<Action> = input.readInt().let { size ->
                List(size) { Action.valueOf(input.readString()!!) }
            }
            val schedule = input.createStringArrayList()!!
            val createdBy = input.readString()!!
            val getSettingsURL = input.readString()!!
            val putSettingsURL = input.readString()!!
            val enable = input.readInt().let { it != 0 }
            val pauseUntil = input.readSerializable() as Instant?
            return AlarmSetting(
                id, name, events, actions, schedule, createdBy, getSettingsURL, putSettingsURL, enable, pauseUntil
            )
        }

        override fun newArray(size: Int): Array<AlarmSetting?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmSetting> = Creator()
    }
}
