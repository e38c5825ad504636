/*
 * Fills a LazyRow with one entry per thumbnail of a FaceProfileInfo, each loaded from S3 through
 * Glide. For each item it builds an S3Model from the device storage region and the thumbnail's
 * bucket and key, then renders it with PhotoThumbnailRequest applied. Because every image has a
 * spacer before and after it, adjacent images end up 16dp apart, while the first and last get 8dp
 * at the row edges.
 */
package com.telvelia.vortex.profilesearch

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.R
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.deepsearch.FaceProfileInfo

// 水平縮圖列:每張縮圖前後各有 8dp spacer,圖片 120dp、圓角 25dp、黑色背景。
@OptIn(ExperimentalGlideComposeApi::class)
internal class ThumbnailsRowContent(private val faceProfileInfo: FaceProfileInfo) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // No key function is given, so items are identified by their position in the list.
        lazyRow.items(faceProfileInfo.thumbnails) { thumbnail ->
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(8.dp)
            )
            // The region comes from shared config rather than from the thumbnail, so every
            // thumbnail is requested from the same region.
            val region = CloudStorageConfig.deviceStorageRegion
            val bucket = thumbnail.s3Bucket
            val key = thumbnail.s3Key
            // The name is the thumbnail's oid with a .jpg suffix, so oid abc gives abc.jpg.
            val fileName = "${thumbnail.oid}.jpg"
            // Clip comes before the size and background modifiers, so the black fill is also cut
            // to the 25dp rounded corners.
            GlideImage(
                model = S3Model(
                    CredentialType.FaceProfile,
                    region,
                    bucket,
                    key,
                    fileName,
                    false,
                    null,
                    null
                ),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(25.dp))
                    .height(120.dp)
                    .width(120.dp)
                    .background(colorResource(R.color.black)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                requestBuilderTransform = PhotoThumbnailRequest
            )
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(8.dp)
            )
        }
    }
}
