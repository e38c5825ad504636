/*
 * Mirrors ThumbnailJson key for key with V0 element types; ResearchData parses thumbnail_json into
 * this shape.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class ThumbnailJsonV0(
    @SerializedName("Thumbnail")
    val thumbnailV0: List<ThumbnailV0>,

    @SerializedName("LicenseThumbnail")
    val licenseThumbnailV0: List<LicenseThumbnailV0>?,

    @SerializedName("FaceThumbnail")
    val faceThumbnailV0: List<FaceThumbnailV0>?
)
