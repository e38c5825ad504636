/*
 * Keeps one download job per archive ID in an observable map. download passes a storage permission
 * check and a confirmation alert, then reuses or creates a job that shares one HTTP wrapper, and
 * stores it only if start succeeds; cancel and each new job's callback remove the entry.
 */
package com.telvelia.vortex.archive

import androidx.compose.runtime.mutableStateMapOf
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper

open class DownloadManager (
    private val backend: Backend
){
    /**
     * Compose state map, so views reading it update when entries change.
     */
    var downloads = mutableStateMapOf<String, DownloadJob>()    // <archive ID, download job>
    private var http = OkHttpWrapper()   // used by all the DownloadJobs for downloading

    open fun download(baseActivity: BaseActivity, archive: ArchiveFile) {
        baseActivity.permissionManager.check(
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) {
            AlertUtility.showDownloadFileAlert(baseActivity) {
                Analytics.track("archive:download")
                val downloadJob = downloads[archive.id] ?: DownloadJob(archive, backend, http) {
                    downloads.remove(archive.id)   // remove download job from list
                }
                // A failed start leaves the map unchanged and shows no progress dialog.
                if(downloadJob.start(baseActivity)) {
                    downloads[archive.id] = downloadJob
                    AlertUtility.showDownloadProgress(baseActivity, downloadJob) {
                        cancel(archive)
                    }
                }
            }
        }
    }

    fun cancel(archive: ArchiveFile) {
        downloads[archive.id]?.also {job ->
            job.cancel()
            downloads.remove(archive.id)
        }
    }

    /**
     * Ignored when no job exists for this archive.
     */
    open fun update(new: ArchiveFile) {
        downloads[new.id]?.onUpdateStatus(new)
    }
}
