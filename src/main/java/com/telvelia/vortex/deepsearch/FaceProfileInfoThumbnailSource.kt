/*
 * Gson model of one entry in a face profile's thumbnail_list, pointing at stored data by S3 bucket
 * and key.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

/**
 * The positions and lengths are Longs, so values beyond the Int range parse without overflow;
 * isCover is read per entry, and nothing here requires only one cover.
 */
data class FaceProfileInfoThumbnailSource(
    @SerializedName("face_length")
    val faceLength: Long,
    @SerializedName("face_start_position")
    val faceStartPosition: Long,
    @SerializedName("is_cover")
    val isCover: Boolean,
    @SerializedName("length")
    val length: Long,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("oid")
    val oid: String,
    @SerializedName("s3_bucket")
    val s3Bucket: String,
    @SerializedName("s3_key")
    val s3Key: String,
    @SerializedName("start_position")
    val startPosition: Long
)
