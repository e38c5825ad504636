/*
 * Wraps an integer status code and a credential payload, which Gson maps from the statusCode and
 * body JSON keys.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class FaceProfileGrantBody(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("body") val body: FaceProfileGrantCredential
)
