/*
 * Builds an S3CookieModel from an ArchiveFile's thumbnail fields and leaves the cookie unset.
 */
@file:JvmName("S3CookieModelKt")

package com.telvelia.vortex.common.glide

import com.telvelia.vortex.archive.ArchiveFile

fun ArchiveFile.S3CookieModel(): S3CookieModel {
    return S3CookieModel(thumbnails3Key, thumbnailLocalFileName, createdAt, thingName)
}
