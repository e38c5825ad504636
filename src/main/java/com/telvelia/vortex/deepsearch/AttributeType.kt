/*
 * Lists the attribute kinds a deep search can filter on, each paired with the string resource used
 * as its display label.
 */
package com.telvelia.vortex.deepsearch

import androidx.annotation.StringRes
import com.telvelia.vortex.R

enum class AttributeType(@StringRes val stringResourceId: Int) {
    ObjectType(R.string.Object_type),
    Gender(R.string.Gender),
    Age(R.string.Age),
    UpperClothingColor(R.string.Upper_body_clothing_color),
    LowerClothingColor(R.string.Lower_body_clothing_color),
    VehicleType(R.string.Vehicle_type),
    VehicleColor(R.string.Color),
}
