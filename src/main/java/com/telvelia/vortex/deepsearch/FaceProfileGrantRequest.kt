/*
 * Gson request payload that carries one profile author, with force_json set to true unless the
 * caller overrides it.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

data class FaceProfileGrantRequest(
    @SerializedName("force_json")
    val forceJson: Boolean = true,
    @SerializedName("profile_author")
    val profileAuthor: FaceProfileAuthor
)
