/*
 * Supplies Glide with S3ModelLoader instances. Each build returns a new, stateless loader, so
 * teardown has nothing to release.
 */
package com.telvelia.vortex.common.glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

class S3ModelLoaderFactory : ModelLoaderFactory<S3Model, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<S3Model, InputStream> {
        return S3ModelLoader()
    }

    override fun teardown() {
        // Do nothing.
    }
}
