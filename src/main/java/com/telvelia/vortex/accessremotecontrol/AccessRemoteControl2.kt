/*
 * Holds the door choice and lock state for the access-control doors bound to one camera, and sends
 * remote lock and unlock commands for the chosen door. The init block picks the door whose name
 * sorts first. handleSelectedDoorStatus resets the state and fetches that door's status from the
 * backend, and remoteControl then sends the opposite command. selectedDoorStatus holds the last
 * fetched status, while selectedDoorStatusDisplay is what the screen shows; after a successful
 * command the two differ until the next fetch. A backend passed to setBackend is used by every
 * later fetch and command.
 */
package com.telvelia.vortex.accessremotecontrol

import android.content.Context
import android.os.CountDownTimer

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amplifyframework.datastore.generated.model.AccessControlLockStatus
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.main.message.DoorItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class AccessRemoteControl2(cameraItem: DeviceItem? = null) : ViewModel() {
    // Door related
    var selectedDoorIndex: Int = 0
    var showRemoteUnlockLayout = mutableStateOf(false)
    var isShowDoorArrowDown = mutableStateOf(false)
    /**
     * The init block always overwrites this list; it becomes null when no cameraItem is given.
     */
    var bindingDoors: ArrayList<DoorItem>? = ArrayList<DoorItem>()
    /**
     * A placeholder that stays in place when no doors are bound; otherwise the init block replaces
     * it with a copy of the first sorted door.
     */
    var selectedDoor: MutableLiveData<DoorItem> =
        MutableLiveData<DoorItem>(DoorItem("", "", mutableStateOf(true)))

    var selectedDoorStatus = mutableStateOf(AccessDeviceStatus.Connecting)
    var selectedDoorStatusDisplay = mutableStateOf(AccessDeviceStatus.Connecting)
    var remoteButtonStatus = mutableStateOf(RemoteControlButtonStatus.None)

    // Backend for control amplify data
    private var backend = Backend()

    private val featureToggle = FeatureToggle.shared()
    private val accessControlManager = AccessControlManager.shared()

    init {
        // With a null cameraItem, let is skipped, so bindingDoors is null and the block below does
        // nothing.
        bindingDoors = cameraItem?.let {
            accessControlManager.getBindingDoorsByThingName(cameraItem.thingName)
        }

        if (bindingDoors != null && bindingDoors!!.isNotEmpty()) {
            if (bindingDoors!!.size > 1) {
                // Sorting in place makes index 0 the door whose name comes first, which is the
                // door selected by default.
                bindingDoors!!.sortBy { it.doorName }
            }
            bindingDoors!![0].selected = mutableStateOf(true)

            // A new DoorItem is built here, so selectedDoor is a separate object from the list
            // element.
            selectedDoor.value =
                DoorItem(
                    bindingDoors!![0].doorName,
                    bindingDoors!![0].doorID,
                    mutableStateOf(true)
                )
            // The arrow shows only when there is more than one door to choose from; for example,
            // three doors give true.
            isShowDoorArrowDown.value = bindingDoors!!.size != 1
        }
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    open suspend fun fetchSelectedDoorStatus() {
        val result = backend.accessControlLocks(arrayListOf(selectedDoor.value!!.doorID))
        // The !! operators throw if no item matches the ID or its status is null;
        // handleSelectedDoorStatus catches that and sets ConnectionFailed.
        val accessControlStatus = result.items.find { it.lockId == selectedDoor.value!!.doorID }!!
        when (accessControlStatus.lockStatus!!) {
            AccessControlLockStatus.Unlocked -> {
                // An unlocked door shows the lock button only when the feature toggle allows it
                // for the manager's provider, while a locked door always shows the unlock button.
                val service = featureToggle.canAccessRemoteLock(accessControlManager.provider)

                remoteButtonStatus.value = if (service) {
                    RemoteControlButtonStatus.Normal
                } else {
                    RemoteControlButtonStatus.None
                }
                selectedDoorStatus.value = AccessDeviceStatus.Unlocked
                selectedDoorStatusDisplay.value = AccessDeviceStatus.Unlocked
            }
            AccessControlLockStatus.Locked -> {
                remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                selectedDoorStatus.value = AccessDeviceStatus.Locked
                selectedDoorStatusDisplay.value = AccessDeviceStatus.Locked
            }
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
                /* do nothing */
            }
        }
    }

    /**
     * Puts the screen back to Connecting with no button before each fetch, so stale results are
     * not shown.
     */
    private fun initStatus() {
        remoteButtonStatus.value = RemoteControlButtonStatus.None
        selectedDoorStatus.value = AccessDeviceStatus.Connecting
        selectedDoorStatusDisplay.value = AccessDeviceStatus.Connecting
    }

    private suspend fun lockDoor(): Boolean {
        return backend.lockAccessControlLock(selectedDoor.value?.doorID.toString())
    }

    /**
     * The tick interval is not used; only onFinish matters, and after 2000 ms by default it hides
     * the button and closes the layout.
     */
    private fun startSuccessLock(duration: Long = 2000) {
        object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                remoteButtonStatus.value = RemoteControlButtonStatus.None
                showRemoteUnlockLayout.value = false
            }
        }.start()
    }

    private suspend fun unlockDoor(): Boolean {
        return backend.unlockAccessControlLock(selectedDoor.value?.doorID.toString())
    }

    fun handleSelectedDoorStatus(context: Context) {
        // Runs on the main dispatcher because the Compose states below are written from this
        // coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showRemoteUnlockLayout.value = true
                initStatus()
                fetchSelectedDoorStatus()
            } catch (exception: Exception) {
                // Only selectedDoorStatus changes here; the display value stays Connecting and the
                // button stays None.
                selectedDoorStatus.value = AccessDeviceStatus.ConnectionFailed
                AlertUtility.showFailedGetDoorData(context)
            }
        }
    }

    fun remoteControl(context: Context) {
        Analytics.track("view:click_remote_unlock", mapOf(Pair("type", "viewcell")))
        CoroutineScope(Dispatchers.Main).launch {
            remoteButtonStatus.value = RemoteControlButtonStatus.ActiveLoading
            // The choice is made on the fetched status, which commands never change; only
            // fetchSelectedDoorStatus updates it.
            when (selectedDoorStatus.value) {
                AccessDeviceStatus.Unlocked -> {
                    val isSuccess = lockDoor()
                    if (isSuccess) {
                        selectedDoorStatusDisplay.value = AccessDeviceStatus.Locked
                        remoteButtonStatus.value = RemoteControlButtonStatus.ActiveSuccess
                        startSuccessLock()
                    } else {
                        remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                        AlertUtility.showLockDoor(context)
                    }
                }
                AccessDeviceStatus.Locked -> {
                    val isSuccess = unlockDoor()
                    if (isSuccess) {
                        selectedDoorStatusDisplay.value = AccessDeviceStatus.Unlocked
                        remoteButtonStatus.value = RemoteControlButtonStatus.ActiveSuccess
                        startSuccessLock()
                    } else {
                        remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                        AlertUtility.showFailUnlockDoor(context)
                    }
                }
                else -> {}
            }
        }
    }
}
