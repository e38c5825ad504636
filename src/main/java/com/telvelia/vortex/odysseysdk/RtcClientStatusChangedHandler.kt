/*
 * Declares the callbacks RtcClient uses to report signaling output, data-channel events, and
 * connection completion or loss to its owner.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.debug.WebRTCMode
import com.telvelia.vortex.debug.WebRTCProtocol

import org.json.JSONException
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

internal interface RtcClientStatusChangedHandler {
    @Throws(JSONException::class)
    fun onIceCandidate(candidate: IceCandidate)
    @Throws(JSONException::class)
    fun setSdpSuccess(sdp: SessionDescription)
    /**
     * port receives the data channel label.
     */
    fun dataChannelMessaged(port: String, data: ByteArray)
    fun dataChannelOpened(port: String)
    fun dataChannelOpenFailed(port: String)
    fun completed(endpointList: List<NotificationEndpoint>, webRTCMode: WebRTCMode?, webRTCProtocol: WebRTCProtocol?)
    fun disconnected()
}
