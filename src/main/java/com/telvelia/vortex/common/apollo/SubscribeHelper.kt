/*
 * Runs one GraphQL subscription over a websocket and passes each non-null data payload to a
 * callback. Call init first to set the request, then subscribe. Subscribe gets a Cognito ID token,
 * builds an Apollo client whose graphql-ws connection payload carries it as a bearer token, and
 * starts collecting on a coroutine. On reconnect, a new token is fetched into that payload. Cancel
 * stops the job and closes the client.
 */
package com.telvelia.vortex.common.apollo

import android.util.Log
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.amplifyContent.AmplifyWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.pow

open class SubscribeHelper<T : Subscription.Data> {
    private val amplify = AmplifyWrapper()
    private lateinit var request: Subscription<T>
    private var apollo: ApolloClient? = null
    private var job: Job? = null
    private var valueChangedCallback: ((T) -> Unit)? = null
    var subscribed = false
    private val Tag = "SubscribeHelper"

    /**
     * Returns the user pool ID token, not the access token, and rethrows any token error so
     * callers see the auth failure.
     */
    private suspend fun fetchAccessToken(): String {
        val token = (amplify.fetchAuthSession() as AWSCognitoAuthSession).userPoolTokens
        if (token.error != null) {
            throw (token.error!!)
        }
        return token.value!!.idToken
    }

    open suspend fun subscribe(valueChangedCallback: (T) -> Unit) {
        // Stored before the subscribed check, so a repeat call only swaps the callback that the
        // running collector reads.
        this.valueChangedCallback = valueChangedCallback
        if (subscribed) {
            return
        }

        val accessToken = fetchAccessToken()
        val protocol = GraphQLWsProtocol.Factory(connectionPayload = {
            mapOf("authorization" to "Bearer $accessToken")
        })
        apollo = ApolloClient.Builder()
            .serverUrl("${FlavorConfig.VORTEX_BACKEND}/graphql")
            .webSocketServerUrl("${FlavorConfig.SUBSCRIBE_WEBSOCKET}/graphql")
            .wsProtocol(protocol)
            .webSocketReopenWhen { t, attempt ->
                // exponential backoff before reconnecting with a fresh token
                delay(10 * 2.0.pow(attempt.toDouble()).toLong())
                // The wait above is 10·2^attempt ms, so attempts 0, 1 and 2 wait 10, 20 and 40 ms.
                Log.e(Tag, "websocket err: $t / $attempt")

                // Each branch returns true, asking Apollo to reopen. The next handshake uses the
                // replaced payload.
                try {
                    val accessToken = fetchAccessToken()
                    if (accessToken.isEmpty()) {
                        Log.i(Tag, "fetchAccessToken failed, accessToken is empty")
                        return@webSocketReopenWhen true
                    }
                    protocol.connectionPayload {
                        mapOf("authorization" to "Bearer $accessToken")
                    }
                    true
                } catch (t: AuthException.SessionExpiredException) {
                    Log.e(Tag, "fetchAccessToken failed, session expired")
                    // Session expiry tears down the job and client.
                    cancel()
                    true
                } catch (t: Exception) {
                    Log.e(Tag, "fetchAccessToken err: $t")
                    true
                }
            }
            .build()
        // Collection runs on the main dispatcher, so the callback runs on the main thread.
        job = CoroutineScope(Dispatchers.Main).launch {
            apollo?.subscription(request)?.toFlow()?.collect {
                it.data?.let {
                    this@SubscribeHelper.valueChangedCallback?.invoke(it)
                }
            }
        }

        // If fetchAccessToken throws above, this line is never reached and the flag stays false.
        subscribed = true
    }

    open fun cancel() {
        subscribed = false
        job?.cancel()
        apollo?.close()
    }

    /**
     * Must precede subscribe, because request is lateinit and is read when collection starts.
     */
    open fun init(request: Subscription<T>) {
        this.request = request
    }
}
