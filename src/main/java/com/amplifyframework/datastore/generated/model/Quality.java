/*
 * Three constants; name() returns the exact text, including the mixed-case Hybrid.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum Quality {
    
    // Sent by name() as the createArchiveV2 quality, so names must match the schema values.
    SD,
    
    HD,
    
    Hybrid;
}
