/*
 * Declares the calls a shared thumbnail recycler offers: scanning stored thumbnails, collecting
 * candidate files and recycling them.
 */
package com.telvelia.vortex.common.thumbnail

import android.content.Context

interface IThumbnailRecyclerStaticHelper {
    fun addRecycleCandidate(recycleCandidates: List<FileInfo>)
    fun recycle(context: Context)
    suspend fun scan(context: Context, instant: Boolean)
}
