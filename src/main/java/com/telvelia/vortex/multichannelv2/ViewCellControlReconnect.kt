package com.telvelia.vortex.multichannelv2

import com.telvelia.vortex.singlechannel.ReconnectAction
import com.telvelia.vortex.singlechannel.StartLive
import com.telvelia.vortex.singlechannel.StartPlayback

/** Restarts the live or playback stream that the action asks for. */
suspend fun ViewCellControl.reconnect(action: ReconnectAction) {
    // Playback restarts at the action's date; any other action type leaves the stream untouched.
    when (action) {
        // Reconnect live streaming
        is StartLive -> internalStartLiveStreaming()
        is StartPlayback->  internalStartPlaybackStreaming(action.date)
        else -> Unit
    }
}
