/*
 * Wraps the list of ResearchData results found under the JSON "data" key.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class ResearchResponse(
    @SerializedName("data")
    val data: List<ResearchData>
)
