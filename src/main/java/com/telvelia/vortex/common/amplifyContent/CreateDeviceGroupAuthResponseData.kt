/*
 * Wraps a response's createDeviceGroup field as a nullable DeviceGroup.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceGroup

data class CreateDeviceGroupAuthResponseData(val createDeviceGroup: DeviceGroup?)
