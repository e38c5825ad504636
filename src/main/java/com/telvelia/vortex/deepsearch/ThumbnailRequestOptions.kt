package com.telvelia.vortex.deepsearch

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telvelia.vortex.R
import l.o_2

private object ThumbnailRequestOptions: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // The same drawable shows while loading and on error, so failed loads look unloaded.
        return it
            .error(R.drawable.thumbnail_placeholder)
            .placeholder(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(o_2.a)
            .skipMemoryCache(false)
    }
}
