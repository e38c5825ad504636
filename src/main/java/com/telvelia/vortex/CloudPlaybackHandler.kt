package com.telvelia.vortex

/**
 * What the native library calls back on for cloud playback (cloudPlaybackInitCamera): the frames
 * come from ExoPlayer, so only the snapshot comes back from the native side, and it goes on to the
 * stream's StreamingViewResponseHandler.
 */
class CloudPlaybackHandler(private val streamingViewResponseHandler: StreamingViewResponseHandler?) {
    fun snapshotRetrievedCallback(width: Int, height: Int, snapshot: ByteArray) {
        streamingViewResponseHandler?.snapshotRetrievedCallback(width, height, snapshot)
    }
}
