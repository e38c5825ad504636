/*
 * Holds one nullable QueryArchiveOutputV2, so read queryArchiveV2 with a null check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryArchiveOutputV2

data class QueryArchiveResponseData(
    val queryArchiveV2: QueryArchiveOutputV2?
)
