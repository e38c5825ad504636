/*
 * Plate thumbnail fields parsed without a key; toLicenseThumbnail keeps the position, length and
 * plate number and takes s3Key from the given ResearchData.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class LicenseThumbnailV0(
    @SerializedName("start_position")
    val startPosition: Long,
    @SerializedName("length")
    val length: Long,
    @SerializedName("PlateNumber")
    val plateNumber: String
) {

    fun toLicenseThumbnail(data: ResearchData): LicenseThumbnail {
        return LicenseThumbnail(data.s3Key, startPosition, length, plateNumber)
    }
}
