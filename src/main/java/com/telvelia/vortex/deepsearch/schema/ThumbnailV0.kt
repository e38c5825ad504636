/*
 * Wraps a thumbnail's byte position and length, and pairs them with the s3Key of a ResearchData
 * when converted to Thumbnail.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

data class ThumbnailV0(
  @SerializedName("start_position") val startPosition: Long,
  @SerializedName("length") val length: Long,
  @SerializedName("thumbnail_end_time") val thumbnailEndTime: String,
) {
  fun toThumbnail(data: ResearchData): Thumbnail = Thumbnail(data.s3Key, startPosition, length)
}
