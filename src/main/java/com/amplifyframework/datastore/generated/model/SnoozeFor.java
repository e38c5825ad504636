/*
 * Two constants; name() returns the camel-case spellings onlyMe and everyone unchanged.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum SnoozeFor {
 onlyMe,
 everyone
}
