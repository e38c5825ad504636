/*
 * Shared Glide options for thumbnail requests. The placeholder drawable is shown while loading and
 * also on error. Results may be cached both on disk, with DiskCacheStrategy.ALL keeping original
 * and decoded data, and in memory.
 */
package com.telvelia.vortex.deepsearch

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telvelia.vortex.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

private object ThumbnailRequestOptions: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return request
            .error(R.drawable.thumbnail_placeholder)
            .placeholder(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
    }
}
