/*
 * Callbacks through which WebRtcClient reports a device session's progress to its owner:
 * completion with endpoints, mode and protocol, data channel events, and disconnection.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.debug.WebRTCMode
import com.telvelia.vortex.debug.WebRTCProtocol

interface WebRtcClientStatusChangedHandler {
    fun completed(
        key: DevicePrimaryKey,
        notificationEndpoints: List<NotificationEndpoint>,
        mode: WebRTCMode?,
        protocol: WebRTCProtocol?
    )
    fun dataChannelMessaged(label: String, message: ByteArray)
    fun dataChannelOpenFailed(key: DevicePrimaryKey, label: String)
    fun dataChannelOpened(key: DevicePrimaryKey, label: String)
    /**
     * reason is null when no cause was recorded.
     */
    fun disconnected(key: DevicePrimaryKey, reason: Exception?)
}
