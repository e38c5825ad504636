/*
 * Holds one DeviceGroup under deleteDeviceGroup; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceGroup

data class DeleteDeviceGroupAuthResponseData(
    val deleteDeviceGroup: DeviceGroup?
)
