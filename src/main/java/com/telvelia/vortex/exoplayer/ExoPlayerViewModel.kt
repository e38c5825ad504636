/*
 * Fetches the cookie for an archive file from the backend and publishes it through LiveData.
 * archivePlayerInfo must be set before the fetch runs.
 */
package com.telvelia.vortex.exoplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.archive.ArchivePlayerInfo
import com.telvelia.vortex.common.amplifyContent.Backend

class ExoPlayerViewModel : ViewModel() {

    private var backend: Backend = Backend()
    lateinit var archivePlayerInfo: ArchivePlayerInfo

    var cookie = MutableLiveData("")

    /**
     * Must run on the main thread because it assigns LiveData.value directly.
     */
    suspend fun fetchArchiveFileCookie() {
        cookie.value = backend.fetchArchiveFileCookie(
            archivePlayerInfo.createdAt,
            archivePlayerInfo.thingName
        )
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }
}
