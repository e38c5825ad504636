/*
 * Maps each object-type value in JSON to an enum constant that carries the string and drawable
 * resource used to label it.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

enum class ObjectType(
    val stringResourceId: Int,
    val imageResourceId: Int
) {
    /**
     * Gson matches the JSON string "Human" to this constant through the annotation.
     */
    @SerializedName("Human")
    Human(
        stringResourceId = R.string.People,
        imageResourceId = R.drawable.icon_general_user_solid
    ),

    @SerializedName("Vehicle")
    Vehicle(
        stringResourceId = R.string.Vehicle,
        imageResourceId = R.drawable.icon_general_vehicle_solid
    )
}
