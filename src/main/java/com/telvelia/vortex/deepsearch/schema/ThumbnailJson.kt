/*
 * Groups the thumbnail lists read from JSON; the license and face lists are declared nullable, so
 * absent keys leave them null.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class ThumbnailJson(
    @SerializedName("Thumbnail")
    val thumbnail: List<Thumbnail>,

    @SerializedName("LicenseThumbnail")
    val licenseThumbnail: List<LicenseThumbnail>?,

    @SerializedName("FaceThumbnail")
    val faceThumbnail: List<FaceThumbnail>?
)
