/*
 * Holds the state of the data selection screen and the search and update actions behind it. Each
 * filter method matches its list case-insensitively against the text, sets isSearchFail when
 * nothing matches and sets isSearching when the text is non-empty. Each suspend action raises
 * isProcessing while it runs and lowers it in a finally block, so a call that throws still clears
 * it. The context fields are set by the hosting activity from its Intent.
 */
package com.telvelia.vortex.dataselect

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.common.DeviceCityItem
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.IoTConfigManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.feedback.Country

class DataSelectViewModel(application: Application) : AndroidViewModel(application) {
  val query = MutableLiveData("")
  val isProcessing = MutableLiveData(false)
  /**
   * Set to true after a filter returns an empty list; empty text matches every item, so it is
   * false then unless the source list itself is empty.
   */
  val isSearchFail = MutableLiveData(false)
  val isSearching = MutableLiveData(false)
  val showCreateNewGroup = MutableLiveData(false)
  var dataType = MutableLiveData(DataSelectType.TimeZone)
  var cameraName = ""
  var groupId = ""
  var deviceCity = DeviceCity.AmericaLosAngeles
  var country = Country.US

  /**
   * Holds one item per DeviceCity entry in declaration order; filterTimeZone searches these items.
   */
  var deviceCityList = DeviceCity.entries.map {
    DeviceCityItem(it)
  }.toList()
  var countryList = Country.entries
  private val deviceManager: DeviceManager = DeviceManager.shared()
  private var backend: Backend = OrganizationInfo.backend
  private var iotConfigManager = IoTConfigManager()
  var devicePK: DevicePrimaryKey? = null
  var editOnly = false

  fun filterLocation(text: String): List<Country> {
    val result = countryList.filter { it.string.contains(text, true) }
    isSearchFail.value = if (result.isEmpty()) true else false
    isSearching.value = if (text == "") false else true
    return result
  }

  /**
   * Moves a single device by passing a one-element array to the batch move.
   */
  suspend fun moveToGroup(devicePK: DevicePrimaryKey, groupId: String) {
    try {
      isProcessing.value = true
      deviceManager.batchMoveDeviceToGroup(
        groupId,
        arrayOf(devicePK)
      )
    } finally { isProcessing.value = false }
  }

  fun filterGroup(text: String): List<GroupItem> {
    val result = deviceManager.generateSortedGroupList().filter { it.name.contains(text, true) }
    isSearchFail.value = if (result.isEmpty()) true else false
    isSearching.value = text != ""
    return result
  }

  /**
   * Requires devicePK to be set, otherwise it throws; deviceCity changes only after the manager
   * call returns without throwing.
   */
  suspend fun updateCity(city: DeviceCity) {
    isProcessing.value = true
    try {
      deviceManager.updateDeviceCity(devicePK!!, city)
      this.deviceCity = city
    } finally { isProcessing.value = false }
  }

  /**
   * Matches against each item's localized name from its string resource, not against the enum
   * name.
   */
  fun filterTimeZone(text: String): List<DeviceCityItem> {
    val result = mutableListOf<DeviceCityItem>()
    deviceCityList.forEach {
      val cityDesc = getApplication<Application>().getString(it.stringResourceId)
      if (cityDesc.contains(text, true)) result.add(it)
    }
    isSearchFail.value = if (result.isEmpty()) true else false
    isSearching.value = text != ""
    return result
  }

  suspend fun deleteDevice(item: DeviceItem) {
    isProcessing.value = true
    try {
      deviceManager.batchDeleteDevice(arrayOf(item))
    } finally {
      isProcessing.value = false
    }
  }

  fun setBackend(mockBackend: Backend) {
    this.backend = mockBackend
  }

  fun setIoTConfigManager(mockIoTConfigManager: IoTConfigManager) {
    this.iotConfigManager = mockIoTConfigManager
  }

  /**
   * Results are sorted by name after filtering.
   */
  fun filterNvr(text: String): List<DeviceItem> {
    val filteredList = deviceManager.findNVRs().filter { it.name.contains(text, true) }
      .sortedBy { it.name }
    isSearchFail.value = if (filteredList.isEmpty()) true else false
    isSearching.value = text != ""

    return filteredList
  }

}
