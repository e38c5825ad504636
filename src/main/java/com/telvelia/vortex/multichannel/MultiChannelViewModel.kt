/*
 * Holds the paged grid state for one group's devices: the list loads once, and each layout's count
 * splits it into pages. Focus is a cell within the current page, so page × count + focus is the
 * device's list position. The UI reads layout, page and focus from LiveData.
 */
package com.telvelia.vortex.multichannel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.GroupItem
import kotlin.math.ceil

open class MultiChannelViewModel(application: Application, val group: GroupItem) : AndroidViewModel(application) {

    private val deviceManager = DeviceManager.shared()

    val currentLayout: MutableLiveData<LayoutOption> = MutableLiveData(LayoutOption.Channel1)
    val totalPage: MutableLiveData<Int> = MutableLiveData(1)
    val currentPage: MutableLiveData<Int> = MutableLiveData(0)
    val focusCellIndex: MutableLiveData<Int> = MutableLiveData(0)
    val devices: MutableLiveData<List<DeviceItem>> = MutableLiveData(emptyList())


    init {

        // The list must be set before switchLayoutTo, which divides its size. Starting from
        // Channel1, page 0 and focus 0 maps to device 0.
        devices.value = deviceManager.generateDeviceList(group.groupId)
        switchLayoutTo(LayoutOption.Channel4)

    }

    fun changeFocusTo(device: DeviceItem) {
        val index = devices.value!!.indexOf(device)
        if (index == -1) return // invalid
        // Sets only the cell within a page, not currentPage. For example, with a 4-cell layout,
        // device 6 gives cell 2.
        focusCellIndex.value = index.rem(currentLayout.value!!.count)
    }

    fun changePageTo(page: Int) {
        if (page < totalPage.value!!) {
            currentPage.value = page
            val indexBeforeFocus = currentPage.value!! * currentLayout.value!!.count
            val currentFocusDevice = getDevice(indexBeforeFocus + focusCellIndex.value!!)
            if (currentFocusDevice == null) {
                // The last page can be partial. With 5 devices and 4 cells, page 1 with focus 3
                // points at device 7, which is null, so focus resets.
                focusCellIndex.value = 0 // reset the focus
            }
        }
    }

    fun displayName(index: Int): String {
        val device = devices.value?.getOrNull(index)
        var name = if (device?.thingType == DeviceType.unknownDevice) {
            // Unknown devices are shown by their MAC parts joined with "-"
            var formatted = ""
            device!!.mac.forEach { s ->
                formatted += "$s-"
            }
            formatted.removeSuffix("-")
        } else device?.name.orEmpty()
        return name
    }

    fun getDevice(index: Int): DeviceItem? {
        return devices.value!!.getOrNull(index)
    }

    fun switchLayoutTo(layout: LayoutOption) {

        // For example, 5 devices in 4 cells gives 2 pages. An empty list gives 0.
        totalPage.value = ceil(devices.value!!.size.toDouble() / layout.count).toInt()

        // This reads the old layout's count, so currentLayout must change only afterwards. For
        // example, 4 cells, page 1 and focus 2 give device 6, which becomes page 0, cell 6 in a
        // 9-cell layout.
        val index = currentPage.value!! * currentLayout.value!!.count +
                focusCellIndex.value!!
        currentPage.value = index / layout.count
        focusCellIndex.value = index % layout.count

        currentLayout.value = layout
    }

}
