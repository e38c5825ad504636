/*
 * Receives raw stream events as plain numbers and arrays, turns them into typed values (status,
 * mount type, bitmap, audio packet) and passes each to an optional listener property. Timestamp,
 * status, resolution and mount-type events go through mHandler.execute(0), and the listener is
 * read inside that block when it runs. Audio, snapshot, FPS and debug events call their listener
 * directly on the calling thread. A null listener turns the event into a no-op.
 */
package com.telvelia.vortex

import android.graphics.Bitmap
import com.telvelia.vortex.common.AsyncTaskProvider
import com.telvelia.vortex.common.CharmanderFactory
import com.telvelia.vortex.singlechannel.MountType
import java.nio.ByteBuffer

open class StreamingViewResponseHandler {
    val mHandler: AsyncTaskProvider = CharmanderFactory.createAsyncTask()
    var onTimestampChanged: ((Long) -> Unit)? = null
    var onAudioRetrieved: ((AudioPacket) -> Unit)? = null
    var onSnapshotRetrieved: ((Bitmap) -> Unit)? = null

    var onStatusChange: ((StreamStatus) -> Unit)? = null
    var onStreamResolutionRetrieved: ((width: Int, height: Int) -> Unit)? = null
    var onMountTypeRetrieved: ((MountType) -> Unit)? = null

    var onDataBrokerFPS: ((Long) -> Unit)? = null
    var onDebugInfo: ((key: Int, value: Long) -> Unit)? = null

    fun timestampRetrievedCallback(timestamp: Long) {
        mHandler.execute(0) {
            onTimestampChanged?.invoke(timestamp)
        }
    }

    fun audioRetrievedCallback(sampleRate: Int, channels: Int, audio: ShortArray) {
        onAudioRetrieved?.invoke(AudioPacket(sampleRate, channels, audio))
    }

    fun snapshotRetrievedCallback(width: Int, height: Int, snapshot: ByteArray) {
        // The bitmap is built even when no listener is set. snapshot must hold at least
        // width*height*4 bytes, or copyPixelsFromBuffer throws; for example, 640x480 needs
        // 1,228,800 bytes.
        val bitmapTemp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmapTemp.copyPixelsFromBuffer(ByteBuffer.wrap(snapshot))
        onSnapshotRetrieved?.invoke(bitmapTemp)
    }

    fun connectedCallback() {
        mHandler.execute(0) {
            onStatusChange?.invoke(StreamStatus.Connected)
        }
    }

    fun disconnectedCallback(status: Int) {
        mHandler.execute(0) {
            onStatusChange?.invoke(
                if (status == 2) StreamStatus.ConnectionLimit(LimitType.StreamLimit)
                else StreamStatus.Disconnected
            )
        }
    }
    fun streamResolutionRetrievedCallback(width: Int, height: Int) {
        mHandler.execute(0) {
            onStreamResolutionRetrieved?.invoke(width, height)
        }
    }

    fun mountTypeRetrievedCallback(mountType: Int) {
        mHandler.execute(0) {
            onMountTypeRetrieved?.invoke(
                when (mountType) {
                    0 -> MountType.Wall
                    1 -> MountType.Ceiling
                    2 -> MountType.Floor
                    else -> return@execute
                }
            )
        }
    }

    fun codecErrorCallback() {
        mHandler.execute(0) {
            onStatusChange?.invoke(StreamStatus.CodecError)
        }
    }

    fun dataBrokerFPS(fps: Long) {
        onDataBrokerFPS?.invoke(fps)
    }

    fun debugInfoCallback(key: Int, value: Long) {
        onDebugInfo?.invoke(key, value)
    }
}
