/*
 * Gson reads each constant from its numeric string code, so codes with no constant here, such as 6
 * or 9, parse to null.
 */
package com.telvelia.vortex.camerasetting

import com.google.gson.annotations.SerializedName

enum class FocusState {
    @SerializedName("0") Stop,
    @SerializedName("1") Zooming,
    @SerializedName("2") Focusing,
    @SerializedName("3") AutoFocus,
    @SerializedName("4") FocusScan,
    @SerializedName("5") Positioning,
    @SerializedName("8") Disable,
    @SerializedName("12") ResetFocus
}
