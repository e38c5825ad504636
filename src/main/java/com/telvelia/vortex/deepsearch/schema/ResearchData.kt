/*
 * Holds one search result as Gson reads it, mapping snake_case JSON keys to properties; obj_type
 * resolves through ObjectType's serialized names.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

/**
 * The thumbnail field uses the V0 shape rather than ThumbnailJson.
 */
data class ResearchData(
    @SerializedName("first_time")
    val firstTime: Long,

    @SerializedName("mac")
    val mac: String,

    @SerializedName("obj_attribute")
    val objAttribute: Attributes,

    @SerializedName("obj_type")
    val objectType: ObjectType,

    @SerializedName("oid")
    val oid: String,

    @SerializedName("s3_key")
    val s3Key: String,

    @SerializedName("thumbnail_json")
    val thumbnailJsonV0: ThumbnailJsonV0,

    @SerializedName("trajectory_points")
    val trajectoryPoints: List<TrajectoryPoint>
)
