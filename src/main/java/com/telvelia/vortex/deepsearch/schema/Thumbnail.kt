/*
 * Refers to one thumbnail by s3 key, start position and length, and is Parcelable so it can travel
 * in Bundles or Intents.
 */
package com.telvelia.vortex.deepsearch.schema

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Thumbnail(
    @SerializedName("s3_key")
    val s3Key: String,

    @SerializedName("start_position")
    val startPosition: Long,

    @SerializedName("length")
    val length: Long
) : Parcelable
