/*
 * Glide loader that turns every S3Model into an S3FileFetcher. It keys the load only on model.key,
 * so models sharing a key share Glide's cache entry.
 */
package com.telvelia.vortex.common.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.telvelia.vortex.MyApplication

import java.io.InputStream

class S3ModelLoader : ModelLoader<S3Model, InputStream> {
    override fun buildLoadData(
        model: S3Model,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> {
        // Throws if the application context has not yet been set.
        val rc = MyApplication.applicationContext!!
        return ModelLoader.LoadData(ObjectKey(model.key), S3FileFetcher(model, rc))
    }

    override fun handles(model: S3Model): Boolean {
        return true
    }
}
