/*
 * Carries search parameters that Gson writes under snake_case keys: a target mac, oid and time, a
 * start–end window, and macs to search.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

/**
 * Times are strings here, unlike the Long firstTime in ResearchData.
 */
data class ResearchRequest(
    @SerializedName("target_mac")
    val targetMac: String,

    @SerializedName("target_oid")
    val targetOid: String,

    @SerializedName("target_time")
    val targetTime: String,

    @SerializedName("search_start")
    val searchStart: String,

    @SerializedName("search_end")
    val searchEnd: String,

    @SerializedName("search_mac_list")
    val searchMacList: List<String>
)
