/*
 * Holds one nullable QueryDeviceOutput in getDeviceInfo, which callers must null-check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryDeviceOutput

data class GetDeviceInfoResponseData(
    val getDeviceInfo: QueryDeviceOutput?,
)
