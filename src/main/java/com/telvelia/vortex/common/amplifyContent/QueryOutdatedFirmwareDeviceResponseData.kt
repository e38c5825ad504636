/*
 * Holds the outdated-firmware device query result as a mutable ArrayList of DeviceInfo entries.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceInfo

data class QueryOutdatedFirmwareDeviceResponseData(
    val queryOutdatedFirmwareDevice: ArrayList<DeviceInfo>
)
