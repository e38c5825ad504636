/*
 * Gson-mapped source of a search hit. It holds the object ID, the originating MAC, an S3 bucket
 * and key with a start position and length, the attributes and the trajectory points that
 * FaceProfileSearchInfo.details reads.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.deepsearch.schema.TrajectoryPoint

data class FaceProfileSearchSource(
    @SerializedName("oid")
    val oid: String,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("s3_bucket")
    val s3Bucket: String,
    @SerializedName("s3_key")
    val s3Key: String,
    @SerializedName("start_position")
    val startPosition: Long,
    @SerializedName("length")
    val length: Long,
    @SerializedName("attribute_str")
    val attributeStr: DeepSearchObjectAttribute,
    @SerializedName("trajectory_points")
    val trajectoryPoints: List<TrajectoryPoint>,
)
