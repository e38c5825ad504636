/*
 * Wraps one nullable QueryAccessControlMessageOutput; null is allowed but must be passed
 * explicitly.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryAccessControlMessageOutput

data class AccessControlMessagesResponseData(
    val accessControlMessages:QueryAccessControlMessageOutput?
)
