/*
 * Adapts a Glide request for thumbnails as a reusable function object; ThumbnailsRowContent passes
 * it to GlideImage as requestBuilderTransform, so every thumbnail load gets these settings.
 */
package com.telvelia.vortex.profilesearch

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvelia.vortex.R

// 縮圖列 Glide 請求設定:error/placeholder 圖、磁碟快取、啟用記憶體快取。
internal object PhotoThumbnailRequest : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * Using one drawable for both error and placeholder makes a failed load look the same as a
     * pending one.
     */
    override fun invoke(request: RequestBuilder<Drawable>) = request
        .error(R.drawable.thumbnail_placeholder)
        .placeholder(R.drawable.thumbnail_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
}
