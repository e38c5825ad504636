/*
 * Supplies Glide with an image stream for an S3CookieModel. It prefers a cached copy under the
 * app's files directory and otherwise downloads the image from the CDN with a cookie fetched from
 * the backend. loadData stores the callback, then either opens the local file at once or starts a
 * download on the IO dispatcher that writes the file and opens it afterwards. The opened stream is
 * kept in a field so cleanup can close it. A failed download deletes the file and reports the
 * exception to the stored callback.
 */
package com.telvelia.vortex.common.glide

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class S3CookieFileFetcher(private val model: S3CookieModel, private val context: Context) : DataFetcher<InputStream> {
    private var backend: Backend = Backend()
    private var httpWrapper: OkHttpWrapper = OkHttpWrapper()
    private var callback: DataFetcher.DataCallback<in InputStream>? = null
    private var stream: InputStream? = null

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        this.callback = callback

        val file = File(context.filesDir.toString() + "/" + model.outFilePath)
        // A zero-length file counts as missing, so an empty leftover triggers a fresh download.
        if (file.exists() && file.length() > 0) {
            openFileInputStream(file)
        }
        else {
            downloadToFile(file)
        }
    }

    private fun downloadToFile(outFile: File) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = "${FlavorConfig.S3_CDN_URL}device/${OrganizationInfo.storageLocation}/${model.thumbnails3Key}"
                val cookie = backend.fetchArchiveFileCookie(model.createAt, model.thingName)
                httpWrapper.download(url, cookie, FileOutputStream(outFile), null)
                openFileInputStream(outFile)
            }
            catch (e: Exception) {
                // Removing the file keeps a partly written non-empty copy from being served from
                // the cache on later loads.
                outFile.delete()
                callback?.onLoadFailed(e)
            }
        }
    }

    private fun openFileInputStream(file: File) {
        this.stream = FileInputStream(file)
        this.callback?.onDataReady(stream)
    }

    override fun cleanup() {
        val stream = this.stream
        if (stream != null) {
            try {
                stream.close()
            }
            catch (_: IOException) {
            }
            // Clearing the field makes any later cleanup call do nothing.
            this.stream = null
        }
    }

    override fun cancel() {
        /* pass */
    }
}
