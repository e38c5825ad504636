/*
 * Configures a Glide drawable request for a search thumbnail. On a load failure it shows the
 * placeholder drawable, it caches on disk and in memory, and it attaches a listener. When the
 * image arrives, the listener writes the image's intrinsic width and height into the caller's
 * IntRef holders. Only when both values are nonzero does it set drawTrajectory to true, so
 * composables reading that state can start drawing.
 */
package com.telvelia.vortex.deepsearch

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvelia.vortex.R
import kotlin.jvm.internal.Ref

class ThumbnailRequestTransform(
    private val playbackThumbnailWidth: Ref.IntRef,
    private val playbackThumbnailHeight: Ref.IntRef,
    private val drawTrajectory: MutableState<Boolean>
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // Records the loaded thumbnail's size and enables trajectory drawing once it is known
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide continue and put the error drawable into the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                playbackThumbnailWidth.element = resource?.intrinsicWidth ?: 0
                playbackThumbnailHeight.element = resource?.intrinsicHeight ?: 0
                // If either size is zero, the trajectory cannot be scaled, so the flag is left
                // unchanged; nothing here ever sets it back to false.
                if (playbackThumbnailWidth.element != 0 && playbackThumbnailHeight.element != 0) {
                    drawTrajectory.value = true
                }
                return false
            }
        }
        return request.error(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .addListener(requestListener)
    }
}
