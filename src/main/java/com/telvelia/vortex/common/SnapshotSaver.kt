/*
 * Writes a bitmap as a PNG through a stream that the utility opens, then reports Success or Failed
 * to a completion callback. run opens the stream on the calling thread and turns any exception
 * from that step into Failed. Compression, closing the stream and recycling the bitmap happen in a
 * coroutine on the dispatcher, which is IO by default. In that path the callback therefore runs on
 * the dispatcher, not on the caller's thread.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.graphics.Bitmap
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The operations related to saving a snapshot.
 */
open class SnapshotSaver {

    private val snapshotType = "png"
    private var mDispatcher: CoroutineDispatcher = Dispatchers.IO
    private var mSnapshotSaverUtility = SnapshotSaverUtility()

    private fun saveBitmap(
        stream: OutputStream?,
        bitmap: Bitmap,
        completion: (status: SnapshotStatus) -> Unit
    ) {
        if (stream == null) {
            completion(SnapshotStatus.Failed)
            return
        }

        // Once a stream exists, the bitmap is recycled after compression whether or not it
        // succeeded, so the caller must not reuse it.
        CoroutineScope(mDispatcher).launch {
            // use closes the stream. runCatching turns an exception from either compressing or
            // closing into false.
            val compressSuccess = runCatching {
                stream.use { mSnapshotSaverUtility.compressBitmap(it, bitmap) }
            }.getOrDefault(false)
            bitmap.recycle()

            if (compressSuccess) {
                completion(SnapshotStatus.Success)
            } else {
                completion(SnapshotStatus.Failed)
            }
        }
    }

    /**
     * Saves a snapshot of an image in PNG format to [MediaStore.Images.Media.EXTERNAL_CONTENT_URI]
     * and indicates the [completion] handler whether the task succeeded.
     */
    open fun run(
        context: Context,
        bitmap: Bitmap,
        snapshotName: String,
        completion: (status: SnapshotStatus) -> Unit
    ) {
        // Errors from opening the stream, such as a null insert URI or FileNotFoundException, land
        // in this catch.
        try {
            saveBitmap(
                mSnapshotSaverUtility.openOutputStream(
                    context.contentResolver,
                    snapshotName,
                    snapshotType
                ),
                bitmap,
                completion
            )
        } catch (e: Exception) {
            completion(SnapshotStatus.Failed)
        }
    }

    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        mDispatcher = dispatcher
    }

    fun setSnapshotSaverUtility(snapshotSaverUtility: SnapshotSaverUtility) {
        mSnapshotSaverUtility = snapshotSaverUtility
    }
}
