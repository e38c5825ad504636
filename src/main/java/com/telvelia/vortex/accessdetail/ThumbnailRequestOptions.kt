/*
 * Applies shared Glide settings to a drawable request. The same placeholder drawable shows while
 * loading and on error, results go to the disk cache under the ALL strategy, and the memory cache
 * stays on. The chained builder is returned for further configuration.
 */
package com.telvelia.vortex.accessdetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvelia.vortex.R

internal object ThumbnailRequestOptions : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return request.error(R.drawable.thumbnail_placeholder)
            .placeholder(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
    }
}
