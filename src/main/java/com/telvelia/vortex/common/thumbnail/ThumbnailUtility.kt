/*
 * Thin wrappers over java.io.File for checking, deleting and listing thumbnail files; every method
 * is open, so subclasses can override it.
 */
package com.telvelia.vortex.common.thumbnail

import java.io.File

internal open class ThumbnailUtility {

    open fun isFileExist(file: File): Boolean {
        return file.exists()
    }

    open fun removeFile(thumbnailDir: String, thumbnailFile: String) {
        File(thumbnailDir, thumbnailFile).delete()
    }

    open fun retrieveThumbnailFiles(thumbnailDir: String): MutableList<FileInfo> {
        // listFiles returns null for a missing or unreadable directory, and that case yields an
        // empty mutable list.
        return File(thumbnailDir)
                .listFiles()
                ?.map {
                    FileInfo(name =  it.name, length =  it.length())
                }
                ?.toMutableList() ?: emptyList<FileInfo>().toMutableList()
    }

}
