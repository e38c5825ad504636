/*
 * Kinds of event an access-control source can report: access decisions, held or forced-open doors,
 * lockdowns, scheduled unlocks and overrides, and device tampering.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum AccessControlEventType {
    
    // Each constant's ordinal follows this order, so inserting one shifts those after it.
    LockAccessDenied,
    
    LockAccessGranted,
    
    LockUnknownAccessGranted,
    
    LockHeldOpen,
    
    LockForcedOpen,
    
    LockLockdown,
    
    LockCancelledLockdown,
    
    ScheduledUnlocksStarted,
    
    ScheduledUnlocksEnded,
    
    ReaderDeviceTampered,
    
    ControllerDeviceTampered,
    
    ElevatorLockdown,
    
    ElevatorCancelledLockdown,
    
    PlaceLockdown,
    
    PlaceCancelledLockdown,
    
    ForcedOpenActivated,
    
    ForcedOpenDeactivated,
    
    ScheduledUnlocksOverrideActivated,
    
    ScheduledUnlocksOverrideDeactivated;
}
