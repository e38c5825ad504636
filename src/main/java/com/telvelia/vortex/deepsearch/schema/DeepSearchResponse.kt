/*
 * Wraps the list of DeepSearchData results carried under the JSON key data.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class DeepSearchResponse(
    @SerializedName("data")
    val data: List<DeepSearchData>
)
