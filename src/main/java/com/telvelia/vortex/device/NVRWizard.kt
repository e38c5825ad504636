/*
 * Drives a device setup wizard over MQTT with the AWS IoT client. Each request method builds a
 * reply topic from the client id and thing name, subscribes to it, and suspends until the broker
 * acknowledges the subscription. It then publishes the request and waits at most 10 seconds for
 * the first reply that Gson decodes from UTF-8 JSON into a channel. All request methods share one
 * request counter. setPassword and setVolume turn known error texts into typed exceptions, while
 * subscribeStatus returns a conflated channel of pushed status updates instead of sending a
 * request.
 */
package com.telvelia.vortex.device

import android.util.Log
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.common.extension.hasValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets

class NVRWizard(
    private val deviceMQTT: DeviceMQTT
) {

    /**
     * Postfix increment means the first request carries id "0" and the next "1"; every request
     * method draws from this one counter.
     */
    private var requestID = 0
    companion object {
        const val Scope = "SystemSetup"
    }

    fun release() {
    }

    /**
     * Hands the channel back through the continuation once the subscription is acknowledged, or
     * the failure when it is refused.
     */
    private fun <T> subscribeCallback(continuation: Continuation<Channel<T>>, channel: Channel<T>) =
        object : AWSIotMqttSubscriptionStatusCallback {
            override fun onSuccess() {
                continuation.resume(channel)
            }

            // Resuming with the exception makes the suspended subscribe step throw this failure
            // out of the calling method, so nothing is published.
            override fun onFailure(exception: Throwable) {
                continuation.resumeWithException(exception)
            }
        }

    /**
     * Sends the new password and returns the device's reply, or throws when the reply carries an
     * error text.
     */
    @Throws(PasswordAlreadySet::class, WizardAlreadyFinished::class)
    suspend fun setPassword(password: String): WizardResponse {
        // With clientId "c1" and thingName "t1", replies arrive on
        // "vsaas/clients/c1/thingctrl/t1/system/setpassword" and the request goes to
        // "vsaas/things/t1/ctrl/system/setpassword".
        val responseTopic = "vsaas/clients/${deviceMQTT.clientId}/thingctrl/${deviceMQTT.device.thingName}/system/setpassword"
        val requestTopic = "vsaas/things/${deviceMQTT.device.thingName}/ctrl/system/setpassword"

        // The !! throws before the connection checks below if the client id is null.
        val req = SetNVRPassword(
            deviceMQTT.clientId!!, (requestID++).toString(), password
        )
        val qos = AWSIotMqttQos.QOS1
        val mqtt = deviceMQTT.mqtt ?: throw Exception("mqtt is null")
        if (!deviceMQTT.isConnected) throw Exception("mqtt not connected")

        // An unlimited buffer lets trySend from the MQTT callback always succeed; extra replies
        // stay queued, but only the first is read.
        val channel = Channel<WizardResponse>(Channel.UNLIMITED)
        // Resolves to the same channel once the subscription is acknowledged; the message lambda
        // may start filling it before then.
        val channelReceiver = suspendCoroutine<Channel<WizardResponse>> { continuation ->
            mqtt.subscribeToTopic(
                responseTopic,
                qos,
                subscribeCallback(continuation, channel),
            ) { _, data ->
                Log.e("TEST", "topic $responseTopic\n    recv ${String(data, Charsets.UTF_8)}")
                // A payload Gson cannot parse throws inside the callback, so nothing reaches the
                // channel and the call ends in the timeout.
                val resp = Gson().fromJson<WizardResponse>(
                    String(data, Charsets.UTF_8),
                    object : TypeToken<WizardResponse>() {}.type
                )
                channel.trySend(resp)
            }
        }

        // Publishing only after the subscription is confirmed keeps a fast reply from arriving
        // before anyone listens for it.
        deviceMQTT.publish(requestTopic, req, qos)

        val timeoutMs = 10000L
        // Takes whichever comes first, a reply or the 10,000 ms timeout; the timeout yields null,
        // which becomes Exception("timeout").
        val returnVal = select<WizardResponse?> {
            channelReceiver.onReceive {
                it
            }

            onTimeout(timeoutMs) {
                null
            }
        } ?: throw Exception("timeout")

        // For example, errorMessage "password already set" throws PasswordAlreadySet. Any other
        // text becomes a plain Exception carrying that text.
        if (hasValue(returnVal.errorMessage)){
            when(returnVal.errorMessage){
                "wizard already finished" -> throw WizardAlreadyFinished()
                "password already set" -> throw PasswordAlreadySet()
                "set password failed" -> throw Exception("set password failed")
                else -> throw Exception(returnVal.errorMessage)
            }
        }

        return returnVal
    }

    /**
     * Asks the device to set up its volume through the same subscribe, publish and wait sequence,
     * using the setvolume topics.
     */
    @Throws(PasswordNotSet::class, SetVolumeProgressing::class, WizardAlreadyFinished::class)
    suspend fun setVolume(): WizardResponse {
        val responseTopic = "vsaas/clients/${deviceMQTT.clientId}/thingctrl/${deviceMQTT.device.thingName}/system/setvolume"
        val requestTopic = "vsaas/things/${deviceMQTT.device.thingName}/ctrl/system/setvolume"

        val req = SetNVRPassword(
            deviceMQTT.clientId!!, (requestID++).toString(), "password"
        )
        val qos = AWSIotMqttQos.QOS1
        val mqtt = deviceMQTT.mqtt ?: throw Exception("mqtt is null")
        if (!deviceMQTT.isConnected) throw Exception("mqtt not connected")

        val channel = Channel<WizardResponse>(Channel.UNLIMITED)
        val channelReceiver = suspendCoroutine<Channel<WizardResponse>> { continuation ->
            mqtt.subscribeToTopic(
                responseTopic,
                qos,
                subscribeCallback(continuation, channel),
            ) { _, data ->
                Log.e("TEST", "topic $responseTopic\n    recv ${String(data, Charsets.UTF_8)}")
                val resp = Gson().fromJson<WizardResponse>(
                    String(data, Charsets.UTF_8),
                    object : TypeToken<WizardResponse>() {}.type
                )
                channel.trySend(resp)
            }
        }

        deviceMQTT.publish(requestTopic, req, qos)

        val timeoutMs = 10000L
        val returnVal = select<WizardResponse?> {
            channelReceiver.onReceive {
                it
            }

            onTimeout(timeoutMs) {
                null
            }
        } ?: throw Exception("timeout")

        if (hasValue(returnVal.errorMessage)){

            // This mapping differs from setPassword's: "password not set" and "set volume
            // progressing" get their own exception types.
            when(returnVal.errorMessage){
                "wizard already finished" -> throw WizardAlreadyFinished()
                "password not set" -> throw PasswordNotSet()
                "set volume progressing" -> throw SetVolumeProgressing()
                else -> throw Exception(returnVal.errorMessage)
            }
        }

        return returnVal
    }

    /**
     * Requests the wizard's current status; unlike the setters, the reply is returned without
     * checking any error text.
     */
    suspend fun getStatus(): GetWizardStatusRes {
        val responseTopic = "vsaas/clients/${deviceMQTT.clientId}/thingctrl/${deviceMQTT.device.thingName}/system/getstatus"
        val requestTopic = "vsaas/things/${deviceMQTT.device.thingName}/ctrl/system/getstatus"
        // The request carries only the client id and the next request id.
        val req = WizardRequest(
            deviceMQTT.clientId!!, (requestID++).toString()
        )
        val qos = AWSIotMqttQos.QOS1
        val mqtt = deviceMQTT.mqtt ?: throw Exception("mqtt is null")
        if (!deviceMQTT.isConnected) throw Exception("mqtt not connected")

        val channel = Channel<GetWizardStatusRes>(Channel.UNLIMITED)
        val channelReceiver =
            suspendCoroutine<Channel<GetWizardStatusRes>> { continuation ->
                mqtt.subscribeToTopic(
                    responseTopic,
                    qos,
                    subscribeCallback(continuation, channel),
                ) { _, data ->
                    Log.e("TEST", "topic $responseTopic\n    recv ${String(data, Charsets.UTF_8)}")
                    val resp = Gson().fromJson<GetWizardStatusRes>(
                        String(data, Charsets.UTF_8),
                        object : TypeToken<GetWizardStatusRes>() {}.type
                    )
                    channel.trySend(resp)
                }
            }

        deviceMQTT.publish(requestTopic, req, qos)

        val timeoutMs = 10000L
        return select<GetWizardStatusRes?> {
            channelReceiver.onReceive {
                it
            }

            onTimeout(timeoutMs) {
                null
            }
        } ?: throw Exception("timeout")
    }

    /**
     * Listens for status updates the device pushes on its own topic; no request is published, and
     * the topic does not include the client id.
     */
    @Throws(Exception::class)
    suspend fun subscribeStatus(): Channel<StatusSubRes> {
        val topic = "vsaas/things/${deviceMQTT.device.thingName}/system/status"
        val qos = AWSIotMqttQos.QOS1
        val mqtt = deviceMQTT.mqtt ?: throw Exception("mqtt is null")
        if (!deviceMQTT.isConnected) throw Exception("mqtt not connected")

        // Conflated storage keeps only the newest unread status, so trySend never fails and a slow
        // reader skips older updates.
        val channel = Channel<StatusSubRes>(Channel.CONFLATED)
        // Returns the channel only after the broker acknowledges the subscription; the caller
        // reads updates from it.
        return suspendCoroutine<Channel<StatusSubRes>> { continuation ->
            mqtt.subscribeToTopic(
                topic,
                qos,
                subscribeCallback(continuation, channel),
            ) { _, data ->
                Log.e("TEST", "topic $topic\n    recv ${String(data, Charsets.UTF_8)}")
                val resp = Gson().fromJson<StatusSubRes>(
                    String(data, Charsets.UTF_8),
                    object : TypeToken<StatusSubRes>() {}.type
                )
                channel.trySend(resp)
            }
        }
    }
}
