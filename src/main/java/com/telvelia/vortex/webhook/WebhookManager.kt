/*
 * Holds one shared WebhookManager per process and lists the current organization's webhooks
 * through the backend. newInstance or replaceInstance must run before shared(), and again after
 * resetInstance. The sign-in, sign-out and restart hooks do nothing.
 */
package com.telvelia.vortex.webhook

import androidx.compose.runtime.internal.StabilityInferred
import com.amplifyframework.datastore.generated.model.Webhook
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend

@StabilityInferred(parameters = 0)
open class WebhookManager : BaseManager {

    companion object {
        private var _shared: WebhookManager? = null
        /**
         * Throws a NullPointerException if no instance is installed.
         */
        fun shared(): WebhookManager { return _shared!! }
        fun newInstance(): WebhookManager {
            _shared = WebhookManager()
            return _shared!!
        }
        fun resetInstance() { _shared = null }
        fun replaceInstance(mock: WebhookManager) { _shared = mock }
    }

    /**
     * Captured once at construction; a backend placed in OrganizationInfo later is not seen by an
     * existing instance.
     */
    private var backend: Backend = OrganizationInfo.backend

    override fun onSignIn(userID: String) {}
    override fun onSignOut() {}
    override fun onRestart() {}

    open suspend fun listWebhook(): List<Webhook> {
        val organizationId = OrganizationInfo.organizationId
        return backend.listWebhook(organizationId)
    }
}
