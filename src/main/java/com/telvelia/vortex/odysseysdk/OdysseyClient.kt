/*
 * Turns the callback-based OdysseyInterface into suspend calls that open an HTTP or RTSP tunnel to
 * a device and return the tunnel's local port. A connect call stores its continuation, then
 * connectToDevice asks odyssey for the device's endpoints and picks the one for the requested
 * service. createDataChannel opens a channel for that endpoint, or reuses a recorded HTTP port.
 * handleResult then resumes and clears the matching continuation. The endpoints map is shared by
 * sendRequest and the close methods, and each service holds one pending continuation, which a
 * newer connect call replaces.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Context
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.Failure
import com.telvelia.vortex.common.Success
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.debug.Benchmark
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class OdysseyClient @JvmOverloads constructor(private val odyssey: OdysseyInterface = Odyssey) {
    /**
     * Pending connectWithHttp caller; handleResult resumes it and then sets it to null, so any
     * later "http" result finds nothing to resume.
     */
    private var openHttpContinuation: CancellableContinuation<Int>? = null
    private var openRtspContinuation: CancellableContinuation<Int>? = null
    /**
     * Service name to local port of its open data channel; set only on a successful
     * createDataChannelOf and removed by the close methods and by connectWithRtsp.
     */
    private var endpoints = mutableMapOf<String, Int>()

    /**
     * statusChangeBlock is passed to odyssey.connectTo unchanged; the result always ends in
     * handleResult under the same service name.
     */
    private fun connectToDevice(
        context: Context,
        item: DeviceItem,
        service: String,
        statusChangeBlock: ((Int) -> Unit)? = null
    ) {
        if (service == "rtsp") {
            Benchmark.begin(item.mac, item.derivant, "webRTC")
        }
        odyssey.connectTo(
            context,
            item,
            {
                when (it) {
                    is Success -> {
                        if (service == "rtsp") {
                            Benchmark.end(item.mac, item.derivant, "webRTC")
                        }
                        // Takes the first endpoint whose service equals the requested one; with no
                        // match the waiting call fails instead of hanging.
                        val point = it.value!!.find {
                            it.service == service
                        }
                        point?.let {
                            createDataChannel(item.key, point)
                        } ?: handleResult(
                            OdysseyClientFailed(Odyssey.Failure()),
                            service
                        )
                    }
                    is Failure -> {
                        // The failure reason is cast to Exception so it can be passed to
                        // resumeWithException.
                        handleResult(OdysseyClientFailed(it.reason as Exception), service)
                    }
                }
            }, statusChangeBlock)
    }

    /**
     * Suspends until handleResult resumes with the tunnel port or throws the failure reason.
     */
    open suspend fun connectWithHttp(context: Context, item: DeviceItem): Int {
        return suspendCancellableCoroutine {
            openHttpContinuation = it
            connectToDevice(context, item, "http")
        }
    }

    open suspend fun connectWithRtsp(
        context: Context,
        item: DeviceItem,
        statusChangeBlock: ((Int) -> Unit)?
    ): Int {
        // An existing RTSP channel is closed and forgotten first, so every RTSP connect gets a
        // fresh channel, whereas HTTP reuses its port.
        return suspendCancellableCoroutine { cancellableContinuation ->
            endpoints.keys.find {
                it == "rtsp"
            }?.let {
                odyssey.closeDataChannel(item.key, endpoints[it]!!)
                endpoints.remove(it)
            }
            openRtspContinuation = cancellableContinuation
            connectToDevice(context, item, "rtsp", statusChangeBlock)
        }
    }

    private fun createDataChannel(key: DevicePrimaryKey, endpoint: NotificationEndpoint) {
        val service = endpoint.service ?: return
        // If an HTTP port is already recorded, the caller resumes with it at once and no second
        // channel is created.
        if (service == "http") {
            endpoints.keys.find {
                it == "http"
            }?.let {
                val port = endpoints[it]!!
                handleResult(OdysseyClientSuccess(port), service)
                return
            }
        }
        odyssey.createDataChannelOf(key, endpoint) {
            when (it) {
                is Success -> {
                    // The port is recorded before resuming, so sendRequest and the close methods
                    // can find it as soon as the caller continues.
                    endpoints[service] = it.value!!
                    handleResult(OdysseyClientSuccess(it.value!!), service)
                }
                is Failure -> {
                    handleResult(OdysseyClientFailed(Odyssey.Failure()), service)
                }
            }
        }
    }

    /**
     * Routes by service name, for example an "http" success with port 5000 resumes connectWithHttp
     * with 5000; other service names are ignored.
     */
    private fun handleResult(result: OdysseyClientStatus, service: String) {
        if (service == "http") {
            if (result is OdysseyClientSuccess) {
                openHttpContinuation?.resume(result.port)
            } else if (result is OdysseyClientFailed) {
                openHttpContinuation?.resumeWithException(result.reason)
            }
            openHttpContinuation = null
        } else if (service == "rtsp") {
            if (result is OdysseyClientSuccess) {
                openRtspContinuation?.resume(result.port)
            } else if (result is OdysseyClientFailed) {
                openRtspContinuation?.resumeWithException(result.reason)
            }
            openRtspContinuation = null
        }
    }

    open fun closeHttpTunnel(deviceKey: DevicePrimaryKey) {
        // Cancels a connect still in progress before closing the channel recorded under "http".
        openHttpContinuation?.cancel()
        openHttpContinuation = null
        endpoints.keys.find {
            it == "http"
        }?.let {
            odyssey.closeDataChannel(deviceKey, endpoints[it]!!)
            endpoints.remove(it)
        }
    }

    /**
     * Sends an HTTP request to the device through the tunnel that connectWithHttp opened; the
     * tunnel's local port stands on this machine's loopback.
     */
    open fun sendRequest(item: DeviceItem, path: String, method: HTTPMethod, json: String?): Response {
        // Fails unless a successful connectWithHttp has recorded a port that closeHttpTunnel has
        // not yet removed.
        val port = endpoints["http"] ?: throw Odyssey.Failure()
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("http://127.0.0.1:$port/${path.removePrefix("/")}")
            .method(method.name, if (method == HTTPMethod.POST) body ?: "".toRequestBody() else null)
            .build()
        // Blocks the calling thread on a new OkHttpClient; the caller owns the returned Response
        // and must close it.
        return OkHttpClient().newCall(request).execute()
    }

    open fun closeRtspTunnel(deviceKey: DevicePrimaryKey) {
        // Same steps as closeHttpTunnel, applied to the "rtsp" continuation and port.
        openRtspContinuation?.cancel()
        openRtspContinuation = null
        endpoints.keys.find {
            it == "rtsp"
        }?.let {
            odyssey.closeDataChannel(deviceKey, endpoints[it]!!)
            endpoints.remove(it)
        }
    }
}
