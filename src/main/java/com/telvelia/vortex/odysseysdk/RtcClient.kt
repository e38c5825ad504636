/*
 * Runs one WebRTC peer connection for a device: it creates the offer, applies the remote
 * description and ICE candidates, and manages the data channels carried over the connection.
 * Results go out through mStatusChangedHandler: local ICE candidates, the local offer once it is
 * applied, channel messages, and completion or disconnection. Call createPeerConnection first,
 * because every other method goes through mPeerConnection and does nothing while it is null. The
 * remote side opens a control channel labelled rsvd-ctrl, which is handed to ReservedControl; that
 * object supplies the endpoint list and opens or closes a session for each numbered data channel.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.telvelia.vortex.debug.Benchmark
import com.telvelia.vortex.debug.WebRTCMode
import com.telvelia.vortex.debug.WebRTCProtocol

import java.nio.ByteBuffer

import org.json.JSONException
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Not thread-confined by itself; its state is changed both by callers and by WebRTC observer
 * callbacks.
 */
@StabilityInferred(parameters = 0)
internal class RtcClient(
    private val mStatusChangedHandler: RtcClientStatusChangedHandler,
    private val mac: String,
    private val derivant: String
) {
    private var mPeerConnection: PeerConnection? = null
    private var mLocalSDP: SessionDescription? = null
    /**
     * Keyed by the label given to createDataChannel; only those channels are tracked, not the
     * default or control channels.
     */
    private val mDataChannelMap = mutableMapOf<String, DataChannel?>()
    /**
     * Set on CONNECTED, so endPointListRetrieved can report completion if the endpoint list
     * arrives after the connection.
     */
    private var mHasPeerConnectionCompleted = false
    /**
     * Makes the observer report disconnected at most once, even when FAILED, DISCONNECTED and
     * CLOSED arrive one after another.
     */
    private var mHasPeerConnectionDisconnected = false
    private var mHasRemoteSdp = false
    // Remote candidates received before the remote description was set
    private val mUnhandledRemoteCandidates = mutableListOf<IceCandidate>()
    /**
     * Both stay null until the first selected candidate pair is reported, and are passed as-is to
     * completed.
     */
    private var webRTCMode: WebRTCMode? = null
    private var webRTCProtocol: WebRTCProtocol? = null

    companion object {
        // One factory is shared by every connection in the process.
        private var sFactory: PeerConnectionFactory? = null
    }

    /**
     * Every observer event is ignored except candidates, incoming data channels, connection state
     * and candidate-pair changes.
     */
    private val mPeerConnectionEventHandler = object : PeerConnection.Observer {
        override fun onSignalingChange(newState: PeerConnection.SignalingState?) { }
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) { }
        override fun onIceConnectionReceivingChange(receiving: Boolean) { }
        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) { }
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) { }
        override fun onAddStream(stream: MediaStream?) { }
        override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) { }
        override fun onRemoveStream(stream: MediaStream?) { }
        override fun onRenegotiationNeeded() { }

        @Throws(JSONException::class)
        override fun onIceCandidate(candidate: IceCandidate?) {
            mStatusChangedHandler.onIceCandidate(candidate!!)
        }

        // Only a remote-opened channel labelled rsvd-ctrl is used; any other label is dropped
        // without an observer.
        override fun onDataChannel(dataChannel: DataChannel?) {
            dataChannel ?: return

            when(dataChannel.label()) {
                "rsvd-ctrl" -> {
                    mReserveControl.dataChannel = dataChannel
                    dataChannel.registerObserver(mReserveControl)
                }
            }
        }


        // Completion needs both a CONNECTED state and a known endpoint list. Whichever of the two
        // arrives second reports completed.
        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
            when (newState) {
                PeerConnection.PeerConnectionState.CONNECTED -> {
                    mHasPeerConnectionCompleted = true
                    Benchmark.end(mac = mac, derivant = derivant, "signaling")
                    Benchmark.begin(mac = mac, derivant = derivant, "endpoints")
                    if (mReserveControl.endpoints != null) {
                        mStatusChangedHandler.completed(mReserveControl.endpoints!!, webRTCMode, webRTCProtocol)
                    }
                }

                PeerConnection.PeerConnectionState.FAILED,
                PeerConnection.PeerConnectionState.DISCONNECTED,
                PeerConnection.PeerConnectionState.CLOSED -> {
                    if (mHasPeerConnectionDisconnected == false) {
                        mHasPeerConnectionDisconnected = true
                        mStatusChangedHandler.disconnected()
                    }
                }

                else -> {
                }
            }
        }

        // The remote candidate's SDP text decides both values. For example, a candidate containing
        // "udp" and "relay" gives Relay and UDP. A null event or null SDP gives P2P and TCP.
        override fun onSelectedCandidatePairChanged(info: CandidatePairChangeEvent?) {
            webRTCMode =
                if (info != null && info.remote != null && info.remote?.sdp != null && info.remote?.sdp?.contains("relay") == true) WebRTCMode.Relay
                else WebRTCMode.P2P

            webRTCProtocol =
                if (info != null && info.remote != null && info.remote?.sdp != null && info.remote?.sdp?.contains("udp") == true) WebRTCProtocol.UDP
                else WebRTCProtocol.TCP
        }
    }

    private val mOfferSdpHandler = object : SdpObserver {
        override fun onSetSuccess() { }
        override fun onSetFailure(error: String?) { }
        override fun onCreateFailure(error: String?) { }

        // The offer is stored before setLocalDescription is called, because
        // mLocalSdpHandler.onSetSuccess reads it back with !!.
        override fun onCreateSuccess(sessionDescription: SessionDescription) {
            if (sessionDescription.type == SessionDescription.Type.OFFER) {
                mLocalSDP = sessionDescription
                mPeerConnection?.setLocalDescription(mLocalSdpHandler, sessionDescription)
            }
        }
    }

    private val mLocalSdpHandler = object : SdpObserver {
        override fun onCreateSuccess(sessionDescription: SessionDescription) { }
        override fun onSetFailure(error: String?) { }
        override fun onCreateFailure(error: String?) { }

        @Throws(JSONException::class)
        override fun onSetSuccess() {
            mStatusChangedHandler.setSdpSuccess(mLocalSDP!!)
            mLocalSDP = null
        }
    }

    private val mRemoteSdpHandler = object : SdpObserver {
        override fun onSetSuccess() { }
        override fun onCreateSuccess(sessionDescription: SessionDescription) { }
        override fun onSetFailure(error: String?) { }
        override fun onCreateFailure(error: String?) { }
    }

    private val mReservedControlStatusChangedHandler = object: ReservedControlStatusChangedHandler {
        override fun endPointListRetrieved(endpoints: List<NotificationEndpoint>) {
            if (mHasPeerConnectionCompleted) {
                mStatusChangedHandler.completed(endpoints, webRTCMode, webRTCProtocol)
            }
        }

        override fun sessionOpened(label: String) {
            mStatusChangedHandler.dataChannelOpened(label)
        }

        // Drops the failed channel before notifying, so later writes to that label are ignored.
        override fun openSessionFailed(label: String) {
            mDataChannelMap[label]?.close()
            mDataChannelMap.remove(label)

            mStatusChangedHandler.dataChannelOpenFailed(label)
        }
    }

    private val mReserveControl: ReservedControl = ReservedControl(mReservedControlStatusChangedHandler, mac, derivant)

    /**
     * Candidates that arrive before the remote description is set are queued; setRemoteDescription
     * replays them.
     */
    fun addRemoteIceCandidate(iceCandidate: IceCandidate) {
        if (mHasRemoteSdp) {
            mPeerConnection?.addIceCandidate(iceCandidate)
        }
        else {
            mUnhandledRemoteCandidates.add(iceCandidate)
        }
    }

    /**
     * An unknown label is a no-op. The session is closed through ReservedControl before the
     * channel itself is closed.
     */
    fun closeDataChannel(label: String) {
        if (mDataChannelMap.containsKey(label) == false) return

        mReserveControl.closeSession(label)

        mDataChannelMap[label]?.close()
        mDataChannelMap.remove(label)
    }

    /**
     * The label must parse as an integer; Integer.parseInt throws NumberFormatException otherwise.
     * The session opens immediately if the channel is already OPEN, or later from onStateChange.
     */
    fun createDataChannel(label: String, endpoint: NotificationEndpoint) {
        val dataChannel = mPeerConnection?.createDataChannel(label, DataChannel.Init())

        if (dataChannel != null) {
            mDataChannelMap[label] = dataChannel
            if (dataChannel.state() == DataChannel.State.OPEN) {
                mReserveControl.openSession(Integer.parseInt(label), endpoint)
            }
        }

        dataChannel?.registerObserver(object: DataChannel.Observer {
            override fun onBufferedAmountChange(previousAmount: Long) { }

            override fun onStateChange() {
                val state = dataChannel.state() ?: return

                when(state) {
                    DataChannel.State.OPEN -> {
                        mReserveControl.openSession(Integer.parseInt(label), endpoint)
                    }
                    else -> { }
                }
            }

            // Copies the buffer's remaining bytes into a fresh array before passing them on with
            // the label.
            override fun onMessage(buffer: DataChannel.Buffer?) {
                buffer?.data ?: return

                val bytes = ByteArray(buffer.data.remaining())
                buffer.data.get(bytes)

                mStatusChangedHandler.dataChannelMessaged(label, bytes)
            }
        })
    }

    fun createOffer() {
        val mediaConstraints = MediaConstraints()

        // Adding a data channel before createOffer makes the offer include a data-channel section.
        mPeerConnection?.createDataChannel("default", DataChannel.Init())

        mPeerConnection?.createOffer(mOfferSdpHandler, mediaConstraints)
    }

    fun createPeerConnection(context: Context, iceServers: List<PeerConnection.IceServer>) {
        // Initialization runs on every call, but the factory is built once and then reused from
        // the companion.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions())

        val factory: PeerConnectionFactory = sFactory
            ?: PeerConnectionFactory.builder().createPeerConnectionFactory().also { sFactory = it }
        mPeerConnection = factory.createPeerConnection(iceServers, mPeerConnectionEventHandler)
    }

    /**
     * Closes every tracked channel and its session first. With no peer connection, disconnected is
     * reported at once; otherwise it depends on the connection-state callbacks.
     */
    fun disconnect() {
        val entries = mDataChannelMap.entries
        for (entry in entries) {
            entry.value?.let {
                mReserveControl.closeSession(it.label())
                it.close()
            }
        }

        mDataChannelMap.clear()

        if (mPeerConnection == null) {
            mStatusChangedHandler.disconnected()
        }
        else {
            mPeerConnection?.close()
        }
    }

    fun setRemoteDescription(sdp: SessionDescription) {
        mPeerConnection?.setRemoteDescription(mRemoteSdpHandler, sdp)

        // The flag is set before the replay, so addRemoteIceCandidate passes each queued candidate
        // to the connection instead of appending it to the list being iterated.
        mHasRemoteSdp = true

        for (candidate in mUnhandledRemoteCandidates) {
            addRemoteIceCandidate(candidate)
        }

        mUnhandledRemoteCandidates.clear()
    }

    /**
     * Sent with the binary flag false; if the label is not tracked, the data is silently dropped.
     */
    fun writeData(label: String, data: ByteArray) {
        val buffer = DataChannel.Buffer(ByteBuffer.wrap(data), false)
        mDataChannelMap[label]?.send(buffer)
    }
}
