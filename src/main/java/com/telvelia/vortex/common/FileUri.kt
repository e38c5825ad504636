/*
 * Wraps a destination that is either a content Uri or a plain File, with the Uri taking
 * precedence. delete and getOutputStream use the ContentResolver when a Uri is set and fall back
 * to the File only when it is null. With neither set, delete does nothing and getOutputStream
 * returns null.
 */
package com.telvelia.vortex.common

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

open class FileUri(
    private var context: Context,
    private var file: File?,
    private var uri: Uri?
) {
    constructor(context: Context, uri: Uri) : this(context, null, uri)
    constructor(context: Context, file: File) : this(context, file, null)

    open fun delete() {
        uri?.let {
            context.contentResolver.delete(it, null, null)
        } ?: file?.let {
            it.delete()
        }
    }

    open fun getOutputStream(): OutputStream? {
        return if (uri != null) {
            context.contentResolver.openOutputStream(uri!!)
        } else {
            file?.let {
                FileOutputStream(it)
            }
        }
    }

    open class Creator {
        open fun create(context: Context, mime: String, name: String, ext: String): FileUri {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, name)
                put(MediaStore.Downloads.MIME_TYPE, mime)
            }

            // If insert returns null, the assertion below throws instead of producing a FileUri.
            val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

            return FileUri(context, uri!!)
        }
    }
}
