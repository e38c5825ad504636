/*
 * Zoom directions; Gson reads and writes them as lowercase tele and wide.
 */
package com.telvelia.vortex.device

import com.google.gson.annotations.SerializedName

enum class Zoom {
    @SerializedName("tele")
    TELE,
    @SerializedName("wide")
    WIDE
}
