/*
 * Holds parsed thumbnail metadata, where offset gives the byte position of each image in one
 * source file plus an end mark.
 */
package com.telvelia.vortex.common.thumbnail

import com.google.gson.annotations.SerializedName

data class ThumbnailMetadata(
        @SerializedName("totalimage") var totalImage: Int = 0,
        var timestamp: String = "",
        var interval: Long = 0,
        @SerializedName("contentlen") var contentLen: Long = 0,
        var offset: MutableList<Long> = mutableListOf()
)
