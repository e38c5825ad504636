/*
 * Holds the archive screen's state: a grouped list of devices whose files were archived
 * successfully, the chosen archive file, and flags for the UI. The list is rebuilt each time the
 * provider's successDevices LiveData changes. This happens through an observer attached with
 * observeForever in init and removed in onCleared. Delete and download both look up the chosen
 * file in the provider again by id before they act.
 */
package com.telvelia.vortex.main.archive

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.main.view.ViewItem
import com.telvelia.vortex.main.view.createDeviceItem
import com.telvelia.vortex.main.view.createGroupItem

@StabilityInferred(parameters = 0)
class ArchiveViewModel : ViewModel() {

    var modelList: MutableLiveData<List<ViewItem>> = MutableLiveData(ArrayList())

    private var deviceManager: DeviceManager = DeviceManager.shared()

    private var archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider

    // Rebuilds the grouped device list from the devices whose files were archived successfully
    private val onSuccessFilesChanged = Observer<List<DevicePrimaryKey2>> { successDevices ->
        val viewModelList = mutableListOf<ViewItem>()
        // groupList must already hold a value, or the !! throws. Example: group A has devices 1
        // and 2, group B has device 3, and successDevices is [2]; the result is [header A, device
        // 2], and B is dropped because its filtered list is empty.
        deviceManager.groupList.value!!.forEach { group ->
            val list = deviceManager.generateDeviceList(group.groupId)
                .filter { successDevices.contains(it.key2) }
            if (list.isNotEmpty()) {
                viewModelList.add(ViewItem.createGroupItem(group.copy(), true))
                viewModelList += list.map { ViewItem.createDeviceItem(it.copy()) }
            }
        }
        // postValue allows this to run off the main thread, and observers receive the rebuilt list
        // in one update.
        modelList.postValue(viewModelList)
    }

    var backend: Backend = OrganizationInfo.backend

    var currentArchiveFile: ArchiveFile? = null
    val archiveLinkCopied = MutableLiveData(false)
    val archiveFileListTitle = MutableLiveData("")

    init {
        archiveFileProvider.successDevices.observeForever(onSuccessFilesChanged)
    }

    suspend fun deleteArchiveFile() {
        // currentArchiveFile must be set first, or the !! throws; if the provider no longer has
        // the id, nothing is deleted.
        val archiveFile = archiveFileProvider.findArchiveFile(currentArchiveFile!!.id) ?: return
        // The backend delete runs before the local removal, so if it throws, the provider keeps
        // the file.
        backend.deleteArchiveFile(archiveFile.createdAt, archiveFile.thingName)
        archiveFileProvider.deleteArchiveFile(archiveFile)
    }

    override fun onCleared() {
        super.onCleared()
        archiveFileProvider.successDevices.removeObserver(onSuccessFilesChanged)
    }

    fun setArchiveFileProvider(archiveFileProvider: BaseArchiveFileProvider) {
        this.archiveFileProvider = archiveFileProvider
        archiveFileProvider.successDevices.observeForever(onSuccessFilesChanged)
    }

    fun startDownloadFile(baseActivity: BaseActivity) {
        val archiveFile = archiveFileProvider.findArchiveFile(currentArchiveFile!!.id) ?: return
        archiveFileProvider.download(baseActivity, archiveFile)
    }
}
