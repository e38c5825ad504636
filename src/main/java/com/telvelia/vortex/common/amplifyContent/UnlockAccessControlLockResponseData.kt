/*
 * Holds the access control lock unlock output; the property is declared non-null, unlike several
 * siblings.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.UnlockAccessControlLockOutput

data class UnlockAccessControlLockResponseData(
    val unlockAccessControlLock: UnlockAccessControlLockOutput
)
