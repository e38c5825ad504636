/*
 * Lists archive status values with their raw strings, plus UNKNOWN__ as a fallback.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class Status(public val rawValue: String) {
  START_ARCHIVE("START_ARCHIVE"),
  UPLOADING("UPLOADING"),
  UPLOAD_DONE("UPLOAD_DONE"),
  HLS_READY("HLS_READY"),
  GEN_MP4("GEN_MP4"),
  MP4_READY("MP4_READY"),
  GEN_M3U8_FAIL("GEN_M3U8_FAIL"),
  GEN_MP4_FAIL("GEN_MP4_FAIL"),
  /**
   * Fallback value for any unknown value in the schema.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Only the eight known names are listed, and UNKNOWN__ is left out.
     */
    public val type: EnumType = EnumType("Status",
        listOf("START_ARCHIVE","UPLOADING","UPLOAD_DONE","HLS_READY","GEN_MP4","MP4_READY","GEN_M3U8_FAIL","GEN_MP4_FAIL"))

    /**
     * Returns the same eight constants as type's name list, without UNKNOWN__.
     */
    public fun knownValues(): Array<Status> = arrayOf(
      START_ARCHIVE,
      UPLOADING,
      UPLOAD_DONE,
      HLS_READY,
      GEN_MP4,
      MP4_READY,
      GEN_M3U8_FAIL,
      GEN_MP4_FAIL,
    )

    /**
     * Scans every constant for a raw value that matches exactly and is case-sensitive: "MP4_READY"
     * gives MP4_READY, while "PAUSED" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): Status {
      for (__element in Status.values()) {
        if (__element.rawValue == rawValue) return __element
      }
      // No exception is thrown on an unmatched string, unlike valueOf.
      return UNKNOWN__
    }
  }
}
