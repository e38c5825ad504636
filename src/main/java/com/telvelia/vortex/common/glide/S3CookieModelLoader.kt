/*
 * Glide loader that accepts every S3CookieModel and pairs it with a fetcher that reads the
 * thumbnail from the local cache or downloads it.
 */
package com.telvelia.vortex.common.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.telvelia.vortex.MyApplication
import java.io.InputStream

class S3CookieModelLoader() : ModelLoader<S3CookieModel, InputStream> {

    override fun handles(model: S3CookieModel): Boolean {
        return true
    }

    override fun buildLoadData(model: S3CookieModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // The !! throws if the application context has not been set yet.
        val context = MyApplication.applicationContext!!
        // The cache key uses only the S3 key, so models with the same key share cached results
        // whatever their local path.
        return ModelLoader.LoadData(
            ObjectKey(model.thumbnails3Key),
            S3CookieFileFetcher(model, context)
        )
    }
}
