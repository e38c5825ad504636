/*
 * Describes one S3 download for the image loader and checks the local copy at filesDir/outPath. A
 * missing or zero-length file counts as absent. A copy older than THUMBNAIL_INTERVAL seconds
 * counts as expired, and so does a missing file, because its lastModified reads 0.
 */
package com.telvelia.vortex.common.glide

import android.content.Context
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.thumbnail.THUMBNAIL_INTERVAL
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo
import java.io.File

/**
 * A Glide model for an S3 object: S3FileFetcher downloads bucket/key with the credential of
 * credentialType (the device's, found by devicePrimaryKey2) into filesDir/outPath and serves that
 * copy; with thumbnailSeparateInfo only that byte range of the object is the image.
 */
class S3Model(
    val credentialType: CredentialType,
    val region: String,
    val bucket: String,
    val key: String,
    val outPath: String,
    var forceDownload: Boolean,
    val devicePrimaryKey2: DevicePrimaryKey2?,
    val thumbnailSeparateInfo: ThumbnailSeparateInfo?
) {
    /**
     * A zero-length file counts as absent, just like a missing one.
     */
    fun isLocalExist(context: Context): Boolean = File("${context.filesDir}/$outPath").let { it.exists() && it.length() > 0 }

    // A local copy older than one thumbnail interval is due to be downloaded again.
    fun isLocalExpire(context: Context): Boolean =
        System.currentTimeMillis() - File("${context.filesDir}/$outPath").lastModified() > THUMBNAIL_INTERVAL * 1000L
}
