/*
 * Keeps in-memory lists of devices and device groups in two LiveData holders, filling them from
 * the backend and keeping them current through a device-state subscription. Suspend methods call
 * the backend first and then mirror only the confirmed result into the local list. fetchDevices
 * loads both lists in parallel and then starts the subscription once; clear cancels it and empties
 * the lists on sign-out or restart. The other methods are synchronous queries and UI groupings
 * over the current lists. A companion object holds one shared instance, which has to be created
 * with newInstance or replaceInstance before shared() is called.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.amplifyframework.datastore.generated.model.DeviceCity
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.apollo.DeviceSubscription
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.apollo.SubscribeHelper
import com.telvelia.vortex.compose.DeviceGroupState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Lists are changed in place and then reassigned to the same LiveData; the reassignment is what
 * notifies observers. Assigning value is setValue, which Android requires on the main thread.
 */
open class DeviceManager : BaseManager {
    private var backend: Backend = OrganizationInfo.backend
    private var iotConfigManager = IoTConfigManager()

    /**
     * Both holders start with empty lists, so the many value!! reads hold unless a caller assigns
     * null.
     */
    var groupList = MutableLiveData<MutableList<GroupItem>>(mutableListOf())
    var deviceList = MutableLiveData<MutableList<DeviceItem>>(mutableListOf())
    private var deviceSubscriber = SubscribeHelper<DeviceSubscription.Data>()

    /**
     * Stops fetchDevices from subscribing twice; clear resets it so the next fetch subscribes
     * again.
     */
    private var subscribed = false

    /**
     * A device is identified by mac plus derivant; the code treats derivant "none" as the base
     * entry of a mac, such as the NVR itself.
     */
    open fun findDeviceByKey(pk: DevicePrimaryKey): DeviceItem? {
        return deviceList.value!!.find { device ->
            device.mac == pk.mac && device.derivant == pk.derivant
        }
    }

    /**
     * substring throws if thingName is shorter than MAC_LENGTH.
     */
    open fun findDeviceByKey(pk: DevicePrimaryKey2): DeviceItem? {
        // The first 12 characters of the thing name are the MAC address
        val mac = pk.thingName.substring(0, DevicePrimaryKey2.MAC_LENGTH)
        return deviceList.value!!.find { device ->
            device.mac == mac && device.derivant == pk.derivant
        }
    }

    private fun addLocalDevices(devices: List<DeviceItem>) {
        deviceList.value!!.addAll(devices)
        deviceList.value = deviceList.value!!
    }

    open suspend fun batchDeleteDevice(deviceArray: Array<DeviceItem>) {
        if (deviceArray.isEmpty()) {
            return
        }
        val output = backend.batchDeleteDevice(*deviceArray)
        val deletedDevices = deviceArray.toMutableList()
        // A null failedItems means every item succeeded. For example, deleting three devices with
        // one failure removes only the other two locally.
        output.failedItems?.forEach { failedItem ->
            deletedDevices.removeIf {
                it.mac == failedItem.mac && it.derivant == failedItem.derivant
            }
        }
        deleteLocalDevices(deletedDevices)
    }

    open suspend fun batchMoveDeviceToGroup(groupID: String, deviceArray: Array<DevicePrimaryKey>) {
        if (deviceArray.isEmpty()) {
            return
        }
        // The local move is applied only to the devices the backend did not report as failed.
        val output = backend.batchMoveDeviceToGroup(groupID, *deviceArray)
        val movedDevices = deviceArray.toMutableList()
        output.failedItems?.forEach { failedItem ->
            movedDevices.removeIf {
                it.mac == failedItem.mac && it.derivant == failedItem.derivant
            }
        }
        moveLocalDevices(groupID, movedDevices)
    }

    open suspend fun createDevice(mac: String, group: String, name: String? = null, city: DeviceCity? = null): DeviceItem {
        // Without a name and city the device keeps its own settings (the add screen's "retain" switch).
        val newDevice = backend.createDevice(mac, group, name, city)
        // The new device is appended without a duplicate check; canAddDevice is the guard for
        // that.
        addLocalDevices(listOf(newDevice))
        return newDevice
    }

    open suspend fun createDeviceGroup(groupName: String, siteLocation: DeviceSiteLocation? = null) {
        val group = backend.createDeviceGroup(groupName, siteLocation)
        groupList.value!!.add(group)
        groupList.value = groupList.value!!
    }

    private fun deleteLocalDevices(devices: List<DeviceItem>) {
        for (device in devices) {
            // Each requested device scans the whole list, so the cost grows with both list sizes.
            deviceList.value!!.removeIf {
                // This matches on mac and derivant, so only the entry for that device is removed;
                // deleting an NVR removes it with all its channels.
                it.mac == device.mac && (device.thingType == DeviceType.nvr || it.derivant == device.derivant)
            }
        }
        deviceList.value = deviceList.value!!
    }

    open suspend fun fetchDevices() {
        try {
            val organizationID = OrganizationInfo.organizationId
            // coroutineScope waits for both requests; if either throws, the other is cancelled and
            // the catch below logs it, leaving the previous lists and subscription state
            // untouched.
            coroutineScope {
                var devices: MutableList<DeviceItem> = mutableListOf()
                var groups: MutableList<GroupItem> = mutableListOf()
                awaitAll(
                    async {
                        devices = backend.listDeviceInfo(organizationID)
                    },
                    async {
                        groups = backend.listDeviceGroups(true, organizationID, null).groupList
                    }
                )
                // Lists are assigned only after both requests finish, groups before devices.
                groupList.value = groups
                deviceList.value = devices
            }
            // The subscription starts only after a successful load; errors are logged and not
            // rethrown.
            subscribeDevice()
        } catch (e: Exception) {
            Log.e("DeviceManager", "fetchDevices Exception: $e")
        }
    }

    private fun moveLocalDevices(groupID: String, devices: List<DevicePrimaryKey>) {
        for (device in devices) {
            val localDevice = deviceList.value!!.find {
                it.mac == device.mac && it.derivant == device.derivant
            }
            localDevice?.groupId = groupID
        }
        deviceList.value = deviceList.value!!
    }

    private suspend fun subscribeDevice() {
        if (subscribed) {
            return
        }
        // init must run before subscribe.
        deviceSubscriber.init(
            DeviceSubscription()
        )
        deviceSubscriber.subscribe { data ->
            data.subscribeDeviceState?.let {
                updateLocalDevice(it)
            }
        }
        // Set only after subscribe returns.
        subscribed = true
    }

    open suspend fun updateDeviceCity(deviceKey: DevicePrimaryKey, city: DeviceCity) {
        // Throws if the key is not in the local list. The remote update runs first, so if it
        // throws, the local copy keeps its old value.
        val device = findDeviceByKey(deviceKey)!!
        iotConfigManager.updateDevice(device, city)
        device.city = city
        // Mainly reassigns the LiveData so observers see the new value.
        updateLocalDeviceList(listOf(device))
    }

    open suspend fun updateDeviceName(deviceKey: DevicePrimaryKey, name: String) {
        val device = findDeviceByKey(deviceKey)!!
        iotConfigManager.updateDevice(device, name)
        device.name = name
        updateLocalDeviceList(listOf(device))
    }

    private fun updateLocalDevice(state: DeviceSubscription.SubscribeDeviceState) {
        // Events for devices not in the local list are ignored.
        val device = deviceList.value!!.find {
            it.mac == state.mac && it.derivant == state.derivant
        } ?: return

        // Only non-null event fields are applied; the others keep their current values.
        state.recording?.let { device.recording = it }
        state.fwUpdateState?.let {
            val fwUpdateState = it.toInt()
            // Compares against enum ordinals, so reordering CarotaOTAState changes the result. For
            // example, a value equal to Downloading.ordinal gives true; any other state gives
            // false.
            device.firmwareUpgrading = fwUpdateState == CarotaOTAState.Upgrading.ordinal ||
                    fwUpdateState == CarotaOTAState.Downloading.ordinal ||
                    fwUpdateState == CarotaOTAState.DownloadSuccess.ordinal
        }
        state.deviceGroupID?.let { device.groupId = it }
        state.online?.let { newStatus ->
            val oldStatus = device.online
            device.online = newStatus
            // An offline to online change refetches the full device info, because the event
            // carries only some of the fields.
            if (oldStatus.not() && newStatus) {
                // Update from offline to online
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The base entry's derivant "none" is sent as an empty string.
                        val devices = if (device.derivant == "none") {
                            backend.getDeviceInfo(device.mac, "")
                        } else {
                            backend.getDeviceInfo(device.mac, device.derivant)
                        }
                        updateLocalDeviceList(devices)
                    } catch (e: Exception) {
                        /* skip */
                    }
                }
            } else if (oldStatus && newStatus.not() && device.derivant == "none") {
                // Update from online to offline
                deviceList.value!!.filter {
                    it.mac == device.mac
                }.forEach {
                    it.online = false
                }
            }
        }
        // Reassigned even when the event changed nothing.
        deviceList.value = deviceList.value!!
    }

    /**
     * Matched items are updated in place through set. An unmatched item is added only if it is an
     * NVR channel whose base entry ("none") is already listed; other unknown items are dropped.
     */
    fun updateLocalDeviceList(devices: List<DeviceItem>) {
        for (device in devices) {
            val newDevice = deviceList.value!!.find {
                it.mac == device.mac && it.derivant == device.derivant
            }
            if (newDevice == null) {
                // Device NVR channel case
                if (device.thingType == DeviceType.nvrchannel && deviceList.value?.find {
                        it.mac == device.mac && it.derivant == "none"
                    } != null) {
                    deviceList.value!!.add(device)
                }
            } else {
                newDevice.set(device)
            }
        }
        deviceList.value = deviceList.value!!
    }

    override fun onRestart() {
        clear()
    }

    override fun onSignIn(userID: String) {
    }

    override fun onSignOut() {
        clear()
    }

    open fun clear() {
        // Cancelling and clearing the flag lets a later fetchDevices subscribe again.
        deviceSubscriber.cancel()
        subscribed = false
        // Emptied in place without reassigning value, so observers see it on the next assignment.
        groupList.value!!.clear()
        deviceList.value!!.clear()
    }

    /**
     * Matches on mac alone, so any derivant of that mac blocks adding it.
     */
    open fun canAddDevice(mac: String): Boolean {
        return deviceList.value!!.find {
            it.mac == mac
        } == null
    }

    fun filterHasThumbnail(): List<DeviceItem> {
        return deviceList.value!!.filter {
            it.thingType == DeviceType.camera || it.thingType == DeviceType.nvrchannel
        }
    }

    fun findCameraAndChannels(): List<DeviceItem> {
        return deviceList.value!!.filter {
            it.thingType == DeviceType.nvrchannel || it.thingType == DeviceType.camera
        }
    }

    /**
     * Channels are matched to the NVR by mac only.
     */
    fun findChannels(nvr: DevicePrimaryKey): List<DeviceItem> {
        return deviceList.value!!.filter {
            it.mac == nvr.mac && it.thingType == DeviceType.nvrchannel
        }
    }

    open fun findCameras(): List<DeviceItem> {
        return deviceList.value!!.filter {
            it.thingType == DeviceType.camera
        }
    }

    open fun findDevices(predicate: (DeviceItem) -> Boolean): List<DeviceItem> {
        return deviceList.value!!.filter(predicate)
    }

    /**
     * Compares by each device's key; a null in selection matches only a device whose key is null.
     */
    fun findDevicesByKey(selection: List<DevicePrimaryKey?>): List<DeviceItem> {
        return deviceList.value!!.filter {
            selection.contains(it.key)
        }
    }

    fun findGroupItemByGroupId(groupId: String): GroupItem? {
        return groupList.value!!.find {
            it.groupId == groupId
        }
    }

    /**
     * Null in gives null out; returns only the base entry of type nvr.
     */
    fun findNVR(device: DeviceItem?): DeviceItem? {
        if (device == null) {
            return null
        }
        return deviceList.value!!.find {
            it.mac == device.mac && it.derivant == "none" && it.thingType == DeviceType.nvr
        }
    }

    open fun findNVRs(): List<DeviceItem> {
        return deviceList.value!!.filter {
            it.thingType == DeviceType.nvr
        }
    }

    /**
     * NVRs are left out; unknown devices, cameras and channels in the group are returned sorted by
     * name.
     */
    fun generateDeviceList(groupId: String): List<DeviceItem> {
        return deviceList.value!!.filter {
            (it.thingType == DeviceType.unknownDevice || it.thingType == DeviceType.camera || it.thingType == DeviceType.nvrchannel) && it.groupId == groupId }.sortedBy { it.name }
    }

    fun generateDeviceListByGroups(groups: List<GroupItem>): List<DeviceItem> {
        return deviceList.value!!.filter { device ->
            groups.find { it.groupId == device.groupId } != null
        }
    }

    /**
     * Sorts by name, then moves the organization's own group to the end. For example, B, Org, A
     * becomes A, B, Org.
     */
    fun generateSortedGroupList(): List<GroupItem> {
        val sortedGroups = groupList.value!!.sortedBy { it.name }.toMutableList()
        val orgGroupItem = sortedGroups.find { it.groupId == OrganizationInfo.organizationId }
        orgGroupItem?.let {
            sortedGroups.remove(orgGroupItem)
            sortedGroups.add(orgGroupItem)
        }
        return sortedGroups
    }

    /**
     * Builds sections in this order: NVRs first, then named groups by name, then the
     * organization's default group last. Each section is sorted by device name.
     */
    open fun groupForUI(context: Context, devices: List<DeviceItem>): List<DeviceGroupState> {
        val groupedDevices = devices.groupBy { it.thingType == DeviceType.nvr }
        val nvrGroup = groupedDevices[true]?.let {
            DeviceGroupState.nvr(context, it.sortedBy { nvr -> nvr.name })
        }
        val deviceGroups = (groupedDevices[false] ?: emptyList()).groupBy { it.groupId }.mapValues { it.value.sortedBy { device -> device.name } }.toMutableMap()
        val defaultGroup = deviceGroups.remove(OrganizationInfo.organizationId)?.let { devices ->
            DeviceGroupState.default(context, devices)
        }
        // Group ids with no matching GroupItem are dropped, and so are their devices.
        val sortedGroupIds = deviceGroups.keys.mapNotNull { key -> findGroupItemByGroupId(key) }.sortedBy { it.name }
        val groupDeviceGroups = sortedGroupIds.map { group ->
            DeviceGroupState.device(group, deviceGroups[group.groupId]!!)
        }.toMutableList()
        if (nvrGroup != null) {
            groupDeviceGroups.add(0, nvrGroup)
        }
        if (defaultGroup != null) {
            groupDeviceGroups.add(defaultGroup)
        }
        return groupDeviceGroups
    }

    fun isAnyNVRNeedWizard(): Boolean {
        // A null wizardFinished does not count as unfinished.
        return deviceList.value!!.any { it.thingType == DeviceType.nvr && it.wizardFinished == false }
    }

    /**
     * These three setters swap collaborators after construction; none of them resets the lists or
     * the subscription.
     */
    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    fun setDeviceSubscriber(deviceSubscriber: SubscribeHelper<DeviceSubscription.Data>) {
        this.deviceSubscriber = deviceSubscriber
    }

    fun setIoTConfigManager(mockIoTConfigManager: IoTConfigManager) {
        iotConfigManager = mockIoTConfigManager
    }

    companion object {
        /**
         * Shared instance, null until newInstance or replaceInstance is called.
         */
        private var _shared: DeviceManager? = null

        fun newInstance(): DeviceManager {
            // Each call replaces the shared instance with a fresh, empty manager.
            _shared = DeviceManager()
            return _shared!!
        }

        fun replaceInstance(mock: DeviceManager) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }

        fun shared(): DeviceManager {
            // Throws if no instance has been set, or after resetInstance.
            return _shared!!
        }
    }
}
