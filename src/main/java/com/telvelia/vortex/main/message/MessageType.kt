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
    // The access-control query sends a type's sub types in its place (MessageFilter.toAccessVariable).
    val subTypes: List<MessageType> = emptyList(),
) {
    // Device events
    SmartMotion("SmartMotion", Category.Message, R.string.message_type_smart_motion, true),
    LineCrossing("LineCrossing", Category.Message, R.string.message_type_line_crossing, true),
    Intrusion("Intrusion", Category.Message, R.string.message_type_intrusion, true),
    AudioDetection("AudioDetection", Category.Message, R.string.event_audio_detection, true),
    TamperingDetection("TamperingDetection", Category.Message, R.string.event_tampering_detection, true),
    PIR("PIR", Category.Message, R.string.event_pir, true),
    DigitalInput("DigitalInput", Category.Message, R.string.event_digital_input, true),
    DigitalOutput("DigitalOutput", Category.Message, R.string.event_digital_output, true),

    // System events
    SDCardError("SDCardError", Category.Message, R.string.message_type_sd_card_error, false, BottomNavigation.Live),
    SDCardLifeExpectancy("SDCardLifeExpectancy", Category.Message, R.string.message_type_sd_card_life_expectancy, false, BottomNavigation.Live),
    HardDiskError("HardDiskError", Category.Message, R.string.message_type_hard_disk_error, false, BottomNavigation.Live),

    // Access-control events (KISI and PDK)
    LockAccessDenied("LockAccessDenied", Category.AccessControl, R.string.message_type_lock_access_denied, true),
    LockAccessGranted("LockAccessGranted", Category.AccessControl, R.string.message_type_lock_access_granted, true),
    LockUnknownAccessGranted("LockUnknownAccessGranted", Category.AccessControl, R.string.message_type_lock_unknown_access_granted, true),
    LockHeldOpen("LockHeldOpen", Category.AccessControl, R.string.message_type_lock_held_open, true),
    LockForcedOpen("LockForcedOpen", Category.AccessControl, R.string.message_type_lock_forced_open, true),
    LockLockDown("LockLockdown", Category.AccessControl, R.string.message_type_lock_lockdown, false),
    LockCancelledLockdown("LockCancelledLockdown", Category.AccessControl, R.string.message_type_lock_cancelled_lockdown, false),
    PlaceLockDown("PlaceLockdown", Category.AccessControl, R.string.message_type_place_lockdown, false),
    PlaceCancelledLockdown("PlaceCancelledLockdown", Category.AccessControl, R.string.message_type_place_cancelled_lockdown, false),
    ElevatorLockDown("ElevatorLockdown", Category.AccessControl, R.string.message_type_elevator_lockdown, false),
    ElevatorCancelledLockdown("ElevatorCancelledLockdown", Category.AccessControl, R.string.message_type_elevator_cancelled_lockdown, false),
    ScheduledUnlocksStarted("ScheduledUnlocksStarted", Category.AccessControl, R.string.message_type_scheduled_unlocks_started, false),
    ScheduledUnlocksEnded("ScheduledUnlocksEnded", Category.AccessControl, R.string.message_type_scheduled_unlocks_ended, false),
    ScheduledUnlocksOverrideActivated("ScheduledUnlocksOverrideActivated", Category.AccessControl, R.string.message_type_scheduled_unlocks_override_activated, false),
    ScheduledUnlocksOverrideDeactivated("ScheduledUnlocksOverrideDeactivated", Category.AccessControl, R.string.message_type_scheduled_unlocks_override_deactivated, false),
    ForcedCloseActivated("ForcedCloseActivated", Category.AccessControl, R.string.message_type_forced_close_activated, false),
    ForcedClosedDeactivated("ForcedCloseDeactivated", Category.AccessControl, R.string.message_type_forced_close_deactivated, false),
    ForcedOpenedActivated("ForcedOpenActivated", Category.AccessControl, R.string.message_type_forced_open_activated, false),
    ForcedOpenedDeactivated("ForcedOpenDeactivated", Category.AccessControl, R.string.message_type_forced_open_deactivated, false),
    ReaderDeviceTampered("ReaderDeviceTampered", Category.AccessControl, R.string.message_type_reader_device_tampered, false),
    ControllerDeviceTampered("ControllerDeviceTampered", Category.AccessControl, R.string.message_type_controller_device_tampered, false),

    // An access event this app does not know
    NoAnyType("", null, R.string.message_type_unknown, false);

    /** Access events that a card holder caused, whose detail shows the holder. */
    val hasCardHolder: Boolean get() = this == LockAccessGranted || this == LockAccessDenied

    companion object {
        val allVCATypeWithNVR = arrayListOf(SmartMotion, LineCrossing, Intrusion)
        val allFalseAlarmType = arrayListOf(SmartMotion, LineCrossing, Intrusion)
        val allDeviceType = arrayListOf(SmartMotion, LineCrossing, Intrusion, AudioDetection, TamperingDetection, PIR, DigitalInput)
        val allDeviceTypeWithNVR = ArrayList(allDeviceType + DigitalOutput)
        val allSystemType = arrayListOf(SDCardError, SDCardLifeExpectancy)
        val allSystemTypeWithNVR = ArrayList(allSystemType + HardDiskError)

        val allAccessTypeKISI = arrayListOf(
            LockAccessDenied, LockAccessGranted, LockUnknownAccessGranted, LockHeldOpen, LockForcedOpen,
            LockLockDown, LockCancelledLockdown, PlaceLockDown, PlaceCancelledLockdown,
            ElevatorLockDown, ElevatorCancelledLockdown, ScheduledUnlocksStarted, ScheduledUnlocksEnded,
            ReaderDeviceTampered, ControllerDeviceTampered
        )
        val allAccessTypePDK = arrayListOf(
            LockAccessDenied, LockAccessGranted, LockHeldOpen, LockForcedOpen,
            ForcedCloseActivated, ForcedClosedDeactivated, ForcedOpenedActivated, ForcedOpenedDeactivated,
            ScheduledUnlocksStarted, ScheduledUnlocksEnded,
            ScheduledUnlocksOverrideActivated, ScheduledUnlocksOverrideDeactivated,
            ReaderDeviceTampered, ControllerDeviceTampered
        )

        // The filter pickers offer a lockdown once; its cancellation is not a separate choice.
        val allAccessTypeKPickerKISI = ArrayList(allAccessTypeKISI - listOf(LockCancelledLockdown, PlaceCancelledLockdown, ElevatorCancelledLockdown))
        val allAccessTypePickerPDK = allAccessTypePDK
    }
}
