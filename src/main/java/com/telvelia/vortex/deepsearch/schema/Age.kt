/*
 * Lists the age options, each with a label string and an icon; Gson reads and writes Adult and
 * Child as "Adult" and "Child".
 */
package com.telvelia.vortex.deepsearch.schema

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

enum class Age(@StringRes val stringResourceId: Int, @DrawableRes val imageResourceId: Int) {
    Any(stringResourceId = R.string.Any, imageResourceId = R.drawable.icon_general_category_line),
    @SerializedName("Adult")
    Adult(stringResourceId = R.string.Adult, imageResourceId = R.drawable.icon_general_adult_line),
    @SerializedName("Child")
    Child(stringResourceId = R.string.Child, imageResourceId = R.drawable.icon_general_child_line)
}
