/*
 * Wraps one nullable QueryAccessControlBindingOutput, which callers must pass explicitly, even as
 * null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryAccessControlBindingOutput

data class AccessControlBindingResponseData(
    val accessControlBinding: QueryAccessControlBindingOutput?
)
