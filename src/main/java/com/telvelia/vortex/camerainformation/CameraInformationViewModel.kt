/*
 * Holds the state for a camera information screen, for the one device named by the "devicePK"
 * entry in the saved state. Construction asserts that key and the device lookup, so either missing
 * throws at creation. init() fills the group name, formatted MAC and premium flag from a snapshot
 * of the device, then starts an asynchronous SD card status fetch through the IoT config manager.
 * getSdCardInfo() later turns the raw status string into an SdCardStatus. A replacement manager
 * must be set with setIoTConfigManager() before init() for the fetch to use it.
 */
package com.telvelia.vortex.camerainformation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.IoTConfigManager

import kotlinx.coroutines.launch

class CameraInformationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    var isPremium = false
    private val deviceManager = DeviceManager.shared()

    private val devicePK: DevicePrimaryKey = savedStateHandle.get<DevicePrimaryKey>("devicePK")!!
    var device: MutableState<DeviceItem> = mutableStateOf(deviceManager.findDeviceByKey(devicePK)!!.copy())
    var sdCardStatus: MutableState<String> = mutableStateOf("")

    var deviceGroup = ""
    var mac = ""
    var timeZone = ""

    private var iotConfig = IoTConfigManager()


    private fun fetchSdCardStatus() {
        viewModelScope.launch {
            var d = device.value ?: return@launch
            try {
                // An offline device gets its status cleared and is never queried.
                if (!d.online) {
                    sdCardStatus.value = ""
                    return@launch
                }

                val sdRes = iotConfig.getSdCardStatus(d)
                // A null response or a null status leaves the earlier value in place.
                if (sdRes == null) return@launch
                sdCardStatus.value = sdRes.status ?: return@launch
            } catch (e: Exception) {
                // On failure the previous status is kept.
            }
        }
    }

    /**
     * Splits into two-character chunks joined by '-'. For example, "A1B2C3" becomes "A1-B2-C3",
     * and an odd length leaves a single trailing character.
     */
    private fun formatMac(mac: String): String {
        var result = ""

        // Split into byte pairs joined by '-'
        mac.chunked(2).forEach {
            result += "$it-"
        }

        return result.removeSuffix("-")
    }

    /**
     * Gives a new state object on each call, read from sdCardStatus at that moment. Matching is
     * exact and case-sensitive, and any unlisted string ends in UNKNOWN.
     */
    fun getSdCardInfo(): MutableState<SdCardStatus> {

        return when (sdCardStatus.value) {
            SdCardStatus.READY.value -> mutableStateOf(SdCardStatus.READY)
            SdCardStatus.NOT_DETECTED.value -> mutableStateOf(SdCardStatus.NOT_DETECTED)
            SdCardStatus.DETACHED.value -> mutableStateOf(SdCardStatus.DETACHED)
            SdCardStatus.UNMOUNTED.value -> mutableStateOf(SdCardStatus.UNMOUNTED)
            SdCardStatus.UNKNOWN_DEVICE_NAME.value -> mutableStateOf(SdCardStatus.UNKNOWN_DEVICE_NAME)
            SdCardStatus.DEVICE_NOT_SUPPORT.value -> mutableStateOf(SdCardStatus.DEVICE_NOT_SUPPORT)
            SdCardStatus.CAPACITY_NOT_MATCHED.value -> mutableStateOf(SdCardStatus.CAPACITY_NOT_MATCHED)
            SdCardStatus.CAPACITY_TOO_SMALL.value -> mutableStateOf(SdCardStatus.CAPACITY_TOO_SMALL)
            SdCardStatus.MOUNT_FAILED.value -> mutableStateOf(SdCardStatus.MOUNT_FAILED)
            SdCardStatus.NOT_FORMAT.value -> mutableStateOf(SdCardStatus.NOT_FORMAT)
            SdCardStatus.FORMAT_FAIL.value -> mutableStateOf(SdCardStatus.FORMAT_FAIL)
            SdCardStatus.UNKNOWN.value -> mutableStateOf(SdCardStatus.UNKNOWN)
            SdCardStatus.READ_WRITE_ERROR.value -> mutableStateOf(SdCardStatus.READ_WRITE_ERROR)
            SdCardStatus.KEY_UNMATCHED.value -> mutableStateOf(SdCardStatus.KEY_UNMATCHED)
            else -> mutableStateOf(SdCardStatus.UNKNOWN)
        }
    }

    fun init(): Boolean {

        // The return value is true whenever the fields below were set.
        var d = device.value ?: return false

        val group = deviceManager.findGroupItemByGroupId(d.groupId)
        // If no group matches the device's groupId, the group name is left empty.
        deviceGroup = group?.name ?: ""
        // NVR channels show their derivantMac instead of their own mac.
        mac = if (d.thingType == DeviceType.nvrchannel) this.formatMac(
            d.derivantMac
        ) else formatMac(d.mac)

        // This is an exact, case-sensitive match on the model type.
        isPremium = d.modelType == "Premium"

        // The fetch runs in a coroutine, so sdCardStatus can still hold its old value when init()
        // returns.
        fetchSdCardStatus()

        return true
    }

    /**
     * The fetch reads this field inside its coroutine, so swapping it after init() has no effect
     * on a fetch that has already started.
     */
    fun setIoTConfigManager(iotConfig: IoTConfigManager) {
        this.iotConfig = iotConfig
    }
}
