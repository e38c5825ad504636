/*
 * Wraps one nullable GetAccessControlLocksOutput; copy and equality work on that field alone.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetAccessControlLocksOutput

data class AccessControlLocksResponseData(
    val accessControlLocks:GetAccessControlLocksOutput?
)
