/*
 * Gson fills these from JSON keys motorStart, motorEnd, motor and status; only value can change
 * afterwards.
 */
package com.telvelia.vortex.camerasetting

import com.google.gson.annotations.SerializedName

data class FocusRangeState(
    @SerializedName("motorStart") val min: Int,
    @SerializedName("motorEnd") val max: Int,
    @SerializedName("motor") var value: Int,
    @SerializedName("status") val state: FocusState?
)
