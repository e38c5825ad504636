/*
 * Four states a lock can be reported in: locked, unlocked, locked down or offline.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum AccessControlLockStatus {
    
    Locked,
    
    Unlocked,
    
    LockedDown,
    
    Offline;
}
