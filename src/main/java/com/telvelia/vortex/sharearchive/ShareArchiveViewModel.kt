/*
 * Keeps one archive's sharing state for the share screen. archiveShared is true when the stored
 * archive has a non-empty sharedToken. share calls the backend, saves the returned token through
 * the file provider, and updates the flag, restoring it if any step fails. archiveId must be
 * assigned before any method is called.
 */
package com.telvelia.vortex.sharearchive

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend

class ShareArchiveViewModel(application: Application) : AndroidViewModel(application) {
    // No default value for archiveId
    lateinit var archiveId: String

    /**
     * This defaults to the app-wide provider and can be replaced through setArchiveFileProvider.
     */
    private var archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider

    private var backend: Backend = OrganizationInfo.backend

    /**
     * The value stays false until checkArchiveShared runs.
     */
    val archiveShared: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setArchiveFileProvider(archiveFileProvider: BaseArchiveFileProvider) {
        this.archiveFileProvider = archiveFileProvider
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    @Throws(Backend.ResourceNotFound::class)
    fun checkArchiveShared() {
        val archiveFile = archiveFileProvider.findArchiveFile(archiveId) ?: throw Backend.ResourceNotFound()
        archiveShared.value = archiveFile.sharedToken != ""
    }

    @Throws(Backend.ResourceNotFound::class)
    fun getShareLink(): String {
        val archiveFile = archiveFileProvider.findArchiveFile(archiveId) ?: throw Backend.ResourceNotFound()
        return FlavorConfig.PORTAL + "/share/" + archiveFile.sharedToken
    }

    @Throws(Backend.ResourceNotFound::class)
    suspend fun share(enable: Boolean) {
        val originShareStatus = archiveShared.value
        // Requests for the state already held return here without a backend call.
        if (originShareStatus == enable) {
            // Do nothing if no change
            return
        }

        try {
            // Turning sharing off shows the new state at once, while turning it on waits for the
            // backend.
            if (!enable) {
                archiveShared.value = enable
            }
            val archiveFile = archiveFileProvider.findArchiveFile(archiveId) ?: throw Backend.ResourceNotFound()
            val sharedToken = backend.switchArchiveSharing(archiveFile, enable)
            // Storing the token lets later checkArchiveShared and getShareLink calls see it.
            archiveFileProvider.updateSharedToken(archiveFile.id, sharedToken)
            archiveShared.value = enable
        } catch (e: Exception) {
            // For example, if turning sharing off fails, the flag goes false, returns to true, and
            // the error is rethrown to the caller.
            archiveShared.value = originShareStatus
            throw e
        }
    }
}
