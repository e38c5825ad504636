/*
 * Data holder that wraps a list of generated Webhook models.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.Webhook

data class WebhooksResponseData(val webhooks: List<Webhook>)
