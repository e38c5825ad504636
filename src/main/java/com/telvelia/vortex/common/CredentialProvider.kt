/*
 * Serves two kinds of credentials from a companion object. Device tokens go to one
 * CredentialHelper per device key, so each device keeps its own cache and fetch queue. A single
 * face profile token is cached here and fetched again, synchronously, from the deep search manager
 * once it expires. Sign-out drops every helper and the cached face token, so later requests fetch
 * anew.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.Credential
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.deepsearch.DeepSearchManager
import kotlinx.coroutines.runBlocking
import java.time.Instant
import kotlin.coroutines.EmptyCoroutineContext

open class CredentialProvider {

    // A companion object to implement the function
    companion object: BaseCredentialProvider(), BaseManager {

        // Private

        private val credentialHelpers = mutableMapOf<DevicePrimaryKey2, CredentialHelper>()

        // Rule#1 - For auth token

        override fun fetchDeviceToken(devicePK: DevicePrimaryKey2, callback: Callback) {
            // A helper is created only on the first request for a key and then reused, so its
            // cache and pending callbacks survive across calls.
            if (credentialHelpers.containsKey(devicePK).not()) {
                credentialHelpers[devicePK] = CredentialHelper(devicePK)
            }

            credentialHelpers[devicePK]?.let {
                it.fetchDeviceToken(callback)
            }
        }

        // Rule#2 - For face profile token

        private var faceProfileCredential: CredentialItem? = null

        internal val deepSearchManager: DeepSearchManager
            get() = DeepSearchManager.shared()

        override fun fetchFaceProfileToken(): Credential {
            // The cached face token is reused while its expiry, 50 minutes after it was stored, is
            // still in the future.
            if (faceProfileCredential != null && faceProfileCredential!!.expiredDateTime.isAfter(Instant.now())) {
                return faceProfileCredential!!.credential
            }

            // runBlocking holds the calling thread until the grant returns, and any exception from
            // the grant reaches the caller uncaught.
            val newCredential = runBlocking(EmptyCoroutineContext) {
                deepSearchManager.faceProfileGrant()
            }
            faceProfileCredential = CredentialItem(newCredential)

            return faceProfileCredential!!.credential
        }

        // BaseManager

        override fun onSignIn(userID: String) {

        }

        override fun onSignOut() {
            credentialHelpers.clear()
            faceProfileCredential = null
        }

        override fun onRestart() {

        }
    }
}
