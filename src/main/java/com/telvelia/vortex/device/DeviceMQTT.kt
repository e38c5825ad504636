/*
 * Keeps one AWS IoT MQTT session open for a device. It gets short-lived credentials from the
 * backend, connects with them, and builds a new session shortly before those credentials lapse or
 * one second after a failed attempt. connect and onRelease run on the main dispatcher and set
 * isDestroyed, which each scheduled reconnect checks before doing anything. The client's status
 * callback sets isConnected, which publish, subscribe and waitConnect depend on. Each release
 * disconnects the client and calls release on the ptz, relay and nvrWizard helpers.
 */
package com.telvelia.vortex.device

import android.util.Log
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.Gson
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.extension.marshall
import java.time.Instant
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.yield

class DeviceMQTT(val scope: String? = null) {

    companion object {
        const val TAG = "DeviceMQTT"
    }

    var clientId: String? = null
    lateinit var device: DeviceItem
    private var expires: Instant? = null
    var isConnected: Boolean = false
    private var isConnectionLost: Boolean = false
    var mqtt: AWSIotMqttManager? = null
    private var timer: Timer? = null
    private var backend = Backend()
    /**
     * Starts true, so a timer callback that fires before connect, or after onRelease, returns
     * without reconnecting.
     */
    private var isDestroyed = true
    val mGson = Gson()
    var ptz = PTZ(this)
    var relay = Relay(this)
    var nvrWizard = NVRWizard(this)

    fun connect(device: DeviceItem) {
        CoroutineScope(Dispatchers.Main).launch {
            isDestroyed = false
            this@DeviceMQTT.device = device
            internalConnect()
        }
    }

    fun onRelease() {
        CoroutineScope(Dispatchers.Main).launch {
            isDestroyed = true
            isConnected = false
            timer?.cancel()
            timer = null
            releaseMQTT()
        }
    }

    /**
     * Polls every 200 ms and has no timeout of its own, so it suspends until a Connected status
     * arrives or the calling coroutine is cancelled.
     */
    suspend fun waitConnect() {
        while (!isConnected) {
            yield()
            delay(200L)
        }
    }

    private suspend fun internalConnect() {
        try {
            Log.e(TAG, "device mqtt connect ...")
            val output = backend.grantDeviceControlToken(device.key2, scope)
            // The token request suspends, so onRelease may have run in the meantime; returning
            // here stops a client from being built after release.
            if (isDestroyed) return
            clientId = output.clientId
            val manager = AWSIotMqttManager(clientId, FlavorConfig.IOT_ENDPOINT)
            mqtt = manager
            manager.setReconnectRetryLimits(1, 1)
            manager.setMaxAutoReconnectAttempts(10)
            // Reconnect with a fresh token shortly before the current one expires
            expires = Instant.now().plusSeconds(840L)
            val timer = Timer()
            this.timer = timer
            // The task fires once and hops back to the main dispatcher before reading isDestroyed.
            // internalConnect then schedules the next timer, so refreshes repeat for as long as
            // the device stays connected.
            timer.schedule(Date.from(expires)) {
                CoroutineScope(Dispatchers.Main).launch {
                    Log.e(TAG, "time's up ")
                    if (isDestroyed) return@launch
                    releaseMQTT()
                    internalConnect()
                }
            }
            val provider = StaticCredentialsProvider(
                BasicSessionCredentials(
                    output.mqttCred.accessKeyId,
                    output.mqttCred.secretAccessKey,
                    output.mqttCred.sessionToken
                )
            )
            manager.resetReconnect()
            // Any status other than Connected sets isConnected to false, so publish and subscribe
            // start throwing until the client reports Connected again.
            manager.connect(provider) { status, throwable ->
                Log.e(TAG, "status: '$status', throwable: '$throwable'")
                isConnected = status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
                isConnectionLost = status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost
            }
        } catch (e: Exception) {
            // Any exception here, including a failed token grant, reaches this block. Because the
            // retry runs internalConnect again, failures keep retrying every second until
            // onRelease sets isDestroyed.
            Log.e(TAG, "connect fail. retry after 1 sec", e)
            val timer = Timer()
            this.timer = timer
            timer.schedule(1000L) {
                CoroutineScope(Dispatchers.Main).launch {
                    Log.e(TAG, "time's up ")
                    if (isDestroyed) return@launch
                    releaseMQTT()
                    internalConnect()
                }
            }
        }
    }

    /**
     * Runs before every token refresh and every retry, not only on onRelease, so the helpers are
     * released each time the session is rebuilt.
     */
    private fun releaseMQTT() {
        mqtt?.disconnect()
        mqtt = null
        isConnected = false
        isConnectionLost = true
        clientId = null
        ptz.release()
        relay.release()
        nvrWizard.release()
    }

    suspend fun publish(topic: String, payload: Any, qos: AWSIotMqttQos = AWSIotMqttQos.QOS0) {
        // Fails fast when no client exists or it is not connected. The caller must handle the
        // exception or wait with waitConnect first.
        val mqtt = mqtt ?: throw Exception("mqtt is null")
        if (!isConnected) throw Exception("mqtt not connected")
        val json = mGson.toJson(payload)
        suspendCoroutine<Unit> { continuation ->
            Log.e("TEST", "topic $topic\n    publish")
            // The delivery callback ignores the status it receives, so the coroutine resumes
            // whatever outcome the client reports.
            mqtt.publishString(json, topic, qos, { _, _ ->
                continuation.resume(Unit)
            }, null)
        }
    }

    // Publishes to a topic and waits for the reply on the response topic, or null after the timeout
    suspend inline fun <reified T> publish(
        topic: String,
        responseTopic: String,
        payload: Any,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS0,
        timeout: Long
    ): T? {
        // Subscribing before publishing means a reply that comes back quickly already has a
        // channel waiting for it.
        val channel = subscribe<T>(responseTopic)
        publish(topic, payload, qos)
        // Returns the first message decoded on the response topic, or null if none arrives within
        // timeout milliseconds.
        val response = select<T?> {
            channel.onReceive { it }
            onTimeout(timeout) { null }
        }
        return response
    }

    suspend inline fun <reified T> subscribe(
        topic: String,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS0,
        capacity: Int = Int.MAX_VALUE
    ): Channel<T> {
        val mqtt = mqtt ?: throw Exception("mqtt is null")
        if (!isConnected) throw Exception("mqtt not connected")
        // With the default Int.MAX_VALUE capacity the channel is unlimited, so trySend in the
        // message callback never drops a message because the buffer is full.
        val channel = Channel<T>(capacity)
        // Suspends until the subscription is acknowledged. A failure is resumed as an exception
        // that wraps the library's throwable.
        return suspendCoroutine { continuation ->
            mqtt.subscribeToTopic(topic, qos, object : AWSIotMqttSubscriptionStatusCallback {
                override fun onSuccess() {
                    continuation.resume(channel)
                }

                override fun onFailure(exception: Throwable?) {
                    continuation.resumeWithException(Exception(exception))
                }
            }, object : AWSIotMqttNewMessageCallback {
                override fun onMessageArrived(messageTopic: String?, data: ByteArray?) {
                    Log.e("TEST", "topic $topic\n    recv ${String(data!!)}")
                    // The raw bytes become a String and are turned into T with marshall; trySend
                    // does not suspend, which keeps the client's callback thread from blocking.
                    channel.trySend(String(data).marshall<T>())
                }
            })
        }
    }
}
