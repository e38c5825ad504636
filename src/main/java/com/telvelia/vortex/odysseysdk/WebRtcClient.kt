/*
 * Runs one WebRTC session to a device by pairing a SignalClient for signalling with an RtcClient
 * for the peer connection, each reporting back through a handler object defined here. connect()
 * starts signalling. Once it is up, the client subscribes and the RTC side creates an offer. ICE
 * servers, local SDP and local candidates go to the peer connection or out over signalling, and
 * remote answers and candidates come back in. Completion, data channel and disconnect events are
 * passed on to the caller's WebRtcClientStatusChangedHandler, keyed by the device's key.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Context
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.debug.WebRTCMode
import com.telvelia.vortex.debug.WebRTCProtocol
import org.json.JSONException
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

open class WebRtcClient(
    private val mDeviceItem: DeviceItem,
    private val mContext: Context,
    private val mStatusChangedHandler: WebRtcClientStatusChangedHandler
) {
    /**
     * Set once the RTC side reports completion. After that, signalling disconnects are no longer
     * reported to the caller and are left to the RTC disconnected callback.
     */
    var completed: Boolean = false
    /**
     * Cause attached to the next disconnect report. It is set only when a remote answer carries
     * status 151 and is otherwise null.
     */
    private var disconnectReason: Exception? = null
    private val mRtcClientStatusChangedHandler: RtcClientStatusChangedHandler =
        object : RtcClientStatusChangedHandler {
            override fun completed(
                notificationEndpoints: List<NotificationEndpoint>,
                mode: WebRTCMode?,
                protocol: WebRTCProtocol?
            ) {
                // Results are stored before the caller is notified, so mode, protocol and
                // endpointList already hold the new values during that callback. Signalling is
                // then marked complete.
                completed = true
                endpointList = notificationEndpoints
                this@WebRtcClient.mode = mode
                this@WebRtcClient.protocol = protocol
                mStatusChangedHandler.completed(
                    mDeviceItem.key,
                    notificationEndpoints,
                    this@WebRtcClient.mode,
                    this@WebRtcClient.protocol
                )
                mSignalClient.setComplete()
            }

            override fun dataChannelMessaged(label: String, message: ByteArray) {
                // The optional debug hook receives only the message length in bytes.
                debug?.invoke(message.size)
                mStatusChangedHandler.dataChannelMessaged(label, message)
            }

            override fun dataChannelOpenFailed(label: String) {
                mStatusChangedHandler.dataChannelOpenFailed(mDeviceItem.key, label)
            }

            override fun dataChannelOpened(label: String) {
                mStatusChangedHandler.dataChannelOpened(mDeviceItem.key, label)
            }

            override fun disconnected() {
                // Reports with any stored reason and then closes signalling as well, so
                // disconnect() on the RTC side ends both channels.
                mStatusChangedHandler.disconnected(mDeviceItem.key, disconnectReason)
                mSignalClient.disconnect()
            }

            @Throws(JSONException::class)
            override fun onIceCandidate(iceCandidate: IceCandidate) {
                mSignalClient.sendIceCandidate(mDeviceItem.thingName, iceCandidate)
            }

            @Throws(JSONException::class)
            override fun setSdpSuccess(sdp: SessionDescription) {
                mSignalClient.sendSessionDescription(mDeviceItem.thingName, sdp)
            }
        }
    private val mSignalClientStatusChangedHandler: SignalClientStatusChangedHandler =
        object : SignalClientStatusChangedHandler {
            override fun onConnect() {
                // Subscribes first, then has the RTC side create the offer whose SDP leaves
                // through setSdpSuccess.
                mSignalClient.subscribe()
                mRtcClient.createOffer()
            }

            override fun onDisconnect(e: Exception) {
                // Before completion, a signalling drop ends the attempt and is reported. A stored
                // reason such as TooManyConnections takes precedence over e.
                if (!completed)
                    mStatusChangedHandler.disconnected(mDeviceItem.key, disconnectReason ?: e)
            }

            override fun remoteAnswer(response: SignalResponse) {
                // Responses flagged as success are ignored. For the rest, status 0 carries the
                // remote SDP to apply, 151 stores TooManyConnections and tears down, and any other
                // status is dropped. A null status or an SDP that parses to null throws at the !!
                // operators.
                if (response.isSuccess) {
                    return
                }
                when (response.status!!) {
                    0 -> {
                        val description = response.parseRemoteSdp()
                        mRtcClient.setRemoteDescription(description!!)
                    }
                    151 -> {
                        disconnectReason = Odyssey.TooManyConnections()
                        disconnect()
                    }
                }
            }

            override fun remoteIceCandidate(iceCandidate: IceCandidate) {
                mRtcClient.addRemoteIceCandidate(iceCandidate)
            }

            override fun setIceConfig(iceServers: List<PeerConnection.IceServer>) {
                // The peer connection is built here from the ICE servers supplied by signalling.
                mRtcClient.createPeerConnection(mContext, iceServers)
            }
        }
    /**
     * Both clients are built after the handler objects above. This works because the handlers only
     * reach these fields inside their callback bodies.
     */
    private val mRtcClient: RtcClient = RtcClient(mRtcClientStatusChangedHandler, mDeviceItem.mac, mDeviceItem.derivant)
    private val mSignalClient: SignalClient = SignalClient(mSignalClientStatusChangedHandler, mDeviceItem.mac, mDeviceItem.derivant)
    var mode: WebRTCMode? = null
    var protocol: WebRTCProtocol? = null
    /**
     * Empty until completion replaces it with the endpoints the RTC side reported.
     */
    var endpointList: List<NotificationEndpoint> = mutableListOf()
    var debug: ((Int) -> Unit)? = null

    open suspend fun connect() {
        mSignalClient.connect(mDeviceItem)
    }

    open fun createDataChannel(label: String, endpoint: NotificationEndpoint) {
        mRtcClient.createDataChannel(label, endpoint)
    }

    open fun disconnect() {
        // Only the RTC side is closed here. Signalling is closed from the RTC disconnected
        // callback.
        mRtcClient.disconnect()
    }

    open fun writeData(label: String, data: ByteArray) {
        mRtcClient.writeData(label, data)
    }

    open fun closeDataChannel(label: String) {
        mRtcClient.closeDataChannel(label)
    }
}
