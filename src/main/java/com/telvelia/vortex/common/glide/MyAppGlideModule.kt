/*
 * Glide module that lets S3Model and S3CookieModel objects be passed to Glide as image sources,
 * each resolved to an InputStream.
 */
package com.telvelia.vortex.common.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts these loaders ahead of any already registered for the same model and data
        // types.
        registry.prepend(S3Model::class.java, InputStream::class.java, S3ModelLoaderFactory())
        registry.prepend(S3CookieModel::class.java, InputStream::class.java, S3CookieModelLoaderFactory())
    }
}
