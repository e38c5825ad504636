package com.telvelia.vortex.forceupdatefirmware

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.amplifyContent.Backend
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class OutdatedFirmwareManager : BaseManager {

    companion object {
        private var _shared: OutdatedFirmwareManager? = null

        fun newInstance(): OutdatedFirmwareManager {
            _shared = OutdatedFirmwareManager()
            return _shared!!
        }

        fun replaceInstance(mock: OutdatedFirmwareManager) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }

        fun shared(): OutdatedFirmwareManager {
            // Throws if newInstance or replaceInstance hasn't been called, or after resetInstance.
            return _shared!!
        }
    }

    private var backend: Backend? = null

    private fun getBackend(): Backend {
        // Uses the backend set through setBackend, or a new Backend if none was set.
        return backend ?: Backend()
    }

    var updateFirmwareError = MutableLiveData(false)
    var shouldShowForceUpdateFirmwareUi = MutableLiveData(false)
    var outdatedFirmwareDeviceList = mutableListOf<DeviceItem>()

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    override fun onSignIn(userID: String) {
    }

    override fun onSignOut() {
        outdatedFirmwareDeviceList.clear()
        shouldShowForceUpdateFirmwareUi.value = false
        updateFirmwareError.value = false
    }

    override fun onRestart() {
    }

    /**
     * The first step is to query the firmware version of [deviceID].
     * If there is no target version ("none"), return false.
     * Otherwise, go to the second step to send the upgrade request to backend.
     * Any exception during these steps also returns false.
     */
    suspend fun updateFirmware(deviceID: DeviceItem): Boolean {
        val backend = getBackend()
        delay(100)
        try {
            val deviceKey = DevicePrimaryKey2(deviceID.thingName, deviceID.derivant)
            val deviceInformation = backend.getFirmwareVersion(deviceKey)
            // A "none" target counts as failure, so the run reports an error.
            if(deviceInformation.targetVersion == "none"){
                return false
            }
            val upgradeKey = DevicePrimaryKey2(deviceID.thingName, deviceID.derivant)
            backend.upgradeFirmware(upgradeKey)
        } catch (e: Exception) {
            Log.e("OutdatedFirmwareManager", "updateFirmware (${deviceID.mac}) Exception: $e")
            return false
        }
        return true
    }

    /**
     * Updates the devices in batches of ten, the devices of a batch concurrently.
     * If every devices success, updateFirmwareError.value is false.
     * Otherwise, updateFirmwareError.value is true.
     */
    suspend fun updateOutdatedFirmwareDevices() {

        // LiveData.value must be set on the main thread, so this must be called from it.
        shouldShowForceUpdateFirmwareUi.value = false
        var firmwareState = true
        // Iterates over a copy, so changes to the list while suspended don't affect the batches.
        val deviceList = outdatedFirmwareDeviceList.toMutableList()
        val windowSize = 10
        // The range includes the list size, so a trailing step can have an empty batch and does
        // nothing. For example, 25 devices run as 0..9, 10..19 and 20..24, and an empty list runs
        // no update.
        for (i in 0..deviceList.size step windowSize) {
            val lastIndex = minOf(i + windowSize - 1, deviceList.size - 1)
            // Each batch finishes all its updates before the next batch starts, so at most ten run
            // at once.
            coroutineScope {
                val deferredList = mutableListOf<Deferred<Boolean>>()
                for(j in i..lastIndex) {
                    val updateFirmwareJob = async() {
                        updateFirmware(deviceList[j])
                    }
                    deferredList.add(updateFirmwareJob)
                }
                val results = deferredList.awaitAll()
                // Any failure marks the whole run as failed, but later batches still run.
                if (results.contains(false)) firmwareState = false
            }
        }
        updateFirmwareError.value = !firmwareState
    }
}
