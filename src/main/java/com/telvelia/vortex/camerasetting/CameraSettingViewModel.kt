package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.IoTConfigManager
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.odysseysdk.VortexCamera
import com.telvelia.vortex.singlechannel.ViewCellControl

/**
 * Assign device and, for cameras, focusAdjustmentViewModel before calling any member that uses
 * them, or a lateinit access exception is thrown.
 */
class CameraSettingViewModel(appContext: Application) : AndroidViewModel(appContext) {

    private val appContext = appContext

    val isProcessing = MutableLiveData(false)                           // true while a request is running
    val showFirmwareUpToDate = MutableLiveData(false)                   // is the firmware up to date

    lateinit var device: DeviceItem
    val deviceNameDisplay = MutableLiveData("")                         // UI show up device name
    val timeZoneDisplay = MutableLiveData("")                           // display the time zone
    val targetFirmwareVersion = MutableLiveData("none")                 // target firmware version
    val targetFirmwareInfo = MutableLiveData("")                        // target firmware release note

    lateinit var viewCellControl: ViewCellControl
    lateinit var focusAdjustmentViewModel: FocusAdjustmentViewModel     // receives remote focus data and support state

    /**
     * These defaults can be replaced through the setters below.
     */
    private var vortexCamera = VortexCamera()
    private var iotConfig = IoTConfigManager()
    private var backend = Backend()
    private val deviceManager = DeviceManager.shared()                  // device manager

    private fun closeConnection() {                                     // close the connection to device
        // Needs device to be set, or onDestroy throws.
        vortexCamera.closeHttpTunnel(device.key)
    }

    // MARK: - Backend

    suspend fun upgradeToLatestFirmware() {                             // update firmware
        // analytics
        val type = device.deviceType()
        Analytics.track("dev:settings:firmware_update_updateNow", mapOf("type" to type))

        isProcessing.value = true
        // failures of the upgrade request are ignored
        runCatching {
            val deviceKey = DevicePrimaryKey2(device.thingName, device.derivant)
            backend.upgradeFirmware(deviceKey)
        }
        isProcessing.value = false
    }

    suspend fun checkFirmwareVersion(): String {                        // check firmware version
        val type = device.deviceType()
        Analytics.track("dev:settings:firmware_update_check", mapOf("type" to type))

        isProcessing.value = true
        // The finally clears isProcessing even when the check throws; the exception still reaches
        // the caller.
        try { return internalCheckFirmwareVersion() }
        finally { isProcessing.value = false }
    }

    private suspend fun internalCheckFirmwareVersion(): String {         // internal func to check firmware version
        val deviceKey = DevicePrimaryKey2(device.thingName, device.derivant)
        val response = backend.getFirmwareVersion(deviceKey)
        val targetVersion = response.targetVersion
        targetFirmwareVersion.value = targetVersion
        targetFirmwareInfo.value = response.releaseNote
        // Both LiveData values are published before this line, so a null target version is posted
        // and then the !! throws.
        return targetVersion!!
    }

    suspend fun deleteDevice() {                                            // delete the device
        isProcessing.value = true
        try { deviceManager.batchDeleteDevice(arrayOf(device)) }        // remove device from device manager
        finally { isProcessing.value = false }
    }

    /**
     * Unlike the backend calls, this does not toggle isProcessing.
     */
    suspend fun restoreCamera() {                                           // restore to original setting (factory reset)
        Analytics.track("dev:settings:restore")
        iotConfig.restore(device)
    }

    // MARK: - Powerline Freq

    // got a value to check if loading
    var isLoading = mutableStateOf(false)
    // got a value to set up current powerline value
    var powerLineFrequency = mutableStateOf(60)

    // reboot camera
    suspend fun rebootCamera() {
        val t = device.deviceType()
        Analytics.track("dev:settings:reboot", mapOf("type" to t))
        iotConfig.reboot(device)
    }

    // update powerline frequency
    suspend fun setPowerLineFrequency(device: DeviceItem, powerlineFreq: Int, id: Int) {
        Analytics.track("dev:settings:powerline_save")
        isLoading.value = true
        iotConfig.updatePowerLineFrequency(device, powerlineFreq, id)
        isLoading.value = false
    }

    // load support, remote focus, powerline frequency and firmware info
    suspend fun getCameraInfo() {
        isProcessing.value = true
        try {
            // These run in order; if one throws, the later ones and the firmware check are
            // skipped, and the finally still clears isProcessing.
            if (device.thingType == DeviceType.camera) {
                suspendGetSupport()
                suspendGetRemoteFocus()
                suspendGetPowerLineFrequency()
            }

            // This also runs for non-camera devices, such as a supported NVR.
            if (supportUpgradeFirmware()) {
                internalCheckFirmwareVersion()
            }
        }
        finally {
            isProcessing.value = false
        }
    }

    // get powerline frequency
    private suspend fun suspendGetPowerLineFrequency() {
        val videoSetting = iotConfig.fetchPowerLineFrequency(device)
        // Falls back to 60 when there is no response or it has no powerline frequency.
        powerLineFrequency.value =
            if (videoSetting != null && videoSetting.powerlineFrequency != null) videoSetting.powerlineFrequency!!.value
            else 60
    }

    // get remote focus
    private suspend fun suspendGetRemoteFocus() {                       // get remote focus data
        val rsRemoteFocus = vortexCamera.getRemoteFocus(appContext, device)
        // Throws if the response carries no info, which aborts getCameraInfo.
        focusAdjustmentViewModel.setRemoteFocus(rsRemoteFocus.info!!)
    }

    // get remote focus support
    private suspend fun suspendGetSupport() {                           // get remote focus support status
        val rsSupport = vortexCamera.getSupport(appContext, device)
        // Support is true only when remotefocus equals 1; a missing info throws.
        focusAdjustmentViewModel.support.value = rsSupport.info!!.remotefocus == 1
    }

    fun supportUpgradeFirmware(): Boolean {
        // Cameras always qualify; an NVR also needs the remote feature flag; any other device type
        // never qualifies.
        return if (device.thingType == DeviceType.camera) true
        else (device.thingType == DeviceType.nvr && RemoteConfig.featureUpgradeNVRFirmware && device.firmwareVersion != "4.4.0.4")
    }   // NVRs on firmware 4.4.0.4 are excluded from upgrades

    fun setController(viewCellControl: ViewCellControl) {
        this.viewCellControl = viewCellControl
    }

    fun setVortexCamera(vortexCamera: VortexCamera) {
        this.vortexCamera = vortexCamera
    }

    fun setIoTConfigManager(iotConfig: IoTConfigManager) {
        this.iotConfig = iotConfig
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    fun setFocusAdjustmentVM(focusAdjustmentViewModel: FocusAdjustmentViewModel) {
        this.focusAdjustmentViewModel = focusAdjustmentViewModel
    }

    fun onDestroy() {                                                   // close the device connection
        closeConnection()
    }

}
