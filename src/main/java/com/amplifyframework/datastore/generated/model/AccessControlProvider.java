/*
 * The two providers an access-control integration output can name.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum AccessControlProvider {
    
    KISI,
    
    PDK;
}
