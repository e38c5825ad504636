/*
 * Callbacks that SignalClient uses to pass remote answers, ICE candidates, ICE servers, connection
 * success and failure to its owner.
 */
package com.telvelia.vortex.odysseysdk

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

internal interface SignalClientStatusChangedHandler {
    fun remoteAnswer(signalResponse: SignalResponse)
    fun remoteIceCandidate(iceCandidate: IceCandidate)
    fun onConnect()
    fun setIceConfig(iceServers: List<PeerConnection.IceServer>)
    fun onDisconnect(exception: Exception)
}
