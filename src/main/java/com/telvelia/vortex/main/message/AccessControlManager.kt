/*
 * Holds the organization's access-control binding loaded from the backend, and answers lookups of
 * locks, doors and groups against it. A single shared instance lives in the companion: newInstance
 * creates it and replaceInstance swaps it in. fetchAccessControlBinding must run before the
 * lookups return anything; it reads the provider, stops if there is none, loads the binding, then
 * trims it with syncLatest. Sign-out clears the binding, but the provider string is kept.
 */
package com.telvelia.vortex.main.message

import androidx.compose.runtime.mutableStateOf
import com.amplifyframework.datastore.generated.model.AccessControlBinding
import com.amplifyframework.datastore.generated.model.AccessControlLock
import com.amplifyframework.datastore.generated.model.QueryAccessControlBindingOutput
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend

open class AccessControlManager: BaseManager {

    /**
     * The backend is read from OrganizationInfo once, when the instance is constructed.
     */
    private var backend: Backend = OrganizationInfo.backend
    var accessControlBinding: QueryAccessControlBindingOutput? = null
    var provider = ""

    companion object {
        private var _shared: AccessControlManager? = null

        fun newInstance(): AccessControlManager {
            _shared = AccessControlManager()
            return _shared!!
        }

        fun replaceInstance(mock: AccessControlManager) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }

        /**
         * The force unwrap throws if no instance is set, whether before newInstance or
         * replaceInstance runs or after resetInstance.
         */
        fun shared(): AccessControlManager {
            return _shared!!
        }
    }

    /**
     * Errors from either backend call are caught and ignored, so the earlier binding stays in
     * place.
     */
    open suspend fun fetchAccessControlBinding() {
        try {
            fetchAccessControlProvider()
            // An empty provider leaves any earlier binding untouched.
            if (provider == "") {
                return
            }
            accessControlBinding = backend.accessControlBinding()
            syncLatest()
        } catch (error: Exception) {
        }
    }

    override fun onSignIn(userID: String) {

    }

    override fun onSignOut() {
        accessControlBinding = null
    }

    override fun onRestart() {

    }

    private suspend fun fetchAccessControlProvider() {
        val output = backend.accessControlIntegration()
        // A null output or provider becomes "", which stops the fetch.
        provider = output?.provider?.name ?: ""
    }

    private val deviceManager: DeviceManager
        get() {
            return DeviceManager.shared()
        }

    // Keeps only bound locks present in the latest lock list, filling in their names from it.
    private fun syncLatest() {
        val locks = arrayListOf<AccessControlBinding>()
        // Example: bound locks A and B, with only B in latest and named "Front" there, gives a
        // list holding just B, renamed "Front". The order follows the bound list.
        this.accessControlBinding?.binding?.locks?.forEach { lock ->
            this.accessControlBinding?.latest?.locks?.firstOrNull { it.lockId == lock.lockId }?.also {
                locks.add(lock.copyOfBuilder().lockName(it.lockName).build())
            }
        }
        val binding = this.accessControlBinding?.binding?.copyOfBuilder()?.locks(locks)?.build()
        // This stays null if no binding was loaded.
        this.accessControlBinding = accessControlBinding?.copyOfBuilder()?.binding(binding)?.build()
    }

    open fun findLockByID(id: String): AccessControlLock? {
        return accessControlBinding?.latest?.locks?.firstOrNull() {
            it.lockId == id
        }
    }

    open fun getBindingDoorsByThingName(thingName: String): ArrayList<DoorItem> {
        val doors: ArrayList<DoorItem> = arrayListOf()
        // A lock counts once even if several of its devices match, and each door starts
        // unselected.
        accessControlBinding?.binding?.locks?.filter {
            it.devices.any { it.thingName == thingName }
        }?.forEach {
            doors.add(DoorItem(
                doorName = it.lockName,
                doorID = it.lockId,
                selected = mutableStateOf(false)
            ))
        }
        return doors
    }

    fun getGroupsByBindingDevice(devices: ArrayList<DevicePrimaryKey2>): ArrayList<GroupItem> {
        val groups: ArrayList<GroupItem> = arrayListOf()
        devices.forEach {
            // The key uses the first 12 characters of thingName plus derivant. A shorter thingName
            // throws here, and a device that isn't found throws on the next line.
            var deviceItem = deviceManager.findDeviceByKey(DevicePrimaryKey(it.thingName.subSequence(0,12).toString(),it.derivant))
            var groupItem = deviceManager.findGroupItemByGroupId(deviceItem!!.groupId)
            groupItem?.let {
                // Groups are not de-duplicated, so two devices in one group add it twice.
                groups.add(it)
            }
        }
        return groups
    }
}
