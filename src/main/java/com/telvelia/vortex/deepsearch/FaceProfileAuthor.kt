/*
 * Pairs an organization ID with a user ID, which Gson maps from the organization_id and user_id
 * JSON keys.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class FaceProfileAuthor(
    @SerializedName("organization_id") val organizationID: String,
    @SerializedName("user_id") val userID: String)
