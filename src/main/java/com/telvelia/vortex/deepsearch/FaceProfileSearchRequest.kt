/*
 * Gson request body for a face profile search, using snake_case wire names. Start and end are sent
 * as strings. Defaults are minimum score 0.65, reranking off, JSON forced on and debug mode off.
 */
package com.telvelia.vortex.deepsearch

import com.google.gson.annotations.SerializedName

data class FaceProfileSearchRequest(
    @SerializedName("profile_id")
    val profileID: Int,
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("target_mac_list")
    val targetMacList: List<String>,
    @SerializedName("min_score")
    val minScore: Float = 0.65f,
    @SerializedName("reranking")
    val reranking: Boolean = false,
    @SerializedName("force_json")
    val forceJson: Boolean = true,
    @SerializedName("debug_mode")
    val debugMode: Boolean = false,
)
