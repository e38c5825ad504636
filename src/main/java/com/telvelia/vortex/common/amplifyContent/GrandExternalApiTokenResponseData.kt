/*
 * Holds one nullable GrantExternalServiceAPITokenOutput in grantExternalServiceAPIToken, which
 * callers must null-check before use.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GrantExternalServiceAPITokenOutput

data class GrandExternalApiTokenResponseData(
    val grantExternalServiceAPIToken: GrantExternalServiceAPITokenOutput?
)
