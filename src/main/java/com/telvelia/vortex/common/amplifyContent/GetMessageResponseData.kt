/*
 * Holds one nullable MessageItem in getMessage, which callers must null-check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.MessageItem

data class GetMessageResponseData(
    val getMessage: MessageItem?,
)
