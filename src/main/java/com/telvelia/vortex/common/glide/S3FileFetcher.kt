/*
 * Serves a Glide image stream for an S3Model from a file under the app's files directory,
 * downloading the object first when that file is missing, empty or a forced download is requested.
 * loadData picks a credential by model.credentialType and hands it to downloadToFile.
 * downloadToFile starts cloudStorageTool.download. Its completion either goes through
 * onDownloadSuccess, which optionally separates the thumbnail, and then openDownloadedFile, or
 * goes to onDownloadFailed. The callback stored by loadData receives the result. cleanup closes
 * the opened stream, and cancel uses the stored download id.
 */
package com.telvelia.vortex.common.glide

import android.content.Context
import android.util.Log

import com.amplifyframework.datastore.generated.model.Credential
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.telvelia.vortex.common.BaseCredentialProvider
import com.telvelia.vortex.common.CredentialProvider
import com.telvelia.vortex.common.cloudStorage.CloudStorageTool
import com.telvelia.vortex.common.cloudStorage.CloudStorageToolFactory
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparator

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

internal class S3FileFetcher(private val model: S3Model, private val context: Context) :
    DataFetcher<InputStream> {
    private var callback: DataFetcher.DataCallback<in InputStream>? = null
    /**
     * Set only once download returns an id, so cancel before that point cancels nothing.
     */
    private var downloadId: Int? = null
    private var stream: InputStream? = null
    /**
     * Public and mutable, so another provider can be swapped in before loadData runs.
     */
    var credentialProvider: BaseCredentialProvider = CredentialProvider
    private var thumbnailSeparator = ThumbnailSeparator()
    /**
     * Each fetcher builds its own storage tool from the model's bucket and region.
     */
    var cloudStorageTool: CloudStorageTool =
        CloudStorageToolFactory.createCloudStorageTool(model.bucket, model.region)
    private var tempStoragePath = context.filesDir

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        this.callback = callback

        // The cache path depends only on model.outPath, so loads sharing an outPath reuse the same
        // file.
        val targetFile = File("${context.filesDir}/${model.outPath}")
        // A zero-length file counts as absent, so it is fetched again rather than served.
        if (targetFile.fileIsAvailable() && !model.forceDownload) {
            stream = FileInputStream(targetFile)
            callback.onDataReady(stream)
        } else if (model.credentialType == CredentialType.Device) {
            if (model.devicePrimaryKey2 == null) {
                callback.onLoadFailed(Exception("devicePrimaryKey2 null error"))
                return
            }

            // The token arrives asynchronously, and both failure and download continue inside this
            // lambda.
            credentialProvider.fetchDeviceToken(model.devicePrimaryKey2!!) { deviceCredential ->
                if (deviceCredential == null) {
                    callback.onLoadFailed(Exception("fetchDeviceToken error"))
                    return@fetchDeviceToken
                }

                downloadToFile(deviceCredential, targetFile)
            }
        } else if (model.credentialType == CredentialType.FaceProfile) {
            val credential = credentialProvider.fetchFaceProfileToken()
            downloadToFile(credential, targetFile)
        } else {
            callback.onLoadFailed(Exception("unknown credential type error"))
        }
    }

    /**
     * With thumbnailSeparateInfo set, the object goes to a random temp .jpg and only the separated
     * part reaches outPath; otherwise it is written straight to outPath.
     */
    private fun downloadToFile(credential: Credential, outPath: File) {
        try {
            val downloadPath: File = if (model.thumbnailSeparateInfo != null) {
                // download to a temporary file; the thumbnail is separated into outPath afterwards
                File("$tempStoragePath/${UUID.randomUUID()}.jpg")
            } else {
                outPath
            }

            downloadId =
                cloudStorageTool.download(model.key, downloadPath, credential) { completed ->
                    if (completed) {
                        onDownloadSuccess(downloadPath, outPath)
                    } else {
                        // Removes any partial file so a non-empty leftover is not later served as
                        // a cached hit.
                        downloadPath.delete()
                        onDownloadFailed()
                    }
                }
        } catch (e: Exception) {
            Log.e("S3FileFetcher", "downloadToFile error: $e")
            onDownloadFailed()
        }
    }

    private fun onDownloadSuccess(downloadPath: File, finalPath: File) {
        if (model.thumbnailSeparateInfo != null) {
            thumbnailSeparator.separate(
                downloadPath,
                finalPath,
                model.thumbnailSeparateInfo!!.startPosition,
                model.thumbnailSeparateInfo!!.length
            )
            // The temp file is removed once separation has written finalPath.
            downloadPath.delete()
        }

        openDownloadedFile(finalPath)
    }

    private fun onDownloadFailed() {
        callback?.onLoadFailed(Exception("Unknown Error"))
    }

    private fun openDownloadedFile(targetFile: File) {
        if (targetFile.fileIsAvailable()) {
            stream = FileInputStream(targetFile)
            callback?.onDataReady(stream)
        } else {
            // An empty result is deleted so the next load retries the download.
            targetFile.delete()
            callback?.onLoadFailed(Exception("downloaded file unavailable error"))
        }
    }

    override fun cleanup() {
        // Close errors are ignored, and nulling the stream makes a repeated cleanup a no-op.
        stream?.apply {
            try {
                this.close()
            } catch (ignored: IOException) {
            }
        }

        stream = null
    }

    override fun cancel() {
        downloadId?.let { id ->
            cloudStorageTool.cancelDownload(id)
        }
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        // Reported as REMOTE even when the stream comes from the cached file.
        return DataSource.REMOTE
    }

    private fun File.fileIsAvailable(): Boolean {
        return this.exists() && this.length() > 0
    }
}
