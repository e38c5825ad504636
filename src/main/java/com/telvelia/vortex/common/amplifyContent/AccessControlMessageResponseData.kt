/*
 * Wraps a single nullable AccessControlWebhookEvent, with no default value in the constructor.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent

data class AccessControlMessageResponseData(
    val accessControlMessage:AccessControlWebhookEvent?
)
