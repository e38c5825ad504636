/*
 * Top-level and property forms of the latest-thumbnail model, both delegating to DeviceItem's
 * member function.
 */
package com.telvelia.vortex.common

import com.telvelia.vortex.common.glide.S3Model

fun getLatestThumbnailGlideModel(device: DeviceItem): S3Model = device.getLatestThumbnailGlideModel()

val DeviceItem.latestThumbnailGlideModel: S3Model
    @JvmName("latestThumbnailGlideModelOf") get() = getLatestThumbnailGlideModel()
