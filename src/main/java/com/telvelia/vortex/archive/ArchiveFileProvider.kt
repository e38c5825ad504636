/*
 * Keeps an in-memory list of archive files for the current organization in a companion object and
 * republishes it as three derived lists whenever the list is reassigned. Each in-place edit is
 * followed by assigning the list to itself, which fires the observable delegate. Data enters in
 * two ways: a backend fetch replaces the whole list, and subscription events patch matching
 * entries and pass them on to the download manager. Calling clear resets the fetching flag,
 * cancels the subscription and empties every list; sign-out and restart both call it.
 */
package com.telvelia.vortex.archive

import com.amplifyframework.datastore.generated.model.Status as AmplifyStatus
import com.telvelia.apollo.ArchiveSubscription
import com.telvelia.apollo.type.Status
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.apollo.SubscribeHelper
import com.telvelia.vortex.main.archive.ArchiveAction
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArchiveFileProvider {
    companion object : BaseArchiveFileProvider(), BaseManager {
        override fun findArchiveFile(archiveId: String): ArchiveFile? = files.find { it.id == archiveId }

        fun findArchive(id: String): ArchiveFile? = files.find { it.id == id }

        fun findArchivesOfNVR(nvr: DeviceItem): List<ArchiveFile> = files.filter { it.thingName == nvr.thingName }

        /**
         * True only when some entry has this deviceID and is still in the Archiving action.
         */
        fun hasAnyArchivingFile(deviceID: DevicePrimaryKey2): Boolean =
            files.any { it.deviceID == deviceID && it.archivingAction == ArchiveAction.Archiving }

        override fun addArchiveFile(archiveFile: ArchiveFile) {
            // The new file is inserted at index 0, but the derived lists re-sort by createdAt, so
            // this position only matters inside files itself.
            files.add(0, archiveFile)
            // Assigning the list to itself triggers the observable delegate so the derived lists
            // are reposted. Without this line, the in-place add would never reach observers.
            files = files
        }

        /**
         * Returns the updated copy, or null when no entry has this id, in which case nothing is
         * changed or posted.
         */
        override fun updateStatus(id: String, status: AmplifyStatus): ArchiveFile? =
            files.indexOfFirst { it.id == id }.takeIf { it != -1 }?.let { index ->
                files[index].copy(status = status).also {
                    files[index] = it
                    files = files
                }
            }

        override fun updateArchiveFile(new: ArchiveFile) {
            files.indexOfFirst { it.id == new.id }.takeIf { it != -1 }?.let { index ->
                files[index] = new
                files = files
            }
        }

        override fun updateSharedToken(id: String, sharedToken: String): ArchiveFile? =
            files.indexOfFirst { it.id == id }.takeIf { it != -1 }?.let { index ->
                files[index].copy(sharedToken = sharedToken).also {
                    files[index] = it
                    files = files
                }
            }

        override suspend fun fetchArchiveFilesAndSubscribe() {
            try {
                // The flag is assumed non-null. While one fetch is in progress, later calls return
                // at once.
                if (!fetching.value!!) {
                    fetching.value = true
                    // The subscription is set up before the fetch.
                    subscribeArchive()
                    fetchArchiveFiles()
                } else {
                    return
                }
            } catch (e: Exception) {
                // Errors are ignored; the fetching flag is reset below
            } finally {
                fetching.value = false
            }
        }

        override suspend fun fetchArchiveFiles() {
            try {
                // The fetched list replaces the old one entirely. If the call throws, the previous
                // list and its derived lists stay as they were.
                files = backend.fetchArchiveFileList(
                    organizationId = OrganizationInfo.organizationId
                ).toMutableList()
            } catch (e: Exception) {
            }
        }

        override fun deleteArchiveFile(archiveFile: ArchiveFile) {
            // Removes every entry that shares the given id.
            files.removeIf { it.id == archiveFile.id }
            files = files
        }

        override fun download(baseActivity: BaseActivity, archive: ArchiveFile) =
            downloadManager.download(baseActivity, archive)

        private fun updateArchiveFile(it: ArchiveSubscription.SubscribeArchiveState) {
            // Subscription events carry no archive id, so an entry is matched on thingName
            // together with createdAt.
            files.indexOfFirst { file -> file.thingName == it.thingName && file.createdAt == it.createdAt }
                .takeIf { index -> index != -1 }
                ?.let { index ->
                    val file = files[index]
                    // A null field in the event keeps the old value. For example, an event with
                    // status UPLOADING and a null videoLength sets status to UPLOADING and leaves
                    // videoLength unchanged.
                    val newFile = file.copy(
                        status = it.status?.toAmplifyModel() ?: file.status,
                        videoLength = it.videoLength ?: file.videoLength,
                        cloudSize = it.cloudSize ?: file.cloudSize,
                    )
                    files[index] = newFile
                    files = files
                    // The download manager receives the merged file, not the raw event.
                    downloadManager.update(newFile)
                }
        }

        private fun Status.toAmplifyModel(): AmplifyStatus? = when (this) {
            Status.START_ARCHIVE -> AmplifyStatus.START_ARCHIVE
            Status.UPLOADING -> AmplifyStatus.UPLOADING
            Status.UPLOAD_DONE -> AmplifyStatus.UPLOAD_DONE
            Status.HLS_READY -> AmplifyStatus.HLS_READY
            Status.GEN_MP4 -> AmplifyStatus.GEN_MP4
            Status.MP4_READY -> AmplifyStatus.MP4_READY
            Status.GEN_M3U8_FAIL -> AmplifyStatus.GEN_M3U8_FAIL
            Status.GEN_MP4_FAIL -> AmplifyStatus.GEN_MP4_FAIL
            // An unknown status maps to null, so the caller keeps the file's existing status.
            Status.UNKNOWN__ -> null
        }

        // Subscribe once to archive state changes and apply them to the matching files
        private suspend fun subscribeArchive() {
            // This guard stops repeated fetch calls from registering a second subscription.
            if (archiveSubscriber.subscribed) return

            archiveSubscriber.init(ArchiveSubscription())
            archiveSubscriber.subscribe {
                // Each payload is assumed to carry a subscribeArchiveState.
                updateArchiveFile(it.subscribeArchiveState!!)
            }
        }

        override fun clear() {
            fetching.value = false

            archiveSubscriber.cancel()

            // Assigning a fresh list fires the delegate, which posts empty lists. The explicit
            // assignments below set the same lists directly as well.
            files = mutableListOf()
            archivingFiles.value = listOf()
            successFiles.value = listOf()
            successDevices.value = listOf()
        }

        override fun onSignIn(userID: String) {}

        override fun onSignOut() = clear()

        override fun onRestart() = clear()

        private val connectedCallback: (Boolean) -> Unit = {
            if (it) {
                // Whenever the connection reports true, the list is refetched on the main
                // dispatcher in a new scope.
                CoroutineScope(Dispatchers.Main).launch {
                    fetchArchiveFiles()
                }
            }
        }

        var backend: Backend = Backend()

        var archiveSubscriber: SubscribeHelper<ArchiveSubscription.Data> = SubscribeHelper()

        /**
         * The archiving list is sorted oldest first and the success list newest first. Devices are
         * taken from the success list with duplicates removed, keeping first-seen order. postValue
         * delivers these asynchronously.
         */
        private var files: MutableList<ArchiveFile> by Delegates.observable(mutableListOf()) { _, _, new ->
            // Filter archiving files
            archivingFiles.postValue(
                new.filter {
                    it.archivingAction != ArchiveAction.Success
                }.sortedBy { it.createdAt }
            )
            // Filter success files
            val successList = new.filter {
                it.archivingAction == ArchiveAction.Success
            }.sortedByDescending { it.createdAt }
            successFiles.postValue(successList)
            // Filter archived devices
            successDevices.postValue(successList.map { it.deviceID }.toSet().toList())
        }

        /**
         * The manager receives the backend instance current at initialization, so assigning a new
         * backend later does not change the one it holds.
         */
        private var downloadManager = DownloadManager(backend)
    }
}
