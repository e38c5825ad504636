/*
 * Holds one search result parsed from JSON: object type, identifiers, first time, thumbnail,
 * trajectory points and optional extra info.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave a non-null property such as mac
 * holding null.
 */
data class DeepSearchData(
    @SerializedName("extra_info")
    val extraInfo: ExtraInfo?,
    @SerializedName("first_time")
    val firstTime: Long,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("obj_type")
    val objectType: ObjectType,
    @SerializedName("oid")
    val oid: String,
    @SerializedName("thumbnail_json")
    val thumbnailJson: ThumbnailJson,
    @SerializedName("trajectory_points")
    val trajectoryPoints: List<TrajectoryPoint>
)
