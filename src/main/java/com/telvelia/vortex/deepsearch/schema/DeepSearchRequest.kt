/*
 * Describes the JSON body of a deep search query, mapping each Kotlin property to its wire key
 * through Gson's SerializedName annotations.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

/**
 * start, end, macs, objectType, attributes and limit must be given; asc defaults to false, groups
 * to empty, timeLimit to 10.
 */
data class DeepSearchRequest(
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("mac_list")
    val macs: List<String>,
    @SerializedName("obj_type")
    val objectType: ObjectType,
    @SerializedName("is_asc")
    val asc: Boolean = false,
    @SerializedName("group_list")
    val groups: List<String> = emptyList(),
    @SerializedName("attributes")
    val attributes: Attributes,
    @SerializedName("show_debug_info")
    val showDebugInfo: Boolean = false,
    @SerializedName("time_limit")
    val timeLimit: Int = 10,
    @SerializedName("plate_number")
    val plateNumber: String? = null,
    @SerializedName("limit")
    val limit: Int
)
