package com.telvelia.vortex.common.glide

import java.io.InputStream
import p.f0_2
import p.w_2
import p.x_2

class S3CookieModelLoaderFactory : x_2<S3CookieModel, InputStream> {
    override fun build(unused: f0_2): w_2<S3CookieModel, InputStream> {
        // Each build returns a new loader; teardown has nothing to release.
        return S3CookieModelLoader()
    }

    fun teardown() {
        // do nothing
    }
}
