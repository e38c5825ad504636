/*
 * Draws the latest thumbnail for a camera or NVR channel device with Glide, and draws nothing for
 * other device types or while firmware is upgrading. When the model reports a local copy, that
 * file becomes a secondary thumbnail request shown while the main model loads. Without a local
 * copy, a placeholder drawable is shown instead. Every request skips both the disk and memory
 * caches.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.amplifyframework.datastore.generated.model.DeviceType
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.extension.isNot
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import java.io.File

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DeviceThumbnail(
    modifier: Modifier = Modifier,
    fitScreenRatio: Boolean,
    device: DeviceItem
) {
    // Returning here draws no composable at all, not even the black background.
    if (device.thingType.isNot(DeviceType.camera, DeviceType.nvrchannel)) return
    if (device.firmwareUpgrading) return
    val glideModel = device.getLatestThumbnailGlideModel()
    var defaultThumbnail: RequestBuilder<Drawable>? = null
    val context = LocalContext.current

    if (glideModel.isLocalExist(context)) {
        // The file path is the app's files directory joined with the model's outPath.
        val localThumbnail = File(context.filesDir.toString() + "/" + glideModel.outPath)
        defaultThumbnail = Glide.with(context).load(localThumbnail)
            .diskCacheStrategy(
                DiskCacheStrategy.NONE
            ).skipMemoryCache(true)

        //Workaround for Glide content not refreshing
        if (!glideModel.forceDownload && glideModel.isLocalExpire(context)) {
            // This flag is set on the same model object passed to GlideImage below, and only when
            // it was not already set and the local copy has expired.
            glideModel.forceDownload = true
        }
    }

    GlideImage(
        model = glideModel,
        contentDescription = "",
        modifier = modifier
            .background(
                colorResource(id = R.color.black)
            ),
        contentScale = if (fitScreenRatio) ContentScale.Fit else ContentScale.FillBounds,
    ) {
        // The placeholder drawable also serves as the error image. Skipping both caches keeps
        // Glide from reusing an earlier result for this model.
        val requestBuilder = it.error(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(
                DiskCacheStrategy.NONE
            ).skipMemoryCache(true)

        // Display the local thumbnail if it already exists
        defaultThumbnail?.run {
            // The local file is shown until the main request finishes.
            requestBuilder.thumbnail(defaultThumbnail)
        } ?: run {
            val thumbnailDrawable: Int = R.drawable.thumbnail_placeholder
            // This branch runs only when no local file was found.
            requestBuilder.placeholder(thumbnailDrawable)
        }
    }
}
