/*
 * Holds the LiveData state behind the main screen: the flat group-and-device list, progress flags,
 * popup titles and states, and menu flags. init() registers onDeviceListChanged on DeviceManager's
 * device list and then loads data in stages. Devices are fetched first, then access-control
 * bindings, and only after that archive files, messages, deep search, face profiles and users.
 * Each time the device list changes, the observer rebuilds viewList and keeps each group's
 * expanded state. onCleared() removes that observer, so init() and onCleared() come in pairs. The
 * four lateinit view models and any custom archive provider must be set before init() runs.
 */
package com.telvelia.vortex.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.MessageItem
import com.telvelia.vortex.MyApplication
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.NotificationManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.extension.coroutineScopeIgnoreException
import com.telvelia.vortex.deepsearch.DeepSearchViewModel
import com.telvelia.vortex.main.archive.ArchiveViewModel
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.main.message.MessageViewModel
import com.telvelia.vortex.main.view.ViewItem
import com.telvelia.vortex.main.view.ViewItemType
import com.telvelia.vortex.main.view.createDeviceItem
import com.telvelia.vortex.main.view.createGroupItem
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.profilesearch.ProfileSearchViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Open, with three constructors: the third replaces the backend and dispatcher, and the first two
 * keep the defaults.
 */
open class MainViewModel : AndroidViewModel {
    // Refresh state of view list
    var isRefreshingViewList: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true for the length of init() and deleteDevice(), and set back to false in their
     * finally blocks.
     */
    var isFullScreenProgressing: MutableLiveData<Boolean> = MutableLiveData(false)

    // Main data source
    var viewMode: MutableLiveData<ViewMode> = MutableLiveData(ViewMode.List)
    /**
     * Each group row is followed by its device rows, but only when the group is expanded.
     * updateModelList() writes this list, and isGroupExpanded() reads it back, so it must never be
     * null.
     */
    var viewList: MutableLiveData<MutableList<ViewItem>> = MutableLiveData(mutableListOf())
    var selectedDeviceItem: MutableLiveData<DeviceItem?> = MutableLiveData(null)
    var organizationName: MutableLiveData<String> = MutableLiveData("")

    // Popup data source
    val cameraPopupState: MutableLiveData<Int> = MutableLiveData(5)
    /**
     * openDeviceMoreSheet() sets this to a dash-separated MAC for unknown devices and to the
     * device name for all others.
     */
    val cameraPopupTitle: MutableLiveData<String> = MutableLiveData("")
    /**
     * These archive popup pairs start at the same state as the camera popup, and nothing in this
     * class changes them.
     */
    var archivePopupState: MutableLiveData<Int> = MutableLiveData(5)
    val archivePopupTitle: MutableLiveData<String> = MutableLiveData("")
    var archivingFilesWaitingPopupState: MutableLiveData<Int> = MutableLiveData(5)
    var archivingFilesWaitingPopupTitle: MutableLiveData<String> = MutableLiveData("")
    var archivingFilesFailedPopupState: MutableLiveData<Int> = MutableLiveData(5)
    var archivingFilesFailedPopupTitle: MutableLiveData<String> = MutableLiveData("")

    // Menu data source
    var showNVRManagementItem: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The device-list observer sets this to true; nothing in this class sets it back to false.
     */
    var showDeviceLimitReached: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Indicate who triggered init() */
    var startBy = ""

    // Data sources that not related to ui
    private var archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider
    /**
     * Shared singleton, so the observer registered in init() outlives this instance unless
     * onCleared() removes it.
     */
    private val deviceManager: DeviceManager = DeviceManager.shared()
    private val userManager: UserManager = UserManager.shared()

    /**
     * Reading any of these before assignment throws, and init() uses the message, deep-search and
     * profile view models.
     */
    lateinit var archiveViewModel: ArchiveViewModel
    lateinit var messageViewModel: MessageViewModel
    lateinit var deepSearchViewModel: DeepSearchViewModel
    lateinit var profileSearchViewModel: ProfileSearchViewModel

    /**
     * Keeps the default backend from OrganizationInfo and Dispatchers.IO.
     */
    constructor(application: Application) : super(application)

    constructor(application: Application, init: () -> Unit) : super(application)

    /**
     * Property initializers run before a secondary constructor's body, so these assignments
     * override the defaults declared further down.
     */
    constructor(
        application: Application,
        backend: Backend,
        dispatcher: CoroutineDispatcher
    ) : super(application) {
        this.backend = backend
        this.ioDispatcher = dispatcher
    }

    // ObserveForever requirement
    val onDeviceListChanged = Observer<List<DeviceItem>> {
        updateModelList()
        // UI behaviors in free plan
        if ((OrganizationInfo.isFreePlan() && nvrChannelOverLimitation())) {
            showDeviceLimitReached.value = true
        }
        val nvrList = deviceManager.findNVRs()
        showNVRManagementItem.value = nvrList.isNotEmpty()
    }

    // DI requirement
    private var backend: Backend = com.telvelia.vortex.common.OrganizationInfo.backend
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Call this before init(), which calls fetchArchiveFilesAndSubscribe() on whichever provider
     * is set at that time.
     */
    fun setArchiveFileProvider(archiveFileProvider: BaseArchiveFileProvider) {
        this.archiveFileProvider = archiveFileProvider
    }

    /**
     * Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared, and any
     * exception from the backend is dropped.
     */
    fun createPushNotificationToken() {
        viewModelScope.launch {
            try {
                backend.createPushNotificationToken(OrganizationInfo.pushNotificationToken)
            } catch (e: Exception) {
                // createPushNotificationToken error, ignore
            }
        }
    }

    /**
     * Requires selectedDeviceItem to be set, normally by openDeviceMoreSheet(). Errors from the
     * batch delete reach the caller, but the progress flag is still cleared.
     */
    suspend fun deleteDevice() {
        isFullScreenProgressing.value = true
        val item = selectedDeviceItem.value!!
        try {
            deviceManager.batchDeleteDevice(arrayOf(item))
        } finally {
            isFullScreenProgressing.value = false
        }
    }

    fun disconnectOdysseyAll() {
        Odyssey.disconnectAll()
    }

    suspend fun getAccessControlMessage(props: String): AccessControlWebhookEvent {
        return backend.getAccessControlMessage(props)
    }

    suspend fun getMessage(
        datapath: String,
        mediaKey: String,
        messageKey: String
    ): MessageItem {
        return backend.getMessage(datapath, mediaKey, messageKey)
    }

    /**
     * Sequential steps keep order-dependent checks correct: the NVR wizard check needs the fetched
     * devices, and message loading starts only after access-control bindings are in place.
     */
    suspend fun init() {
        // Registered before the fetch, so the devices that arrive rebuild viewList through the
        // observer.
        deviceManager.deviceList.observeForever(onDeviceListChanged)
        isFullScreenProgressing.value = true

        coroutineScope {
            try {
                val application = getApplication<MyApplication>()
                organizationName.value = OrganizationInfo.organizationName

                val viewJob = coroutineScopeIgnoreException {
                    deviceManager.fetchDevices()
                }
                // Joined so that isAnyNVRNeedWizard() sees the freshly fetched devices.
                viewJob.join()
                val isAnyNVRNeedWizard = deviceManager.isAnyNVRNeedWizard()
                // The wizard notification is shown only to users allowed to create group devices
                // in the current organization.
                if (isAnyNVRNeedWizard && PrivilegeProvider.canDo(
                        privilegeObjectString = PrivilegeObject.GroupDevice.objectString(
                            OrganizationInfo.organizationId
                        ), privilegeAction = PrivilegeAction.Create
                    )
                ) {
                    NotificationManager.notifyNVRNeedWizard(application)
                }

                val accessControlBindingJob = coroutineScopeIgnoreException {
                    AccessControlManager.shared().fetchAccessControlBinding()
                }
                accessControlBindingJob.join()
                val archiveJob = coroutineScopeIgnoreException {
                    archiveFileProvider.fetchArchiveFilesAndSubscribe()
                }
                val messageJob = coroutineScopeIgnoreException {
                    messageViewModel.initFilter()
                    // After a privilege change, messages are fetched directly; otherwise they are
                    // loaded through swipeRefresh().
                    if (startBy == "privilege_changed") {
                        messageViewModel.fetchMessages()
                    } else {
                        messageViewModel.swipeRefresh()
                    }
                }
                val deepSearchJob = coroutineScopeIgnoreException {
                    deepSearchViewModel.firstSearch()
                }
                val faceProfileJob = coroutineScopeIgnoreException {
                    profileSearchViewModel.faceProfileList()
                }
                val userListJob = coroutineScopeIgnoreException {
                    userManager.fetchUsers()
                }

                // Only after a privilege change does init() wait for the five later jobs.
                // Otherwise the finally block clears the progress flag without joining them.
                if (startBy == "privilege_changed") {
                    archiveJob.join()
                    messageJob.join()
                    deepSearchJob.join()
                    faceProfileJob.join()
                    userListJob.join()
                }
            } catch (e: Exception) {
                // Problems in fetching NVR cameras or stream, ignore error
            } finally {
                isFullScreenProgressing.value = false
            }
        }

    } // init

    /**
     * An observeForever observer is never removed automatically, so this removal is required.
     */
    override fun onCleared() {
        deviceManager.deviceList.removeObserver(onDeviceListChanged)
        super.onCleared()
    }

    /**
     * Selecting the item here is what gives deleteDevice() its target; the popup state is then set
     * to 3.
     */
    fun openDeviceMoreSheet(item: DeviceItem) {
        selectedDeviceItem.value = item
        cameraPopupTitle.value = when (item.thingType) {
            DeviceType.unknownDevice -> formatMac(item.mac)
            else -> item.name
        }
        cameraPopupState.value = 3
    }

    /**
     * Runs on a new Main-thread scope, not viewModelScope. If fetchDevices() throws, the binding
     * fetch is skipped, and the refresh flag is cleared in every case.
     */
    fun refreshGroupList() {
        isRefreshingViewList.value = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                deviceManager.fetchDevices()
                AccessControlManager.shared().fetchAccessControlBinding()
            } catch (e: Exception) {
                // Problems in fetching NVR cameras, ignore error
            } finally {
                isRefreshingViewList.value = false
            }
        }
    }

    /**
     * Copies of each group and device go into the list rather than the manager's own objects.
     * Example: group A (expanded, devices d1 and d2) and group B (collapsed) give [A, d1, d2, B].
     * postValue makes this callable off the main thread, and the new list appears later.
     */
    fun updateModelList() {
        val groupList = deviceManager.generateSortedGroupList()
        val updatedList = mutableListOf<ViewItem>()
        for (group in groupList) {
            val groupExpanded = isGroupExpanded(group.groupId)
            updatedList.add(ViewItem.createGroupItem(group.copy(), groupExpanded))
            if (groupExpanded) {
                val availableDeviceList = deviceManager.generateDeviceList(group.groupId)
                updatedList.addAll(availableDeviceList.map {
                    ViewItem.createDeviceItem(it.copy())
                })
            }
        }
        viewList.postValue(updatedList)
    }

    /**
     * Splits the string into two-character chunks joined by dashes: "a1b2c3" gives "a1-b2-c3", an
     * odd trailing character forms its own chunk, and "" gives "".
     */
    private fun formatMac(mac: String): String {
        var result = ""
        mac.chunkedSequence(2).forEach {
            result += it
            result += "-"
        }
        return result.removeSuffix("-")
    }

    /**
     * Reads the expanded state from the current list; a group not yet in the list defaults to
     * expanded.
     */
    private fun isGroupExpanded(groupId: String): Boolean {
        return viewList.value!!.filter {
            it.type == ViewItemType.Group
        }.firstOrNull {
            it.groupItem?.groupId == groupId
        }?.groupExpanded ?: true
    }

    /**
     * Counts only nvrchannel devices. Exactly 128 returns false and 129 returns true. The device
     * list value must be non-null here.
     */
    private fun nvrChannelOverLimitation(): Boolean {
        val deviceList = deviceManager.deviceList.value
        val totalCameras = deviceList!!.filter { it.thingType == DeviceType.nvrchannel }
        return totalCameras.size > 128
    }

}
