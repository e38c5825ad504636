/*
 * Factory that Glide calls to create S3CookieModel loaders. Each build returns a new loader with
 * no fields, and teardown has nothing to release.
 */
package com.telvelia.vortex.common.glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class S3CookieModelLoaderFactory : ModelLoaderFactory<S3CookieModel, InputStream> {
    override fun build(unused: MultiModelLoaderFactory): ModelLoader<S3CookieModel, InputStream> {
        return S3CookieModelLoader()
    }

    override fun teardown() {
        // do nothing
    }
}
