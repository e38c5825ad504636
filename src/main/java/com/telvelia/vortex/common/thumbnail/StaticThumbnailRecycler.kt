/*
 * Exposes one shared ThumbnailRecycler through a companion object, so every caller works on the
 * same recycler state. scan starts an IO coroutine that initializes the recycler from the app
 * files directory, and callers may wait on it. Candidates and recycle calls are passed straight to
 * the shared recycler.
 */
package com.telvelia.vortex.common.thumbnail

import android.content.Context

import com.telvelia.vortex.common.BaseManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class StaticThumbnailRecycler {

    companion object : BaseManager, IThumbnailRecyclerStaticHelper {
        internal val mThumbnailRecycler = ThumbnailRecycler()

        var scanThumbnailsJob: Job? = null

        override fun onSignIn(userID: String) {
        }

        override fun onSignOut() {
        }

        override fun onRestart() {
        }

        override suspend fun scan(context: Context, waitForCompletion: Boolean) {
            // Nothing here resets the job, so later calls reuse the first scan instead of starting
            // another initialization.
            if (scanThumbnailsJob == null) {
                scanThumbnailsJob = CoroutineScope(Dispatchers.IO).launch {
                    mThumbnailRecycler.init(context.filesDir.toString())
                }
            }
            // Waiting only joins the job; an already finished job returns at once.
            if (waitForCompletion) {
                scanThumbnailsJob?.join()
            }
        }

        override fun addRecycleCandidate(recycleCandidates: List<FileInfo>) {
            recycleCandidates.forEach {
                mThumbnailRecycler.addRecycleCandidate(it)
            }
        }

        override fun recycle(context: Context) {
            // Recycling runs only when the recycler reports it is needed.
            if (mThumbnailRecycler.needRecycle()) {
                mThumbnailRecycler.recycle(context.filesDir.toString())
            }
        }
    }
}
