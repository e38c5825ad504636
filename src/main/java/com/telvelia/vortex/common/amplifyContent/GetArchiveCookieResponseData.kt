/*
 * Holds one GetArchiveCookieOutput under getArchiveCookie; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetArchiveCookieOutput

data class GetArchiveCookieResponseData(
    val getArchiveCookie: GetArchiveCookieOutput?
)
