/*
 * Thumbnail position without a key; toFaceThumbnail takes s3Key from the given ResearchData.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class FaceThumbnailV0(
    @SerializedName("start_position")
    val startPosition: Long,
    @SerializedName("length")
    val length: Long
) {

    fun toFaceThumbnail(data: ResearchData): FaceThumbnail {
        return FaceThumbnail(data.s3Key, startPosition, length)
    }
}
