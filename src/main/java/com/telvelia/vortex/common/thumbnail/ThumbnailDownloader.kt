/*
 * Wraps a cloud storage tool, built from the device storage config and region, to fetch thumbnail
 * bundles and their index metadata. downloadThumbnails suspends until the tool's completion
 * callback fires. It also resumes when the call throws, so callers continue whether or not the
 * file arrived. retrieveMetadata parses the JSON stored under the "index" metadata key.
 */
package com.telvelia.vortex.common.thumbnail

import android.content.Context
import android.util.Log

import com.amplifyframework.datastore.generated.model.Credential
import com.google.gson.Gson
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.cloudStorage.CloudStorageTool
import com.telvelia.vortex.common.cloudStorage.CloudStorageToolFactory

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

open class ThumbnailDownloader {
    var cloudStorageTool : CloudStorageTool = CloudStorageToolFactory.createCloudStorageTool(
        CloudStorageConfig.deviceStorage,
        CloudStorageConfig.deviceStorageRegion)

    open suspend fun downloadThumbnails(context: Context, remoteKey: String, localPath: String, credential: Credential) = suspendCancellableCoroutine<Unit> { cont ->
        try {
            cloudStorageTool.download(remoteKey, File(localPath), credential) {
                cont.resume(Unit)
            }
        }
        catch (exc: Exception) {
            Log.e("ThumbnailDownloader", "downloadThumbnails error: $exc")
            // Resuming here keeps the caller from hanging when the download cannot start.
            cont.resume(Unit)
        }
    }

    open fun retrieveMetadata(key: String, credential: Credential): ThumbnailMetadata {
        var meta = ThumbnailMetadata()
        try {
            val metadata = cloudStorageTool.getMetadata(key, credential)
            meta = Gson().fromJson(metadata["index"], ThumbnailMetadata::class.java)
            // Adds contentLen as a final offset, so offsets [0, 500] with contentLen 900 become
            // [0, 500, 900].
            meta.offset.add(meta.contentLen)
        }
        catch (exc: Exception) {
        }
        return meta
    }
}
