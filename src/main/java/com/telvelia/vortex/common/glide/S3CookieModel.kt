package com.telvelia.vortex.common.glide

/**
 * Holds a thumbnail's S3 key, its local file path and the inputs for the cookie request.
 */
class S3CookieModel(
    val thumbnails3Key: String,
    val outFilePath: String,
    val createAt: String,
    val thingName: String,
    var cookie: String? = null
)
