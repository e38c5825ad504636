/*
 * Holds one nullable GetNvrRelayInfoOutput in getNvrRelayInfo, which callers must null-check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetNvrRelayInfoOutput

data class GetNvrRelayInfoResponseData(
    val getNvrRelayInfo: GetNvrRelayInfoOutput?,
)
