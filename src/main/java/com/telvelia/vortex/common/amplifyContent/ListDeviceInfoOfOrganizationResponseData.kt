/*
 * Holds a nullable, paged ListResponse of DeviceInfo under listDeviceInfoOfOrganization, so
 * callers must handle null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceInfo

data class ListDeviceInfoOfOrganizationResponseData(
    val listDeviceInfoOfOrganization: ListResponse<DeviceInfo>?
)
