/*
 * Gives archive file providers a do-nothing base in which every open method is either empty or
 * returns null, so subclasses supply all behaviour. State is held in four LiveData holders: a
 * fetching flag and lists of archiving files, successful files and successful devices, each
 * starting as false or empty.
 */
package com.telvelia.vortex.archive

import androidx.lifecycle.MutableLiveData
import com.amplifyframework.datastore.generated.model.Status
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.BaseActivity

open class BaseArchiveFileProvider {
    var fetching = MutableLiveData(false)
    var archivingFiles = MutableLiveData<List<ArchiveFile>>(emptyList())
    var successFiles = MutableLiveData<List<ArchiveFile>>(emptyList())
    var successDevices = MutableLiveData<List<DevicePrimaryKey2>>(emptyList())

    open suspend fun fetchArchiveFiles() {

    }

    open fun updateArchiveFile(new: ArchiveFile) {

    }

    open fun addArchiveFile(archiveFile: ArchiveFile) {
    }

    open fun deleteArchiveFile(archiveFile: ArchiveFile) {
    }

    open fun clear() {
    }

    /**
     * In this base the lookup always gives null, so callers must handle a missing archive even for
     * an id that exists.
     */
    open fun findArchiveFile(archiveId: String): ArchiveFile? {
        return null
    }

    open fun updateStatus(id: String, status: Status): ArchiveFile? {
        return null
    }

    open fun updateSharedToken(id: String, sharedToken: String): ArchiveFile? {
        return null
    }

    open fun download(baseActivity: BaseActivity, archive: ArchiveFile) {
    }

    open suspend fun fetchArchiveFilesAndSubscribe() {
    }
}
