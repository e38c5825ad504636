/*
 * Kinds of extra data listed under include_data, mapped to snake_case JSON strings.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

enum class Data {
    @SerializedName("face")
    Face,
    @SerializedName("clean_license_plate")
    CleanLicensePlate
}
