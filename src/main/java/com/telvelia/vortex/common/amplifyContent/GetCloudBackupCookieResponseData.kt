/*
 * Holds one nullable GetCloudBackupCookieOutput in getCloudBackupCookie, so callers must handle
 * null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetCloudBackupCookieOutput

data class GetCloudBackupCookieResponseData(
    val getCloudBackupCookie: GetCloudBackupCookieOutput?,
)
