/*
 * Holds a file's name and byte length, used as a recycle candidate.
 */
package com.telvelia.vortex.common.thumbnail

data class FileInfo(
    var name: String = "",
    var length: Long = 0L,
)
