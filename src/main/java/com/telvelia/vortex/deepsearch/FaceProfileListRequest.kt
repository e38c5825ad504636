/*
 * Gson request payload with a free-form action string and one profile author; force_json defaults
 * to true.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

data class FaceProfileListRequest(
    @SerializedName("action")
    val action: String,
    @SerializedName("force_json")
    val forceJson: Boolean = true,
    @SerializedName("profile_author")
    val profileAuthor: FaceProfileAuthor
)
