/*
 * Holds one nullable QueryFirmwareVersionOutput in queryFirmwareVersion, which callers must
 * null-check before use.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryFirmwareVersionOutput

data class GetFirmwareVersionResponseData(
    val queryFirmwareVersion: QueryFirmwareVersionOutput?,
)
