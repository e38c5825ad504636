/*
 * Gson-mapped model of one signaling message, with the JSON keys taken from SerializedName and
 * status mapped under its own name. Every field starts as null except sdpMLineIndex, which starts
 * at 0. The nested sdp object holds either a session description or an ICE candidate;
 * parseRemoteSdp and parseRemoteIce turn it into WebRTC objects and throw if it is missing.
 */
package com.telvelia.vortex.odysseysdk

import com.google.gson.annotations.SerializedName

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

internal class SignalResponse {
    @SerializedName("request")
    var request: String? = null

    /**
     * Always typed ANSWER, whatever sdp.type says.
     */
    fun parseRemoteSdp(): SessionDescription {
        return SessionDescription(
            SessionDescription.Type.ANSWER,
            this.sdp!!.sdp
        )
    }

    fun parseRemoteIce(): IceCandidate {
        return IceCandidate(
            this.sdp!!.sdpMid,
            this.sdp!!.sdpMLineIndex,
            this.sdp!!.candidate
        )
    }

    /**
     * True only for the exact string "success"; a null response gives false.
     */
    val isSuccess: Boolean
        get() {
            return this.response == "success"
        }

    @SerializedName("response")
    var response: String? = null

    @SerializedName("device_id")
    var deviceID: String? = null

    var status: Int? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("webrtc_ver")
    var version: String? = null

    @SerializedName("caller_id")
    var callerID: String? = null

    @SerializedName("sdp")
    var sdp: SDP? = null

    /**
     * Reads only the one character after a leading "v": "v2" gives 2 and "v12" gives 1. A null or
     * un-prefixed version gives 0, while "v" alone or a non-digit after it throws.
     */
    fun parseVersion(): Int {
        if (this.version != null && this.version!!.indexOf("v") == 0) {
            return this.version!!.substring(1, 2).toInt()
        }
        return 0
    }

    @SerializedName("ice_config")
    var iceConfig: IceConfig? = null

    @SerializedName("snapshot")
    var snapshot: String? = null

    class SDP() {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("sdp")
        var sdp: String? = null

        @SerializedName("sdpMid")
        var sdpMid: String? = null

        @SerializedName("sdpMLineIndex")
        var sdpMLineIndex: Int = 0

        @SerializedName("candidate")
        var candidate: String? = null
    }

    class IceServer {
        /**
         * The JSON "urls" key maps to one string here, not a list.
         */
        @SerializedName("urls")
        var url: String? = null

        @SerializedName("username")
        var username: String? = null

        @SerializedName("credential")
        var credential: String? = null
    }

    class IceConfig {
        @SerializedName("iceServers")
        var iceServers: MutableList<IceServer>? = null
    }
}
