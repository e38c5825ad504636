/*
 * Asks a device to enable a relay proxy over MQTT and waits for its answer. enableProxy builds a
 * request from the relay info, subscribes to a client-specific reply topic, publishes to the
 * thing's proxy topic, and then waits on a channel fed by the message callback. Publishing happens
 * only after the subscription is acknowledged, so a quick reply is not missed.
 */
package com.telvelia.vortex.device

import android.util.Log
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.amplifyframework.datastore.generated.model.GetNvrRelayInfoOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets

class Relay(private val deviceMQTT: DeviceMQTT) {
    companion object {
        const val Scope = "RelayProxy"
    }
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun enableProxy(output: GetNvrRelayInfoOutput): EnableProxyRes {
        // The reply topic includes both the client id and the thing name, while the request topic
        // uses only the thing name.
        val topicSub = "vsaas/clients/${deviceMQTT.clientId}/thingctrl/${deviceMQTT.device.thingName}/proxy"
        val topicPub = "vsaas/things/${deviceMQTT.device.thingName}/proxy"
        val req = EnableProxy(
            deviceMQTT.clientId!!,
            output.proxyServerAddress,
            output.proxyDomain,
            output.traceId
        )
        val qos = AWSIotMqttQos.QOS0
        val mqtt = deviceMQTT.mqtt ?: throw Exception("mqtt is null")
        // Both checks throw before any subscription is made, so a missing client or a lost
        // connection fails fast.
        if(!deviceMQTT.isConnected) throw Exception("mqtt not connected")
        // Unlimited capacity means trySend from the MQTT callback never drops a reply; extra
        // replies queue, but only the first is read.
        val stateChannel = Channel<EnableProxyRes>(Channel.UNLIMITED)
        // Resumes with the response channel once the subscription is acknowledged
        val responseChannel = suspendCoroutine<Channel<EnableProxyRes>> { continuation ->
            mqtt.subscribeToTopic(topicSub, qos, object : AWSIotMqttSubscriptionStatusCallback {
                override fun onSuccess() {
                    continuation.resume(stateChannel)
                }

                override fun onFailure(exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            }, object: AWSIotMqttNewMessageCallback {
                override fun onMessageArrived(topic: String?, data: ByteArray?) {
                    val message = data!!.toString(Charsets.UTF_8)
                    Log.e("TEST", "topic ${topicSub}\n    recv " + data.toString(Charsets.UTF_8))
                    val token = object : TypeToken<EnableProxyRes>() {}
                    val type = token.type
                    // Each payload is decoded as UTF-8 JSON into EnableProxyRes before it is
                    // queued.
                    val res: EnableProxyRes = Gson().fromJson(message, type)
                    stateChannel.trySend(res)
                }
            })
        }
        //AWS_CALLBACK  发送 request
        deviceMQTT.publish(topicPub, req, qos)
        //AWS_CALLBACK 等待 response /vsaas/clients/${clientId}/thingctrl/{thing_name}/proxy
        return select<EnableProxyRes?> {
            responseChannel.onReceive { it }
            // After 10 * 1000 = 10000 ms without a reply, select yields null and the elvis
            // operator throws a timeout exception.
            onTimeout(10 * 1000L) { null }
        } ?: throw Exception("timeout")
    }


    fun release() {

    }
}
