/*
 * Applies the same Glide settings as PhotoThumbnailRequest, as a separate function object with the
 * same RequestBuilder<Drawable> to RequestBuilder<Drawable> shape.
 */
package com.telvelia.vortex.profilesearch

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvelia.vortex.R

// 縮圖 Glide 請求設定:error/placeholder 圖、磁碟快取、啟用記憶體快取。
internal object ThumbnailRowRequest : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * skipMemoryCache(false) keeps memory caching on, and DiskCacheStrategy.ALL stores both the
     * fetched data and the decoded result on disk.
     */
    override fun invoke(request: RequestBuilder<Drawable>) = request
        .error(R.drawable.thumbnail_placeholder)
        .placeholder(R.drawable.thumbnail_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
}
