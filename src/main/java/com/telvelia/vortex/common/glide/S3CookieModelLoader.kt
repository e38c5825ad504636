package com.telvelia.vortex.common.glide

import b0.d
import com.telvelia.vortex.MyApplication
import j.l_2
import java.io.InputStream
import p.v_2
import p.w_2

class S3CookieModelLoader() : w_2<S3CookieModel, InputStream> {

    override fun handles(model: S3CookieModel): Boolean {
        return true
    }

    override fun buildLoadData(model: S3CookieModel, width: Int, height: Int, options: l_2): v_2<InputStream>? {
        // Throws if the application context is not yet set. Every model is accepted.
        val context = MyApplication.applicationContext!!
        return v_2(
            d(model.thumbnails3Key),
            S3CookieFileFetcher(model, context)
        )
    }
}
