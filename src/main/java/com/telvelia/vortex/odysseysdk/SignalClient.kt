/*
 * Runs one signaling session over the shared MQTT connection. connect starts a 15 s timer, waits
 * for MQTT, sends a preoffer under a fresh random session id, then passes the ICE servers to the
 * handler and reports onConnect. subscribe routes answers and ICE candidates for that id to the
 * handler, and the send methods publish under the same id, so both need connect to have set it.
 * Every ending goes through signalEnd, which unsubscribes and stops the timer; only failure paths
 * report onDisconnect.
 */
package com.telvelia.vortex.odysseysdk

import android.os.CountDownTimer

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.IoTConfigManager
import com.telvelia.vortex.debug.Benchmark

import java.util.UUID

import kotlinx.coroutines.yield

import org.json.JSONException
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

internal class SignalClient(
    private val mStatusChangedHandler: SignalClientStatusChangedHandler,
    private val mac: String,
    private val derivant: String
) {
    /**
     * Set by signalEnd and never cleared, so subscription callbacks drop any message that arrives
     * after the session ends.
     */
    private var isSignalEnd: Boolean = false
    private var mSessionId: String = ""
    private var ioTConfigManager: IoTConfigManager = IoTConfigManager()
    /**
     * Fires once, 15 s after connect starts it, and ends the session as a failure with
     * SignalTimeout unless signalEnd cancels it first.
     */
    private val mCountDownTimer = object : CountDownTimer(
        15000,
        15000
    ) {
        override fun onFinish() {
            this@SignalClient.signalEnd(true, SignalTimeout())
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * true means failure: the handler gets onDisconnect, so exception must then be non-null; false
     * is a quiet end from disconnect or setComplete.
     */
    private fun signalEnd(boolean: Boolean, exception: Exception? = null) {
        isSignalEnd = true
        MqttManager.shared().unsubscribe(mSessionId)
        mCountDownTimer.cancel()
        if (boolean) {
            mStatusChangedHandler.onDisconnect(exception!!)
        }
    }

    suspend fun connect(item: DeviceItem) {

        // Started before the MQTT wait, so the wait, the preoffer and the later signaling all
        // count against the 15 s limit.
        this@SignalClient.mCountDownTimer.start()
        val mqttManager = waitMqttConnected()

        if (mqttManager == null) {
            signalEnd(
                true,
                exception = MqttConnectionLost()
            )
            return
        }
        mSessionId = UUID.randomUUID().toString()
        Benchmark.begin(mac, derivant, "preoffer")
        try {
            // If the preoffer throws, the session ends with that exception and signaling never
            // starts.
            ioTConfigManager.preoffer(
                item,
                mSessionId,
                mqttManager.clientID
            )
            Benchmark.end(mac, derivant, "preoffer")
        } catch (e: Exception) {
            signalEnd(true, e)
            return
        }

        Benchmark.begin(mac, derivant, "signaling")
        var iceServerList = mqttManager.iceServerList
        // The ICE servers are passed to the handler before onConnect is reported; a null list
        // makes the !! throw here.
        mStatusChangedHandler.setIceConfig(iceServerList!!)
        mStatusChangedHandler.onConnect()
    }

    class MqttConnectionLost : Exception("mqtt connection lost")
    class SignalTimeout : Exception("signal timeout")

    /**
     * Returns at once if MQTT is connected. After an earlier loss it clears the flag and
     * reconnects, then yields the coroutine each round until the connection is up (returns the
     * manager) or lost again (returns null).
     */
    private suspend fun waitMqttConnected(): MqttManager? {
        val mqttManager = MqttManager.shared()
        if (mqttManager.isConnected) {
            return mqttManager
        }
        if (mqttManager.isConnectionLost) {
            // Cleared before reconnecting, otherwise the poll below would return null right away
            // because of the old loss.
            mqttManager.isConnectionLost = false
            mqttManager.connect()
        }
        // Poll until the connection is either established or lost again.
        while (true) {
            when {
                mqttManager.isConnectionLost -> return null
                mqttManager.isConnected -> return mqttManager
                else -> yield()
            }
        }
    }

    fun disconnect() {
        signalEnd(false, null)
    }

    @Throws(JSONException::class)
    fun sendIceCandidate(thingName: String, iceCandidate: IceCandidate) {
        MqttManager.shared().publishIceCand(thingName, mSessionId, iceCandidate)
    }

    @Throws(JSONException::class)
    fun sendSessionDescription(thingName: String, sdp: SessionDescription) {
        MqttManager.shared().publishSDP(thingName, mSessionId, sdp)
    }

    /**
     * Same as disconnect: ends the session without notifying the handler.
     */
    fun setComplete() {
        signalEnd(false, null)
    }

    /**
     * Uses the session id set by connect; both callbacks are ignored once the session has ended.
     */
    fun subscribe() {
        MqttManager.shared().subscribe(mSessionId, {
            if (!isSignalEnd) {
                mStatusChangedHandler.remoteAnswer(it)
            }
        }, {
            if (!isSignalEnd) {
                mStatusChangedHandler.remoteIceCandidate(it)
            }
        })
    }
}
