/*
 * Finds the device for a search record through the shared DeviceManager. Both overloads build the
 * same key from mac.
 */
package com.telvelia.vortex.deepsearch.model

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.deepsearch.schema.DeepSearchData
import com.telvelia.vortex.deepsearch.schema.ResearchData

internal fun getDevice(data: DeepSearchData): DeviceItem? {
	// A mac with "_" is split and its first two parts become the key, e.g. "AA_2" gives
	// ("AA","2"). Otherwise the second part is "none".
	return if (data.mac.contains("_")) {
		//get key
		val list = data.mac.split("_")
		DeviceManager.shared().findDeviceByKey(DevicePrimaryKey(list[0], list[1]))
	} else {
		DeviceManager.shared().findDeviceByKey(DevicePrimaryKey(data.mac, "none"))
	}
}

internal fun getDevice(data: ResearchData): DeviceItem? {
	return if (data.mac.contains("_")) {
		//get key
		val list = data.mac.split("_")
		DeviceManager.shared().findDeviceByKey(DevicePrimaryKey(list[0], list[1]))
	} else {
		DeviceManager.shared().findDeviceByKey(DevicePrimaryKey(data.mac, "none"))
	}
}
