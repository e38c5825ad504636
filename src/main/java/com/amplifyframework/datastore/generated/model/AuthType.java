/*
 * Authorization type choice with the single constant NONE, so no other mode can be named.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum AuthType {
    
    NONE;
}
