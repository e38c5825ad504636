/*
 * Holds the user MFA query output; unlike several sibling responses, the property is declared
 * non-null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryUserMFAOutput

data class QueryUserMFAResponseData(
    val queryUserMFA: QueryUserMFAOutput
)
