/*
 * Gson response wrapper that pairs a statusCode with a list of face profile search results.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

data class FaceProfileSearchBody(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("body")
    val body: List<FaceProfileSearchInfo>
)
