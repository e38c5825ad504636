/*
 * Two constants; name() returns the lowercase identifiers exactly as declared.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum RecordingType {
 main_stream,
 dual_stream
}
