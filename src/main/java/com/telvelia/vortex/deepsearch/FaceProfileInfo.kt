/*
 * Gson model of one face profile, as it arrives in the body list of FaceProfileListBody.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string fixes the JSON key, so Kotlin property names can be renamed safely
 * but the key strings cannot; Gson does not enforce Kotlin non-null types, so a missing key can
 * leave a field null.
 */
data class FaceProfileInfo(
    @SerializedName("author_id")
    val authorID: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("description")
    val description: String,
    @SerializedName("last_update_time")
    val lastUpdateTime: Long,
    @SerializedName("organization_id")
    val organizationID: String,
    @SerializedName("profile_id")
    val profileID: Int,
    @SerializedName("profile_name")
    val profileName: String,
    @SerializedName("tag")
    val tag: List<String>,
    @SerializedName("thumbnail_list")
    val thumbnails: List<FaceProfileInfoThumbnailSource>
)
