/*
 * Lists the gender filter choices, each tied to a label string and an icon drawable. Only Male and
 * Female carry explicit JSON names, so Gson writes Any under its enum name.
 */
package com.telvelia.vortex.deepsearch.schema

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

enum class Gender(@StringRes val stringResourceId: Int,
                  @DrawableRes val imageResourceId: Int) {
    Any(R.string.Any, R.drawable.icon_general_category_line),
    @SerializedName("Male") Male(R.string.Male, R.drawable.icon_general_male_line),
    @SerializedName("Female") Female(R.string.Female, R.drawable.icon_general_female_line);
}
