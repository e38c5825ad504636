/*
 * Gson response wrapper that pairs a statusCode with a list of face profiles.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

data class FaceProfileListBody(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("body")
    val body: List<FaceProfileInfo>
)
