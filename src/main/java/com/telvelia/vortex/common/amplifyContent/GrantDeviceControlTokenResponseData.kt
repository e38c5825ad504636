/*
 * Holds one nullable GrantDeviceControlTokenOutput in grantDeviceControlToken, which callers must
 * null-check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GrantDeviceControlTokenOutput

data class GrantDeviceControlTokenResponseData(
    val grantDeviceControlToken: GrantDeviceControlTokenOutput?,
)
