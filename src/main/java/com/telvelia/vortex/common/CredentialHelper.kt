/*
 * Caches one device's temporary credential and fetches a new one from the backend only when the
 * cached one is missing or expired. A valid cache answers fetchDeviceToken at once. Otherwise the
 * callback joins a queue, and only the caller that finds the queue empty starts a fetch, so
 * overlapping requests share one backend call. When the fetch ends, successfully or not, all
 * queued callbacks get the new credential or null.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.Credential
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.amplifyContent.Backend
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Instant

/**
 * Receives a device's temporary credential, or null when it could not be fetched.
 */
typealias Callback = (iamToken: Credential?) -> Unit

// CredentialHelper

class CredentialHelper(val key: DevicePrimaryKey2) {

    // Private

    var credential: CredentialItem? = null

    /**
     * False when no credential is cached, and true only while its expiry is still later than the
     * current time.
     */
    private val isCredentialValid: Boolean
        get() {
            credential?.expiredDateTime?.let {
                return it.isAfter(Instant.now())
            } ?: kotlin.run {
                return false
            }
        }

    private val callbacks = CallbackQueue()

    private fun fetch() {
        // Clearing first means a failed fetch leaves null here, so the callbacks get null instead
        // of a stale credential.
        credential = null

        val coroutineScope = CoroutineScope(mainDispatcher)
        coroutineScope.launch {
            try {
                val result = backend.fetchCredential(arrayOf(key))
                credential = result
            } catch (e: Exception) {
                // do nothing
            }

            val newCredential = credential?.credential
            // Draining the queue empties it, so the next request after this point starts a fresh
            // fetch instead of waiting forever.
            callbacks.dequeueAll().forEach {
                it(newCredential)
            }
        }
    }

    // Internal - testable

    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private var backend = Backend()

    /**
     * The dispatcher is read only when a fetch launches, so set it before the first request.
     */
    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        mainDispatcher = dispatcher
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    // Public

    fun fetchDeviceToken(callback: Callback) {
        if (isCredentialValid) {
            callback(credential!!.credential)
        } else {
            // A non-empty queue means a fetch is already running and will deliver to this callback
            // as well.
            val isRunning = callbacks.isEmpty().not()
            callbacks.enqueue(callback)

            if (!isRunning) {
                fetch()
            }
        }
    }

}
