/*
 * Lists every event-message kind the app knows, pairing the type string the backend sends with its
 * category, the string and drawable resources the lists and pickers show, whether the message
 * carries a thumbnail and which bottom-navigation tab its notification opens. Entries give their
 * later parameters by name, and no entry sets hintInDetailPage or placeholder, so every one has 0
 * and the shared thumbnail drawable for those. The companion object groups the entries into fixed
 * lists per device kind and access-control flavour. subTypes widens a lockdown into itself plus
 * its cancellation for the access query. NoAnyType, with an empty key and no category, stands for
 * an access event outside this set.
 */
package com.telvelia.vortex.main.message

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telvelia.vortex.R
import com.telvelia.vortex.singlechannel.BottomNavigation

/**
 * The kinds of event message. key is the type string the backend sends (a device message's type,
 * an access-control event's eventType). Device events open playback from a notification, system
 * events open live view.
 */
enum class MessageType(
    val key: String,
    val category: Category?,
    @StringRes val nameRes: Int,
    val hasThumbnail: Boolean,
    val notificationNavigate: BottomNavigation = BottomNavigation.Playback,
    @StringRes val descRes: Int = 0,
    @DrawableRes val pickerIcon: Int = 0,
    @StringRes val hintInDetailPage: Int = 0,
    @DrawableRes val placeholder: Int = R.drawable.thumbnail_placeholder,
) {
    // Device events
    SmartMotion("SmartMotion", Category.Message, R.string.message_type_smart_motion, true, descRes = R.string.message_type_smart_motion_desc, pickerIcon = R.drawable.icon_general_smart_motion_line),
    /**
     * Like every device event, it names only descRes and pickerIcon, so hasThumbnail is true and
     * notificationNavigate stays at its Playback default.
     */
    LineCrossing("LineCrossing", Category.Message, R.string.message_type_line_crossing, true, descRes = R.string.message_type_line_crossing_desc, pickerIcon = R.drawable.icon_general_line_crossing_line),
    Intrusion("Intrusion", Category.Message, R.string.message_type_intrusion, true, descRes = R.string.message_type_intrusion_desc, pickerIcon = R.drawable.icon_general_intrusion_line),
    AudioDetection("AudioDetection", Category.Message, R.string.event_audio_detection, true, descRes = R.string.message_type_audio_detection_desc, pickerIcon = R.drawable.icon_general_microphone_solid),
    /**
     * MainTabsTest and SearchMessageTest filter by this constant, and SearchMessageTest finds it
     * in the picker by the text of its nameRes, so changing either affects those tests.
     */
    TamperingDetection("TamperingDetection", Category.Message, R.string.event_tampering_detection, true, descRes = R.string.message_type_tampering_detection_desc, pickerIcon = R.drawable.icon_general_tampering_line),
    PIR("PIR", Category.Message, R.string.event_pir, true, descRes = R.string.message_type_pir_desc, pickerIcon = R.drawable.icon_general_pir_line),
    DigitalInput("DigitalInput", Category.Message, R.string.event_digital_input, true, descRes = R.string.message_type_digital_input_desc, pickerIcon = R.drawable.icon_general_digital_input_line),
    /**
     * DigitalOutput is left out of allDeviceType and joins only allDeviceTypeWithNVR, as its
     * eighth and last entry.
     */
    DigitalOutput("DigitalOutput", Category.Message, R.string.event_digital_output, true, descRes = R.string.message_type_digital_output_desc, pickerIcon = R.drawable.icon_general_digital_output_line),

    // System events
    SDCardError("SDCardError", Category.Message, R.string.message_type_sd_card_error, false, BottomNavigation.Live, descRes = R.string.message_type_sd_card_error_desc, pickerIcon = R.drawable.icon_general_sd_card_line),
    /**
     * System events pass hasThumbnail false and BottomNavigation.Live as the fifth positional
     * argument, so their notifications open live view rather than playback.
     */
    SDCardLifeExpectancy("SDCardLifeExpectancy", Category.Message, R.string.message_type_sd_card_life_expectancy, false, BottomNavigation.Live, descRes = R.string.message_type_sd_card_life_expectancy_desc, pickerIcon = R.drawable.icon_general_sd_card_line),
    /**
     * HardDiskError appears only in allSystemTypeWithNVR, after the two SD card types.
     */
    HardDiskError("HardDiskError", Category.Message, R.string.message_type_hard_disk_error, false, BottomNavigation.Live, descRes = R.string.message_type_hard_disk_error_desc, pickerIcon = R.drawable.icon_general_hard_disk_line),

    // Access-control events (KISI and PDK)
    LockAccessDenied("LockAccessDenied", Category.AccessControl, R.string.message_type_lock_access_denied, true, descRes = R.string.message_type_lock_access_denied_desc, pickerIcon = R.drawable.icon_general_lock_solid),
    /**
     * Access events keep the Playback default for notificationNavigate; this entry and
     * LockAccessDenied are the only two for which hasCardHolder is true.
     */
    LockAccessGranted("LockAccessGranted", Category.AccessControl, R.string.message_type_lock_access_granted, true, descRes = R.string.message_type_lock_access_granted_desc, pickerIcon = R.drawable.icon_general_unlock_solid),
    /**
     * Listed in allAccessTypeKISI but not in allAccessTypePDK.
     */
    LockUnknownAccessGranted("LockUnknownAccessGranted", Category.AccessControl, R.string.message_type_lock_unknown_access_granted, true, descRes = R.string.message_type_lock_unknown_access_granted_desc, pickerIcon = R.drawable.icon_general_unlock_solid),
    LockHeldOpen("LockHeldOpen", Category.AccessControl, R.string.message_type_lock_held_open, true, descRes = R.string.message_type_lock_held_open_desc, pickerIcon = R.drawable.icon_general_door_solid),
    LockForcedOpen("LockForcedOpen", Category.AccessControl, R.string.message_type_lock_forced_open, true, descRes = R.string.message_type_lock_forced_open_desc, pickerIcon = R.drawable.icon_general_door_solid),
    /**
     * The key is "LockLockdown", which differs in case from the constant's name, so a backend type
     * string has to be matched against key, not name; subTypes expands this entry to itself plus
     * LockCancelledLockdown.
     */
    LockLockDown("LockLockdown", Category.AccessControl, R.string.message_type_lock_lockdown, false, descRes = R.string.message_type_lock_lockdown_desc, pickerIcon = R.drawable.icon_general_lock_solid),
    /**
     * Cancellation entries give no descRes or pickerIcon, so both stay 0; they are dropped from
     * allAccessTypeKPickerKISI and reach a query only through a lockdown's subTypes.
     */
    LockCancelledLockdown("LockCancelledLockdown", Category.AccessControl, R.string.message_type_lock_cancelled_lockdown, false),
    PlaceLockDown("PlaceLockdown", Category.AccessControl, R.string.message_type_place_lockdown, false, descRes = R.string.message_type_place_lockdown_desc, pickerIcon = R.drawable.icon_general_lock_solid),
    PlaceCancelledLockdown("PlaceCancelledLockdown", Category.AccessControl, R.string.message_type_place_cancelled_lockdown, false),
    ElevatorLockDown("ElevatorLockdown", Category.AccessControl, R.string.message_type_elevator_lockdown, false, descRes = R.string.message_type_elevator_lockdown_desc, pickerIcon = R.drawable.icon_general_elevator_solid),
    ElevatorCancelledLockdown("ElevatorCancelledLockdown", Category.AccessControl, R.string.message_type_elevator_cancelled_lockdown, false),
    ScheduledUnlocksStarted("ScheduledUnlocksStarted", Category.AccessControl, R.string.message_type_scheduled_unlocks_started, false, descRes = R.string.message_type_scheduled_unlocks_started_desc, pickerIcon = R.drawable.icon_general_calendar_line),
    ScheduledUnlocksEnded("ScheduledUnlocksEnded", Category.AccessControl, R.string.message_type_scheduled_unlocks_ended, false, descRes = R.string.message_type_scheduled_unlocks_ended_desc, pickerIcon = R.drawable.icon_general_calendar_line),
    /**
     * The two override types appear only in allAccessTypePDK.
     */
    ScheduledUnlocksOverrideActivated("ScheduledUnlocksOverrideActivated", Category.AccessControl, R.string.message_type_scheduled_unlocks_override_activated, false, descRes = R.string.message_type_scheduled_unlocks_override_activated_desc, pickerIcon = R.drawable.icon_general_calendar_line),
    ScheduledUnlocksOverrideDeactivated("ScheduledUnlocksOverrideDeactivated", Category.AccessControl, R.string.message_type_scheduled_unlocks_override_deactivated, false, descRes = R.string.message_type_scheduled_unlocks_override_deactivated_desc, pickerIcon = R.drawable.icon_general_calendar_line),
    ForcedCloseActivated("ForcedCloseActivated", Category.AccessControl, R.string.message_type_forced_close_activated, false, descRes = R.string.message_type_forced_close_activated_desc, pickerIcon = R.drawable.icon_general_door_solid),
    /**
     * The key "ForcedCloseDeactivated" differs from the constant name, as the keys of
     * ForcedOpenedActivated and ForcedOpenedDeactivated do; only ForcedCloseActivated matches its
     * own name.
     */
    ForcedClosedDeactivated("ForcedCloseDeactivated", Category.AccessControl, R.string.message_type_forced_close_deactivated, false, descRes = R.string.message_type_forced_close_deactivated_desc, pickerIcon = R.drawable.icon_general_door_solid),
    ForcedOpenedActivated("ForcedOpenActivated", Category.AccessControl, R.string.message_type_forced_open_activated, false, descRes = R.string.message_type_forced_open_activated_desc, pickerIcon = R.drawable.icon_general_door_solid),
    ForcedOpenedDeactivated("ForcedOpenDeactivated", Category.AccessControl, R.string.message_type_forced_open_deactivated, false, descRes = R.string.message_type_forced_open_deactivated_desc, pickerIcon = R.drawable.icon_general_door_solid),
    ReaderDeviceTampered("ReaderDeviceTampered", Category.AccessControl, R.string.message_type_reader_device_tampered, false, descRes = R.string.message_type_reader_device_tampered_desc, pickerIcon = R.drawable.icon_general_device_line),
    ControllerDeviceTampered("ControllerDeviceTampered", Category.AccessControl, R.string.message_type_controller_device_tampered, false, descRes = R.string.message_type_controller_device_tampered_desc, pickerIcon = R.drawable.icon_general_device_line),

    // An access event this app does not know
    NoAnyType("", null, R.string.message_type_unknown, false);

    /** Access events that a card holder caused, whose detail shows the holder. */
    val hasCardHolder: Boolean get() = this == LockAccessGranted || this == LockAccessDenied

    // The access-control query sends a type's sub types in its place (MessageFilter.toAccessVariable):
    // a lockdown asks for its cancellation too, which the pickers don't offer apart.
    val subTypes: List<MessageType> get() = when (this) {
        // Each non-empty result begins with the receiver itself, so putting the list in place of
        // the type keeps the picked type: LockLockDown becomes [LockLockDown,
        // LockCancelledLockdown]. Every other entry, the cancellations and NoAnyType included,
        // yields an empty list.
        LockLockDown -> listOf(LockLockDown, LockCancelledLockdown)
        PlaceLockDown -> listOf(PlaceLockDown, PlaceCancelledLockdown)
        ElevatorLockDown -> listOf(ElevatorLockDown, ElevatorCancelledLockdown)
        else -> emptyList()
    }

    /**
     * Each list is a mutable ArrayList held once for the whole process, so an add or remove by any
     * reader changes it for every other reader.
     */
    companion object {
        /**
         * This list and allFalseAlarmType hold the same three types in the same order, but as two
         * separate list objects.
         */
        val allVCATypeWithNVR = arrayListOf(SmartMotion, LineCrossing, Intrusion)
        val allFalseAlarmType = arrayListOf(SmartMotion, LineCrossing, Intrusion)
        /**
         * Seven device types: everything in the device section except DigitalOutput.
         */
        val allDeviceType = arrayListOf(SmartMotion, LineCrossing, Intrusion, AudioDetection, TamperingDetection, PIR, DigitalInput)
        /**
         * The + builds a new list before it is wrapped, so allDeviceType keeps its seven entries
         * while this one has eight.
         */
        val allDeviceTypeWithNVR = ArrayList(allDeviceType + DigitalOutput)
        val allSystemType = arrayListOf(SDCardError, SDCardLifeExpectancy)
        /**
         * Likewise a separate list of three: SDCardError, SDCardLifeExpectancy, HardDiskError.
         */
        val allSystemTypeWithNVR = ArrayList(allSystemType + HardDiskError)

        /**
         * Fifteen types, including all three lockdown cancellations; removing those three leaves
         * the twelve in allAccessTypeKPickerKISI.
         */
        val allAccessTypeKISI = arrayListOf(
            LockAccessDenied, LockAccessGranted, LockUnknownAccessGranted, LockHeldOpen, LockForcedOpen,
            LockLockDown, LockCancelledLockdown, PlaceLockDown, PlaceCancelledLockdown,
            ElevatorLockDown, ElevatorCancelledLockdown, ScheduledUnlocksStarted, ScheduledUnlocksEnded,
            ReaderDeviceTampered, ControllerDeviceTampered
        )
        /**
         * Fourteen types, with no lockdowns and no LockUnknownAccessGranted, but with the Forced*
         * and override types that allAccessTypeKISI lacks.
         */
        val allAccessTypePDK = arrayListOf(
            LockAccessDenied, LockAccessGranted, LockHeldOpen, LockForcedOpen,
            ForcedCloseActivated, ForcedClosedDeactivated, ForcedOpenedActivated, ForcedOpenedDeactivated,
            ScheduledUnlocksStarted, ScheduledUnlocksEnded,
            ScheduledUnlocksOverrideActivated, ScheduledUnlocksOverrideDeactivated,
            ReaderDeviceTampered, ControllerDeviceTampered
        )

        // The filter pickers offer a lockdown once; its cancellation is not a separate choice.
        val allAccessTypeKPickerKISI = ArrayList(allAccessTypeKISI - listOf(LockCancelledLockdown, PlaceCancelledLockdown, ElevatorCancelledLockdown))
        /**
         * The very same list object as allAccessTypePDK, not a copy, since that list has no
         * cancellations to remove; a change to either shows in both.
         */
        val allAccessTypePickerPDK = allAccessTypePDK
    }
}
