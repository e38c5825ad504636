package com.telvelia.vortex.common.glide

import android.content.Context
import com.bumptech.glide.b
import com.bumptech.glide.i_2
import x.a_2

class MyAppGlideModule : a_2() {

    /**
     * Registers loaders so S3Model and S3CookieModel can be passed directly as load sources.
     */
    override fun registerComponents(context: Context, glide: b, registry: i_2) {
        registry.h(S3Model::class.java, S3ModelLoaderFactory())
        registry.h(S3CookieModel::class.java, S3CookieModelLoaderFactory())
    }
}
