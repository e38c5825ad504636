/*
 * Holds one non-null LockAccessControlLockOutput as the lockAccessControlLock property, so no null
 * check is needed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.LockAccessControlLockOutput

data class LockAccessControlLockResponseData(
    val lockAccessControlLock: LockAccessControlLockOutput
)
