package com.telvelia.vortex.accessdetail

import com.bumptech.glide.l_2
import com.telvelia.vortex.R
import l.o_2

/**
 * Applies the same drawable for loading and for failed loads, so a thumbnail slot never shows
 * blank.
 */
internal object ThumbnailRequestOptions : (l_2) -> l_2 {
    override fun invoke(it: l_2): l_2 {
        return it.error(R.drawable.thumbnail_placeholder)
            .placeholder(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(o_2.a)
            .skipMemoryCache(false)
    }
}
