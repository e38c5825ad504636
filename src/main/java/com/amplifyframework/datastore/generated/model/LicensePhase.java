/*
 * Defines four fixed license phase values as enum constants, each a single instance that can be
 * compared with ==.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum LicensePhase {
    
    // Reordering constants changes their ordinals; the names must match the schema values.
    NoticePeriod,
    
    GracePeriod,
    
    RenewalOverdue,
    
    Invalid;
}
