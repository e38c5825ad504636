/*
 * Creates a MediaStore image entry with the given display name and the MIME type image/<type>, and
 * opens an output stream to it. It also compresses bitmaps into such streams as PNG.
 */
package com.telvelia.vortex.common

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.FileNotFoundException
import java.io.OutputStream

/**
 * The operations related to saving a snapshot.
 */
open class SnapshotSaverUtility {

    open fun compressBitmap(stream: OutputStream?, bitmap: Bitmap): Boolean {
        // PNG is lossless, so the quality value of 100 is ignored. A null stream throws here.
        return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream!!)
    }

    @Throws(FileNotFoundException::class)
    open fun openOutputStream(resolver: ContentResolver, snapshotName: String, snapshotType: String): OutputStream? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, snapshotName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/$snapshotType")
        }
        // If insert returns null, the !! throws, and SnapshotSaver.run reports that as Failed.
        val imageUri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!

        return resolver.openOutputStream(imageUri)
    }
}
