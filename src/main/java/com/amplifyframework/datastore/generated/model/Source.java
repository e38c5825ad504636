/*
 * Two constants; CAMERA has ordinal 0 and CLOUD has ordinal 1.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum Source {
 CAMERA,
 CLOUD
}
