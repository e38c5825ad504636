/*
 * Holds an optional time value read from the JSON key "time".
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class Background(
    @SerializedName("time")
    val time: Long?,
)
