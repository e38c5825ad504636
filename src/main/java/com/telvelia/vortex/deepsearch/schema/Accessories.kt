/*
 * Lists the accessory options, each with a label string and an icon; Gson maps the constants to
 * and from the JSON strings "Bag" and "Hat".
 */
package com.telvelia.vortex.deepsearch.schema

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

enum class Accessories(@StringRes val stringResourceId: Int, @DrawableRes val imageResourceId: Int) {
    @SerializedName("Bag")
    Bag(stringResourceId = R.string.Backpack, imageResourceId = R.drawable.icon_general_bag_line),
    @SerializedName("Hat")
    Hat(stringResourceId = R.string.Hat, imageResourceId = R.drawable.icon_general_hat_line)
}
