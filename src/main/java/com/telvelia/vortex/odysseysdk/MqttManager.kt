/*
 * Manages an AWS IoT MQTT connection used as a WebRTC signaling channel. connect fetches signaling
 * essentials (MQTT session credentials and ICE servers), caches them until they expire, and
 * schedules a timer that reconnects at that moment. onSignIn starts the connection and onSignOut
 * tears it down. Offers and ICE candidates go out on per-thing topics. subscribe listens on
 * per-client topics for answers and remote candidates and records them in topicMap so unsubscribe
 * can remove them.
 */
package com.telvelia.vortex.odysseysdk

import android.util.Log
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.IoTConfigManager
import com.telvelia.vortex.common.toInstant
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class MqttManager: BaseManager {

	companion object {
		const val TAG = "MqttManager"

		private var _shared: MqttManager? = null
		/**
		 * Each call replaces the previously shared instance, so callers holding an older one keep
		 * a separate connection.
		 */
		fun newInstance(): MqttManager {
			_shared = MqttManager()
			return _shared!!
		}
		/**
		 * Throws NullPointerException if newInstance has not been called first.
		 */
		fun shared(): MqttManager { return _shared!! }
	}

	/**
	 * Random per instance; it serves as the MQTT client id, the session passed when fetching
	 * essentials, and part of every subscribed topic.
	 */
	val clientID = UUID.randomUUID().toString()

	var isConnected: Boolean = false
	var isConnectionLost: Boolean = false

	internal val mqtt = AWSIotMqttManager(this.clientID, FlavorConfig.IOT_ENDPOINT)

	private val iotConfigManager = IoTConfigManager()
	private val mGson = Gson()
	/**
	 * Maps a sessionID to the two topics subscribed for it (answer and icecand).
	 */
	private val topicMap = mutableMapOf<String, List<String>>()

	var signalingEssentials: IoTConfigManager.SignalingEssentials? = null
	var iceServerList: List<PeerConnection.IceServer>? = null

	var isSignIn = false

	private var expires: Instant? = null
	private var timer: Timer? = null

	init {
		// Configures the SDK's auto-reconnect: backoff bounds plus a cap of ten attempts.
		mqtt.setReconnectRetryLimits(1, 1)
		mqtt.setMaxAutoReconnectAttempts(10)
	}

	suspend fun connect() {

		try {
			Log.e(TAG, "mqtt connect ...")

			// Cached essentials are reused as long as they have not expired
			val existingEssentials =
				signalingEssentials?.takeIf { Instant.now().isBefore(expires) }

			val essentials: IoTConfigManager.SignalingEssentials
			if (existingEssentials != null) {
				essentials = existingEssentials
			} else {
				essentials = this@MqttManager.iotConfigManager.getSignalingEssentials(session = this@MqttManager.clientID)
				Log.e(TAG, "essentials $essentials")
				Log.e(TAG, "expire is ${essentials.expires}")

				// The expiry string must match the pattern and is read as UTC; a parse failure
				// lands in the catch below.
				expires = essentials.expires.toInstant("yyyy-MM-dd'T'HH:mm:ss'Z'", ZoneOffset.UTC)

				// Fires once at expiry. If the user is still signed in, it disconnects and calls
				// connect again, which refetches because the cache is now stale. Errors from
				// either step are ignored.
				timer = Timer().also {
					it.schedule(
						object: TimerTask() {
							override fun run() {
								CoroutineScope(Dispatchers.Main).launch {
									Log.e(TAG, "time's up ")
									if (isSignIn.not()) return@launch
									try {
										mqtt.disconnect()
									} catch (e: Exception) {
									}
									try {
										connect()
									} catch (e: Exception) {
									}
								}
							}
						},
						Date.from(expires as Instant)
					)
				}

				signalingEssentials = essentials

				// Only servers that have both a username and a credential are kept.
				iceServerList = essentials.iceServers
					.filter { it.username != null && it.credential != null }
					.map {
						PeerConnection.IceServer.builder(it.urls)
							.setUsername(it.username)
							.setPassword(it.credential)
							.createIceServer()
					}
			}

			val awsCred = BasicSessionCredentials(
				essentials.mqttCred.accessKeyId,
				essentials.mqttCred.secretAccessKey,
				essentials.mqttCred.sessionToken
			)
			val cp = StaticCredentialsProvider(awsCred)

			mqtt.resetReconnect()
			mqtt.connect(cp, AWSIotMqttClientStatusCallback { status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?, throwable: Throwable? ->
				Log.e(TAG, "[mqtt] status: '$status', throwable: '$throwable'")

				// Both flags are false for any other status, such as Connecting.
				isConnected = (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected)
				isConnectionLost = (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost)
			})

		} catch (e: Exception) {
			// Marks the connection as lost before rethrowing. The callers in onSignIn and the
			// timer swallow the exception.
			isConnected = false
			isConnectionLost = true
			throw e
		}

	}

	/**
	 * @suppress
	 */
	override fun onRestart() {
	}

	/**
	 * @suppress
	 */
	override fun onSignIn(userID: String) {

		CoroutineScope(Dispatchers.Main).launch {
			Log.e(TAG, "onSignIn")
			isSignIn = true
			try {
				connect()
			} catch (e: Exception) {
			}
		}

	}

	/**
	 * @suppress
	 */
	override fun onSignOut() {

		CoroutineScope(Dispatchers.Main).launch {
			Log.e(TAG, "onSignOut")
			isSignIn = false
			isConnected = false
			// Entries are dropped without unsubscribing, so later unsubscribe calls for these
			// sessions return early.
			this@MqttManager.topicMap.clear()
			timer?.cancel()
			timer = null
			try {
				mqtt.disconnect()
			} catch (e: Exception) {
			}
		}


	}

	@Throws(JSONException::class)
	fun publishIceCand(thingName: String, sessionID: String, iceCandidate: IceCandidate) {
		// The payload is shaped as {"sdp":{"candidate","sdpMLineIndex","sdpMid"}} and sent with
		// QoS 0, with no delivery guarantee.
		val sdp = JSONObject().apply {
			put("candidate", iceCandidate.sdp)
			put("sdpMLineIndex", iceCandidate.sdpMLineIndex)
			put("sdpMid", iceCandidate.sdpMid)
		}

		val json = JSONObject().apply {
			put("sdp", sdp)
		}

		val topic = "vsaas/things/" + thingName + "/rtcsess/" + sessionID + "/icecand"
		mqtt.publishString(json.toString(), topic, AWSIotMqttQos.QOS0)
	}

	@Throws(JSONException::class)
	fun publishSDP(thingName: String, sessionID: String, sdp: SessionDescription) {
		val sdpInner = JSONObject().apply {
			// The type is always "offer" whatever sdp.type holds.
			put("type", "offer")
			put("sdp", sdp.description)
		}

		val sdpOuter = JSONObject().apply {
			put("sdp", sdpInner)
		}

		val topic = "vsaas/things/" + thingName + "/rtcsess/" + sessionID + "/offer"
		mqtt.publishString(sdpOuter.toString(), topic, AWSIotMqttQos.QOS0)
	}

	internal fun subscribe(sessionID: String, onAnswer: (SignalResponse)->Unit, onIceCand: (IceCandidate)->Unit) {

		val topicAnswer = "vsaas/clients/" + this@MqttManager.clientID + "/rtcsess/" +sessionID + "/answer"
		val topicIceCand = "vsaas/clients/" + this@MqttManager.clientID + "/rtcsess/" + sessionID + "/icecand"

		val topics= listOf(topicAnswer, topicIceCand)
		this@MqttManager.mqtt.subscribeToTopic(topicAnswer, AWSIotMqttQos.QOS0) { topic, data ->
			val res = this@MqttManager.mGson.fromJson(String(data!!), SignalResponse::class.java)
			onAnswer(res!!)
		}
		this@MqttManager.mqtt.subscribeToTopic(topicIceCand, AWSIotMqttQos.QOS0) { topic, data ->

			val res = this@MqttManager.mGson.fromJson(String(data!!), SignalResponse::class.java)
			// Messages with isSuccess true are dropped; the others are converted with
			// parseRemoteIce.
			if (res.isSuccess.not()) {
				val iceCand = res.parseRemoteIce()
				onIceCand(iceCand!!)
			}

		}
		// Subscribing the same sessionID again overwrites its entry.
		this@MqttManager.topicMap += mapOf(sessionID to topics)
	}

	fun unsubscribe(sessionID: String) {
		// An unknown sessionID returns immediately. Each topic's failure is logged and the loop
		// continues with the rest.
		val topics = this@MqttManager.topicMap.remove(sessionID) ?: return
		for (topic in topics) {
			try {
				mqtt.unsubscribeTopic(topic)
			} catch (e: Exception) {
				Log.e("TEST", e.toString(), e)
			}
		}

	}

}
