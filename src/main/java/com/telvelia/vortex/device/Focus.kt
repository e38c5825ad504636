/*
 * Focus direction enum; Gson writes NEAR and FAR as lowercase near and far.
 */
package com.telvelia.vortex.device

import com.google.gson.annotations.SerializedName

enum class Focus {
    @SerializedName("near")
    NEAR,
    @SerializedName("far")
    FAR,
}
