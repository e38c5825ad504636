/*
 * Holds the SSO provider query output, which is nullable, so callers must handle a missing result.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QuerySSOProviderOutput

data class QuerySSOProviderResponseData(
    val querySSOProvider: QuerySSOProviderOutput?
)
