/*
 * Eight constants; ordinals follow declaration order, START_ARCHIVE 0 through GEN_MP4_FAIL 7.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum Status {
 START_ARCHIVE,
 UPLOADING,
 UPLOAD_DONE,
 HLS_READY,
 GEN_MP4,
 MP4_READY,
 GEN_M3U8_FAIL,
 GEN_MP4_FAIL
}
