package com.telvelia.vortex.adddevice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.extension.stringResourceId

class AddDeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val deviceManager: DeviceManager = DeviceManager.shared()

    /**
     * deviceIdEditText: The Device ID EditText in fragment_add_device.xml
     * showClearDeviceIdEditTextButton: Clear deviceIdEditText's content quickly.
     * retainDeviceOriginalSettings: The switch in fragment_add_device.xml
     */
    val deviceIdEditText = MutableLiveData("")
    val showClearDeviceIdEditTextButton = MutableLiveData(false)
    val retainDeviceOriginalSettings = MutableLiveData(false)

    /**
     * deviceNameDisplay: The name EditText in fragment_add_device.xml
     * deviceGroupId: The id of item which is selected.
     * deviceGroupDisplay: The group name of item which is selected.
     */
    var deviceNameDisplay: MutableLiveData<String> = MutableLiveData("Device ${deviceManager.deviceList.value!!.size + 1}")
    /**
     * The organization id is the default group; if no group has that id, the display falls back to
     * "Ungrouped Cameras".
     */
    var deviceGroupId: String = OrganizationInfo.organizationId
    val deviceGroupDisplay: MutableLiveData<String> = MutableLiveData(
            (deviceManager.findGroupItemByGroupId(deviceGroupId)?.name ?: "Ungrouped Cameras")
    )

    /**
     * deviceCity: Used to create the device.
     * timeZoneDisplay: To show the region only, for example:
     * "Asia/Taipei" -> "Taipei"
     * "Australia/Perth" -> "Perth"
     */
    var deviceCity = DeviceCity.AmericaLosAngeles
    /**
     * A time zone string without "/" is shown whole, since last() returns the only segment.
     */
    val timeZoneDisplay: MutableLiveData<String> = MutableLiveData(
        application.getString(deviceCity.stringResourceId()).split("/").last()
    )

    val isProcessing = MutableLiveData(false)

    private val onDeviceIdEditTextChanged = Observer<String> { deviceId ->
        showClearDeviceIdEditTextButton.value = deviceId.isNotEmpty()
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        deviceIdEditText.observeForever(onDeviceIdEditTextChanged)
    }

    fun clearDeviceIdEditText() {
        deviceIdEditText.value = ""
    }

    /**
     * For caller to add a device.
     * 1) If the camera is added already, then throws exception to caller.
     * 2) If the "retainDeviceOriginalSettings" is true, then the camera's location is set by whatever vendor default.
     * 3) Some state for the ui status.
     */
    suspend fun addDeviceBy(deviceId: String) {
        // LiveData.value may only be set on the main thread, so this suspend function must be
        // called from the main dispatcher.
        try {
            // The busy flag is set before the duplicate check, and the finally block clears it
            // even when AlreadyAdded or a creation error is thrown.
            isProcessing.value = true

            // Already added? I mean the device had in device list.
            if (! deviceManager.canAddDevice(deviceId)) {
                throw Backend.AlreadyAdded()
            }

            // A null switch value counts as off, so the name and city are sent.
            if (retainDeviceOriginalSettings.value == true) {
                deviceManager.createDevice(
                    deviceId,
                    deviceGroupId
                )
            } else {
                deviceManager.createDevice(
                    deviceId,
                    deviceGroupId,
                    deviceNameDisplay.value,
                    deviceCity
                )
            }

        } finally {
            isProcessing.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        deviceIdEditText.removeObserver(onDeviceIdEditTextChanged)
    }

}
