/*
 * Follows live view of one camera from sign-in to the failed WebRTC attempt. Before
 * SignedInSession.start, MqttManager's private client is replaced by RecordingBroker, so the
 * sign-in connect and any later publish or subscribe reach the broker. The test opens
 * SingleChannelActivity in live mode and waits for the UnsatisfiedLinkError thrown from the peer
 * connection. It then checks that the pre-offer was requested and nothing was sent over MQTT, and
 * advances the main looper 15 s until the live cell reports Disconnected. The default
 * uncaught-exception handler is swapped for the run and always restored.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.stubs.StandIns
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Live view without direct connect, through the WebRTC tunnel: the app's MqttManager signs in to AWS
 * IoT with the signalling essentials of the backend stand-in, and SignalClient asks the backend for
 * the pre-offer. AWS IoT can't be had, so the MQTT client is a recording broker; libwebrtc's native
 * library is built for Android and can't load here, so the peer connection stops the job before the
 * offer is published.
 */
@RunWith(RobolectricTestRunner::class)
class WebRtcTunnelTest {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private var screen: ActivityController<SingleChannelActivity>? = null

    /**
     * Connects at once and keeps the credentials provider it was given; publishes and subscribes
     * are only appended to sent, so no message ever comes back.
     */
    class RecordingBroker(clientId: String) : AWSIotMqttManager(clientId, FlavorConfig.IOT_ENDPOINT) {
        var credentials: AWSCredentialsProvider? = null
        /**
         * A copy-on-write list, so the test thread can read it while other threads append.
         */
        val sent = CopyOnWriteArrayList<String>()
        override fun connect(provider: AWSCredentialsProvider, callback: AWSIotMqttClientStatusCallback) {
            credentials = provider
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null)
        }
        override fun publishString(str: String, topic: String, qos: AWSIotMqttQos) { sent += "publish $topic $str" }
        override fun subscribeToTopic(topic: String, qos: AWSIotMqttQos, callback: AWSIotMqttNewMessageCallback) { sent += "subscribe $topic" }
        override fun disconnect() = true
    }

    @After
    fun tearDown() {
        // Streaming is stopped before the activity is torn down, and the main looper is drained so
        // queued callbacks run before the session ends.
        screen?.run { get().mViewModel.stopAllStreaming(); pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        SignedInSession.end()
    }

    @Test
    fun signallingConnectsAndAsksForThePreofferThenStopsAtLibwebrtcsNativeLibrary() {
        // The broker goes in before sign-in, so MqttManager's own connect on sign-in reaches it.
        val manager = MqttManager.shared()
        val broker = RecordingBroker(manager.clientID)
        // The broker reuses the manager's clientID, so the signalling-essentials path and any
        // topics built from that id stay unchanged.
        MqttManager::class.java.getDeclaredField("mqtt").apply { isAccessible = true }.set(manager, broker)
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions no thread handles are collected here instead of ending the run; this is how
        // the native-library failure is observed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            SignedInSession.start()
            DevicesSession.waitFor { manager.isConnected }
            assertTrue(StandIns.requests().contains("rest GET /clients/${manager.clientID}/signalingEssentials"))
            // The expected key id depends on this client's id, tying the provider passed to
            // connect to the essentials fetched for this client.
            assertTrue(broker.credentials!!.credentials.awsAccessKeyId == "ASIASTANDIN" + manager.clientID.hashCode())

            val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java)
                .putExtra("singleChannelInfo", SingleChannelInfo(lobby, BottomNavigation.Live, StartFrom.View))
            // setup() takes the activity through create, start and resume, which starts the live
            // stream.
            screen = Robolectric.buildActivity(SingleChannelActivity::class.java, intent).setup()
            val control = screen!!.get().mViewModel.liveViewCellControl
            DevicesSession.waitFor { uncaught.any { it is UnsatisfiedLinkError } }
            // The session id in the path may be any 36 hex digits and dashes, the shape of a UUID,
            // since it is generated per attempt.
            assertTrue(StandIns.requests().any { Regex("rest POST /things/0002D1A1B2C3/rtcsess/[0-9a-f-]{36}/preoffer").matches(it) })
            // RtcClient.createPeerConnection -> PeerConnectionFactory.initialize loads libwebrtc's jingle_peerconnection_so.
            val error = uncaught.single { it is UnsatisfiedLinkError }
            assertTrue(error.message!!.startsWith("no jingle_peerconnection_so"))
            assertTrue(error.stackTrace.any { it.className == RtcClient::class.java.name && it.methodName == "createPeerConnection" })
            // Nothing reached the broker: the offer, the ICE candidates and the answer topics wait on the peer connection.
            assertEquals(emptyList<String>(), broker.sent)

            // SignalClient's 15-s timer ends the attempt; the live view shows it as a lost stream.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            // idleFor advances the paused clock so the 15-s timer fires; the status may still
            // change through other threads, hence the wait.
            DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Disconnected }
        } finally {
            // Restored even when an assertion fails, so later tests' uncaught exceptions are not
            // collected into this test's list.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
