/*
 * Holds one nullable GrantTokenOutput in the field named grantDeviceToken, null-checked by
 * callers.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GrantTokenOutput

data class GrantTokenResponseData(
    val grantDeviceToken: GrantTokenOutput?,
)
