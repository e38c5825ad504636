/*
 * Configures a Glide request for grid thumbnails. The same placeholder drawable appears while
 * loading and on error, and memory caching stays enabled.
 */
package com.telvelia.vortex.profilesearch

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvelia.vortex.R

class ProfileSearchGridViewRequestOptions : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
  override fun invoke(loadOptions: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
    return loadOptions.error(R.drawable.thumbnail_placeholder)
      .placeholder(R.drawable.thumbnail_placeholder)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .skipMemoryCache(false)
  }
}
