/*
 * Drives remote control of one selected door and exposes the results as LiveData for the UI.
 * fetchSelectedDoorStatus first resets the button and status values to None and Connecting. It
 * then queries the backend for the selected door's lock and maps the lock status to an
 * AccessDeviceStatus and a button state. lockDoor and unlockDoor send commands for the same door
 * and return the backend's Boolean. selectedDoor should hold a real door before these calls, and
 * setBackend can swap the Backend first.
 */
package com.telvelia.vortex.accessremotecontrol

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.main.message.DoorItem
import com.amplifyframework.datastore.generated.model.AccessControlLockStatus

open class AccessRemoteControl: ViewModel() {

    var selectedDoorIndex: Int = 0
    var showRemoteUnlockLayout = MutableLiveData(false)
    var isShowDoorArrowDown: MutableLiveData<Boolean> = MutableLiveData(false)
    var bindingDoors: ArrayList<DoorItem>? = arrayListOf()
    /**
     * Starts as a placeholder door with empty IDs until a real door is assigned.
     */
    var selectedDoor: MutableLiveData<DoorItem> = MutableLiveData(DoorItem("", "", mutableStateOf(true)))
    var selectedDoorStatus: MutableLiveData<AccessDeviceStatus> = MutableLiveData(AccessDeviceStatus.Connecting)
    /**
     * Every branch below sets this to the same value as selectedDoorStatus.
     */
    var selectedDoorStatusDisplay: MutableLiveData<AccessDeviceStatus> = MutableLiveData(AccessDeviceStatus.Connecting)
    var remoteButtonText: MutableLiveData<String> = MutableLiveData("")
    var remoteButtonStatus: MutableLiveData<RemoteControlButtonStatus> = MutableLiveData(RemoteControlButtonStatus.None)
    /**
     * Replaced through setBackend, and calls made before that use this default instance.
     */
    private var backend: Backend = Backend()

    private val featureToggle: FeatureToggle = FeatureToggle.shared()
    private val accessControlManager: AccessControlManager = AccessControlManager.shared()

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    open suspend fun fetchSelectedDoorStatus() {
        // Reset first so observers see Connecting with no button while the request runs.
        remoteButtonStatus.value = RemoteControlButtonStatus.None
        selectedDoorStatus.value = AccessDeviceStatus.Connecting
        selectedDoorStatusDisplay.value = AccessDeviceStatus.Connecting
        // Asks for only the selected door's lock, then picks the item whose lockId matches. The !!
        // throws if none matches or selectedDoor is null.
        var lock = backend.accessControlLocks(arrayListOf(selectedDoor.value!!.doorID)).items.find { i -> i.lockId == selectedDoor.value!!.doorID }!!
        when (lock.lockStatus!!) {
            AccessControlLockStatus.Locked -> {
                remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                selectedDoorStatus.value = AccessDeviceStatus.Locked
                selectedDoorStatusDisplay.value = AccessDeviceStatus.Locked
            }
            AccessControlLockStatus.Unlocked -> {
                // The status is Unlocked either way, but the button is offered only when the
                // toggle allows remote lock for the current provider.
                if (featureToggle.canAccessRemoteLock(accessControlManager.provider)) {
                    remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                    selectedDoorStatus.value = AccessDeviceStatus.Unlocked
                    selectedDoorStatusDisplay.value = AccessDeviceStatus.Unlocked
                } else {
                    remoteButtonStatus.value = RemoteControlButtonStatus.None
                    selectedDoorStatus.value = AccessDeviceStatus.Unlocked
                    selectedDoorStatusDisplay.value = AccessDeviceStatus.Unlocked
                }
            }
            // LockedDown and Offline hide the button. Any other lock status falls to the empty
            // else and leaves the Connecting and None values set above.
            AccessControlLockStatus.LockedDown -> {
                remoteButtonStatus.value = RemoteControlButtonStatus.None
                selectedDoorStatus.value = AccessDeviceStatus.Lockdown
                selectedDoorStatusDisplay.value = AccessDeviceStatus.Lockdown
            }
            AccessControlLockStatus.Offline -> {
                remoteButtonStatus.value = RemoteControlButtonStatus.None
                selectedDoorStatus.value = AccessDeviceStatus.Offline
                selectedDoorStatusDisplay.value = AccessDeviceStatus.Offline
            }
            else -> {

            }
        }
    }

    suspend fun lockDoor(): Boolean {
        // With no selected door, the safe call gives the string "null" as the ID. The backend's
        // Boolean is returned unchanged.
        return backend.lockAccessControlLock(selectedDoor.value?.doorID.toString())
    }

    suspend fun unlockDoor(): Boolean {
        return backend.unlockAccessControlLock(selectedDoor.value?.doorID.toString())
    }
}
