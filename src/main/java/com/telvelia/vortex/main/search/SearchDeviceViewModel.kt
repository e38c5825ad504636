/*
 * Keeps Compose state for a per-device action sheet and deletes the chosen device.
 * openDeviceMoreSheet shows the sheet, stores the device and sets its title. deleteDevice reads
 * that stored device, so a device must be selected first, and it raises progress around the shared
 * manager's batch delete.
 */
package com.telvelia.vortex.main.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager

@StabilityInferred(parameters = 0)
class SearchDeviceViewModel : ViewModel() {
    private val deviceManager = DeviceManager.shared()

    var selectedDeviceItem: MutableState<DeviceItem?> = mutableStateOf(null)
    val cameraPopupTitle = mutableStateOf("")
    val showBottomSheet = mutableStateOf(false)

    val progress = mutableStateOf(false)

    fun openDeviceMoreSheet(item: DeviceItem) {
        showBottomSheet.value = true
        selectedDeviceItem.value = item
        // Unknown devices are titled by their MAC, so "A1B2C3" becomes "A1-B2-C3".
        cameraPopupTitle.value = if (item.thingType == DeviceType.unknownDevice) {
            item.mac.formatMac()
        } else {
            item.name
        }
    }

    // Joins the MAC address in two-character groups separated by dashes
    private fun String.formatMac(): String {
        var formattedMac = ""
        // Partial windows are dropped, so an odd trailing character is lost: "ABC" gives "AB".
        this.windowed(2, 2, false).forEach {
            formattedMac += "$it-"
        }
        return formattedMac.removeSuffix("-")
    }

    suspend fun deleteDevice() {
        progress.value = true
        val item = selectedDeviceItem.value!!
        try {
            deviceManager.batchDeleteDevice(arrayOf(item))
        } finally {
            progress.value = false
        }
    }

    fun closeMenu() {
        showBottomSheet.value = false
    }
}
