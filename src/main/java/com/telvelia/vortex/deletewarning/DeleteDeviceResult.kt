/*
 * Carries the outcome of the DeleteDevice contract: whether deletion was cancelled, and the device
 * key.
 */
package com.telvelia.vortex.deletewarning

import com.telvelia.vortex.DevicePrimaryKey2

data class DeleteDeviceResult(
    val cancel: Boolean,
    val devicePK: DevicePrimaryKey2,
)
