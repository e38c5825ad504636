/*
 * Ordering-field choices; TIME is the only constant, so a switch over it has one case.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum ArchiveOrderField {
    
    TIME;
}
