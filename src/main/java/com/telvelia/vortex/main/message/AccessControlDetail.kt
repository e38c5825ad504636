/*
 * Holds one access-control event and turns it into ordered label/value rows (DescriptionInfo) for
 * display. The secondary constructor copies a MessageContent and then replaces its message type
 * with the mapped access event type. getDescriptionPDK and getDescriptionKISI each build a fresh
 * list whose row order is the display order. Both look up the event's source devices through the
 * shared DeviceManager to name their groups, and both parse createdTime, so a createdTime in an
 * unexpected format makes them throw.
 */
package com.telvelia.vortex.main.message

import android.os.Parcel
import android.os.Parcelable
import com.amplifyframework.datastore.generated.model.AccessControlObjectType
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.toString
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessControlDetail (
    var id: String = "",
    var integrationId: String = "",
    var type: MessageType,
    var actorId: String? = null,
    var actorName: String? = null,
    var actorEmail: String? = null,
    var objectType: AccessControlObjectType,
    var objectId: String = "",
    var objectName: String = "",
    var createdTime: String = "",
    var offset: Long? = null,
    var sources: List<DevicePrimaryKey2>?,
    var providerEventType: String,
) : Parcelable {

    // apply from MessageContent, then map its type to the access event type
    constructor (content: MessageContent): this(
        id = content.id,
        integrationId = content.integrationId,
        type = content.type,
        actorId = content.actorId,
        actorName = content.actorName,
        actorEmail = content.actorEmail,
        objectType = content.objectType,
        objectId = content.objectId,
        objectName = content.objectName,
        createdTime = content.createdTime,
        offset = content.offset,
        sources = content.bindingDevices,
        providerEventType = content.providerEventType,
        ) {
        // Runs after the primary constructor has stored content.type, and overwrites it, so both
        // description methods match on the mapped type rather than the raw one.
        type = accessEventTypeMapping(type.key)
    }

    // PDK
    fun getDescriptionPDK() : ArrayList<DescriptionInfo> {
        // A new list is built on each call, and the order of the add calls below is the order in
        // which the rows are shown.
        val descriptions = ArrayList<DescriptionInfo>()
        // The first rows depend on objectType alone. Any other object type adds nothing here, so
        // its list starts with the site or time rows.
        when (objectType) {

            AccessControlObjectType.PrimaryReader -> {
                descriptions.add(DescriptionInfo(R.string.Door_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Door_ID, objectId))
                // The device type value is a fixed literal string, while the labels are string
                // resources.
                descriptions.add(DescriptionInfo(R.string.Device_type, "Door-Primary card reader"))
            }

            AccessControlObjectType.AdditionalReader -> {
                descriptions.add(DescriptionInfo(R.string.Door_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Door_ID, objectId))
                descriptions.add(DescriptionInfo(R.string.Device_type, "Door-Additional card reader"))
            }

            AccessControlObjectType.ElevatorReader -> {
                descriptions.add(DescriptionInfo(R.string.Elevator_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Elevator_id, objectId))
                descriptions.add(DescriptionInfo(R.string.Device_type, "Elevator-Primary card reader "))
            }

            AccessControlObjectType.AdditionalElevatorReader -> {
                descriptions.add(DescriptionInfo(R.string.Elevator_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Elevator_id, objectId))
                descriptions.add(DescriptionInfo(R.string.Device_type, "Elevator-Additional card reader "))
            }

            else -> {}
        }

        // The associated-site row is added only when the mapped type is in this list; every other
        // type skips it.
        if (listOf(
                MessageType.LockAccessDenied,
                MessageType.LockAccessGranted,
                MessageType.LockUnknownAccessGranted,
                MessageType.LockHeldOpen,
                MessageType.LockForcedOpen,
                MessageType.ScheduledUnlocksStarted,
                MessageType.ScheduledUnlocksEnded,
                MessageType.ForcedCloseActivated,
                MessageType.ForcedClosedDeactivated,
                MessageType.ForcedOpenedActivated,
                MessageType.ForcedOpenedDeactivated,
                MessageType.ScheduledUnlocksOverrideActivated,
                MessageType.ScheduledUnlocksOverrideDeactivated
            ).contains(type))
            // Each source key is resolved to a device, and keys with no device are dropped. Each
            // device's groupId is then mapped to its group name, and duplicates are removed in
            // first-seen order before joining. Example: two devices in Lobby and one in Roof give
            // "Lobby, Roof". Null or empty sources give "".
            descriptions.add(DescriptionInfo(R.string.associated_site, sources?.asSequence()?.mapNotNull {
                DeviceManager.shared().findDeviceByKey(it)
            }?.map {
                // The !! throws NullPointerException when a resolved device's groupId has no group
                // item.
                DeviceManager.shared().findGroupItemByGroupId(it.groupId)!!.name
            }?.distinct()?.joinToString(", ") ?: ""))

        // Instant.parse throws DateTimeParseException if createdTime is not an ISO instant. The
        // common toString extension formats the parsed instant with the given pattern.
        descriptions.add(
            DescriptionInfo(
                R.string.client_time, Instant.parse(createdTime).toString("yyyy/MM/dd HH:mm:ss")
            )
        )

        // Parsing with the offset formatter keeps the wall-clock fields as written and drops the
        // offset. offset, in milliseconds, is then added after integer division by 1000. Example:
        // 10:00:00Z with offset 28800000 shows 18:00:00, and an offset of 1500 adds only 1 second.
        // A null offset adds 0.
        val date = LocalDateTime.parse(createdTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        descriptions.add(
            DescriptionInfo(
                R.string.local_time,
                date.plusSeconds((offset?.div(1000)) ?: 0).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
            )
        )

        // Always the last row: the provider's raw event name, unmapped.
        descriptions.add(DescriptionInfo(R.string.Event_name_from_provider, providerEventType))

        return descriptions
    }

    // KISI
    fun getDescriptionKISI(): ArrayList<DescriptionInfo> {
        // Unlike getDescriptionPDK, rows here are chosen by the mapped message type, not by
        // objectType.
        val descriptions = ArrayList<DescriptionInfo>()

        if (listOf(
                MessageType.LockLockDown,
                MessageType.LockCancelledLockdown,
                MessageType.PlaceLockDown,
                MessageType.PlaceCancelledLockdown,
                MessageType.ElevatorLockDown,
                MessageType.ElevatorCancelledLockdown
            ).contains(type))
            // The operator row comes first and appears only for lockdown and cancelled-lockdown
            // types. A null actorName shows as an empty value.
            descriptions.add(DescriptionInfo(R.string.Operator, "${actorName ?: ""}"))

        // Each branch adds a name/ID pair with labels matching the object kind. For place
        // lockdowns the ID row comes before the name row. Types not listed add nothing here.
        when (type) {

            MessageType.LockAccessDenied,
            MessageType.LockAccessGranted,
            MessageType.LockUnknownAccessGranted,
            MessageType.LockHeldOpen,
            MessageType.LockForcedOpen,
            MessageType.ScheduledUnlocksStarted,
            MessageType.ScheduledUnlocksEnded,
            MessageType.LockLockDown,
            MessageType.LockCancelledLockdown
                -> {
                descriptions.add(DescriptionInfo(R.string.Door_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Door_ID, objectId))
            }

            MessageType.ReaderDeviceTampered -> {
                descriptions.add(DescriptionInfo(R.string.Reader_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Reader_ID, objectId))
            }

            MessageType.ControllerDeviceTampered -> {
                descriptions.add(DescriptionInfo(R.string.Controller_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Controller_ID, objectId))
            }

            MessageType.ElevatorLockDown, MessageType.ElevatorCancelledLockdown -> {
                descriptions.add(DescriptionInfo(R.string.Elevator_name, objectName))
                descriptions.add(DescriptionInfo(R.string.Elevator_id, objectId))
            }

            MessageType.PlaceLockDown, MessageType.PlaceCancelledLockdown -> {
                descriptions.add(DescriptionInfo(R.string.Controller_ID, objectId))
                descriptions.add(DescriptionInfo(R.string.Place_name, objectName))
            }

            else -> {}
        }

        // This site list differs from the PDK one: it includes the lock lockdown types and leaves
        // out the forced and override types.
        if (listOf(
                MessageType.LockAccessDenied,
                MessageType.LockAccessGranted,
                MessageType.LockUnknownAccessGranted,
                MessageType.LockHeldOpen,
                MessageType.LockForcedOpen,
                MessageType.ScheduledUnlocksStarted,
                MessageType.ScheduledUnlocksEnded,
                MessageType.LockLockDown,
                MessageType.LockCancelledLockdown
            ).contains(type))
            descriptions.add(DescriptionInfo(R.string.associated_site, sources?.asSequence()?.mapNotNull {
                DeviceManager.shared().findDeviceByKey(it)
            }?.map {
                DeviceManager.shared().findGroupItemByGroupId(it.groupId)!!.name
            }?.distinct()?.joinToString(", ") ?: ""))

        // There is no local-time row in this list, so offset is not used on this path.
        descriptions.add(
            DescriptionInfo(
                R.string.client_time, Instant.parse(createdTime).toString("yyyy/MM/dd HH:mm:ss")
            )
        )

        // Ends the list with the provider's raw event name, the same as the PDK list.
        descriptions.add(DescriptionInfo(R.string.Event_name_from_provider, providerEventType))

        return descriptions
    }

}
