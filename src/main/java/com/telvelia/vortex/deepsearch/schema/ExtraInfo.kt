/*
 * Holds the background entry of extra info, typed so that it may be null.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class ExtraInfo(
    @SerializedName("background")
    val background: Background?
)
