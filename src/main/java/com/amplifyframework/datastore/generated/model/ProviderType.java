/*
 * Declares an enum with no constants, so a ProviderType reference can only be null.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum ProviderType {
    
    // No value is named anywhere in the app, so none is listed here.
    ;
}
