/*
 * Tracks thumbnail files and their total size, and deletes all of them in the background once the
 * total reaches a limit. init seeds the list from a directory, addRecycleCandidate grows it,
 * needRecycle checks the limit, and recycle hands the current list to a coroutine that removes
 * each file.
 */
package com.telvelia.vortex.common.thumbnail

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal open class ThumbnailRecycler {

    var mPlaybackUsedCapability: Long = 0
    var mRemoveThumbnailsJob: Job? = null
    var mDispatcher: CoroutineDispatcher = Dispatchers.Default
    var mPlaybackThumbnailFileList = mutableListOf<FileInfo>()
    var mThumbnailUtility = ThumbnailUtility()
    /**
     * 100 MiB, which is 104,857,600 bytes; needRecycle returns true once the tracked total reaches
     * it.
     */
    private val mMaxCapability = 100 * 1024 * 1024 // Byte

    open fun addRecycleCandidate(fileInfo: FileInfo) {
        mPlaybackThumbnailFileList.add(fileInfo)
        mPlaybackUsedCapability += fileInfo.length
    }

    open fun init(thumbnailDir: String) {
        val fileList = mThumbnailUtility.retrieveThumbnailFiles(thumbnailDir)
                .also {
                    // Files whose names start with "latest" are left out, so this seeding never
                    // queues them for deletion.
                    it.removeIf { fileInfo ->
                        fileInfo.name.startsWith("latest")
                    }
                }
        val capacity = fileList
                .fold(0L) { acc, fileInfo ->
                    acc + fileInfo.length
                }
        mPlaybackThumbnailFileList = fileList
        mPlaybackUsedCapability = capacity
    }

    open fun needRecycle(): Boolean {
        return mPlaybackUsedCapability >= mMaxCapability && removeThumbnailsJobAvailable()
    }

    open fun recycle(thumbnailDir: String) {
        val fileListToBeRemoved = mPlaybackThumbnailFileList.toMutableList()
        // The counters reset before the job starts, so files added while deletion runs count
        // toward the next cycle.
        mPlaybackThumbnailFileList = mutableListOf()
        mPlaybackUsedCapability = 0L
        mRemoveThumbnailsJob = CoroutineScope(context = mDispatcher).launch {
            fileListToBeRemoved.forEach { fileInfo ->
                mThumbnailUtility.removeFile(thumbnailDir, fileInfo.name)
            }
        }
    }

    open fun removeThumbnailsJobAvailable(): Boolean {
        // True when no job has run or the last one is no longer active, so needRecycle never
        // starts a second deletion while one is running.
        return mRemoveThumbnailsJob?.let {
            when {
                it.isActive -> false
                else -> true
            }
        } ?: true
    }

}
