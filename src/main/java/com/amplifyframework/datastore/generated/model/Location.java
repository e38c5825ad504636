package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum Location {
    
    // Constant names are the schema values, sent and read by name.
    us,
    
    jp,
    
    de,
    
    au;
}
