/*
 * Holds one DeviceInfo under createDevice; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceInfo

data class CreateDeviceResponseData(
    val createDevice: DeviceInfo?
)
