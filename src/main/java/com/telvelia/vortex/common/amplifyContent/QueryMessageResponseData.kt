/*
 * Holds one nullable QueryMessageOutput, so read queryMessage with a null check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryMessageOutput

data class QueryMessageResponseData(
    val queryMessage: QueryMessageOutput?
)
