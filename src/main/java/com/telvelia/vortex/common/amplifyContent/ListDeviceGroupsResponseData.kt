/*
 * Holds a nullable ListResponse of DeviceGroup items in listDeviceGroups.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceGroup

data class ListDeviceGroupsResponseData(
    val listDeviceGroups: ListResponse<DeviceGroup>?,
)
