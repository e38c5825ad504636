/*
 * Decides when viewing a stream is recorded in the audit log, and sends that record through the
 * backend. Each execute call moves the current status into the last one and maps the new stream
 * status. A record goes out only when that pair moves from Initial to Connected. The reconnect
 * action picks a live or a playback record, and the send runs in a new coroutine on the main
 * dispatcher.
 */
package com.telvelia.vortex.common.audilog

import android.util.Log
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.singlechannel.ReconnectAction
import com.telvelia.vortex.singlechannel.StartLive
import com.telvelia.vortex.singlechannel.StartPlayback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreamingViewAuditLogManager {
    /**
     * Status from before the latest execute call, compared with currentStreamViewStatus to detect
     * the step from Initial to Connected.
     */
    private var lastStreamViewStatus: StreamingViewStatus = StreamingViewStatus.Initial
    private var currentStreamViewStatus: StreamingViewStatus = StreamingViewStatus.Initial
    private var backend: Backend = Backend()

    fun setBackend(backend: Backend){
        this.backend = backend
    }

    private fun getAudiLogType(action: ReconnectAction?): AuditLogType {
        return when (action) {
            is StartLive -> AuditLogType.Live
            is StartPlayback -> AuditLogType.Playback
            null -> AuditLogType.Unknown
        }
    }

    private fun getAuditLogStreamStatus(status: StreamStatus): StreamingViewStatus {
        return when (status) {
            StreamStatus.Initial -> StreamingViewStatus.Initial
            StreamStatus.Connected -> StreamingViewStatus.Connected
            else -> StreamingViewStatus.Other
        }
    }

    private fun shouldBeSendAuditLog() : Boolean {
        return this.lastStreamViewStatus is StreamingViewStatus.Initial &&
                this.currentStreamViewStatus is StreamingViewStatus.Connected

    }

    private fun isFirstInitialLoading(status:StreamStatus): Boolean {
        return status == StreamStatus.Loading && this.currentStreamViewStatus == StreamingViewStatus.Initial
    }

    private fun sendAuditLog(item: DeviceItem?, type: AuditLogType) {
        // A null item returns before the status check, so no record is sent for it.
        if (item == null ) return
        if (shouldBeSendAuditLog()) {
                CoroutineScope(Dispatchers.Main).launch {
                    sendAuditLogByAuditLogType(item = item, auditLogType = type)
                }
        }
    }

    private suspend fun sendAuditLogByAuditLogType(item: DeviceItem, auditLogType: AuditLogType) {
        Log.d("StreamingViewAuditLogManager", "deviceItem ${item.thingName} derivant ${item.derivant} auditLogType ${auditLogType}")
        when (auditLogType) {
            AuditLogType.Live -> {
                backend.sendLiveViewAuditLog(item.thingName,item.derivant)
            }
            AuditLogType.Playback -> {
                backend.sendPlaybackAuditLog(item.thingName,item.derivant)
            }
            AuditLogType.Unknown -> {}
        }
    }

    fun execute(item: DeviceItem?, reconnectAction: ReconnectAction, streamStatus: StreamStatus,) {
        // A Loading status while still Initial leaves both statuses unchanged, so a following
        // Connected still counts as Initial to Connected. Without this step, Loading would map to
        // Other and that connection would log nothing.
        if (isFirstInitialLoading(status = streamStatus)){
            lastStreamViewStatus = StreamingViewStatus.Initial
        } else {
            // Example: Loading then Connected sends one record, and a second Connected sends
            // nothing because last is now Connected. Loading then Connected gives Other then
            // Connected, so no new record is sent until StreamStatus.Initial resets the state.
            lastStreamViewStatus = currentStreamViewStatus
            currentStreamViewStatus = getAuditLogStreamStatus(streamStatus)
            sendAuditLog(item = item, type = getAudiLogType(reconnectAction))
        }
    }
}
