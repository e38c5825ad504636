/*
 * Collects per-device timings and values, then turns them into one "connection" analytics event.
 * Callers pair begin and end for a stage key. End turns the stored start time into elapsed
 * nanoseconds, and value stores an attribute; each raises an Event through onEvent. All state
 * lives in companion maps keyed by a DevicePrimaryKey built from mac and derivant, so every call
 * for one device must pass the same pair. deviceConnectionAndStreamingTrack reads the WebRTC, RTSP
 * and first-frame times with the mode, protocol and streaming type, reports a status for the first
 * missing stage, and then clears that device's data.
 */
package com.telvelia.vortex.debug

import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.EventHandler
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Benchmark {
    /**
     * Published for both kinds of update: elapsed is in nanoseconds after end and always 0 after
     * value.
     */
    data class Event(val devicePrimaryKey: DevicePrimaryKey, val benchmarkKey: String, val elapsed: Long)

    companion object {
        /**
         * Holds System.nanoTime start stamps per device and key; an entry lasts only from begin
         * until the end that consumes it.
         */
        private val beginMap = mutableMapOf<DevicePrimaryKey, MutableMap<String, Long>>()
        /**
         * Holds finished durations in nanoseconds; these are what the tracking method reads.
         */
        private val elapsedMap = mutableMapOf<DevicePrimaryKey, MutableMap<String, Long>>()
        val valueMap = mutableMapOf<DevicePrimaryKey, MutableMap<String, Any?>>()
        var onEvent: EventHandler<Event> = EventHandler()

        /**
         * Removes every entry for one device; the tracking method calls it so the next connection
         * starts empty.
         */
        fun clear(mac: String, derivant: String) {
            val devicePrimaryKey = DevicePrimaryKey(mac, derivant)
            beginMap.remove(devicePrimaryKey)
            elapsedMap.remove(devicePrimaryKey)
            valueMap.remove(devicePrimaryKey)
        }

        /**
         * Calling begin again for the same key before end replaces the earlier start time.
         */
        @JvmStatic
        fun begin(mac: String, derivant: String, benchmarkKey: String) {
            val devicePrimaryKey =
                DevicePrimaryKey(mac, derivant)
            if (!beginMap.containsKey(devicePrimaryKey)) {
                beginMap[devicePrimaryKey] = mutableMapOf()
            }
            beginMap[devicePrimaryKey]?.put(benchmarkKey, System.nanoTime())
        }

        @JvmStatic
        fun end(mac: String, derivant: String, benchmarkKey: String) {
            val devicePrimaryKey =
                DevicePrimaryKey(mac, derivant)
            // With no earlier begin for this device and key, end does nothing and raises no event.
            val beginTime = beginMap[devicePrimaryKey]?.get(benchmarkKey) ?: return
            // Measured on the calling thread before dispatching, so time spent waiting for the
            // main thread is not counted.
            val elapsed = System.nanoTime() - beginTime
            // The map updates and the event run on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                if (!elapsedMap.containsKey(devicePrimaryKey)) {
                    elapsedMap[devicePrimaryKey] = mutableMapOf()
                }
                elapsedMap[devicePrimaryKey]?.put(benchmarkKey, elapsed)
                // Once the start is removed, a second end for the same key returns early until
                // begin is called again.
                beginMap[devicePrimaryKey]?.remove(benchmarkKey)

                onEvent.invoke(this, Event(devicePrimaryKey, benchmarkKey, elapsed))
            }
        }

        fun value(mac: String, derivant: String, benchmarkKey: String, value: Any?) {
            CoroutineScope(Dispatchers.Main).launch {
                val devicePrimaryKey =
                    DevicePrimaryKey(mac, derivant)
                if (!valueMap.containsKey(devicePrimaryKey)) {
                    valueMap[devicePrimaryKey] = mutableMapOf()
                }
                valueMap[devicePrimaryKey]?.put(benchmarkKey, value)
                // An elapsed of 0 marks this as a value update rather than a timing.
                onEvent.invoke(this, Event(devicePrimaryKey, benchmarkKey, 0))
            }
        }

        @OptIn(ExperimentalEncodingApi::class)
        fun deviceConnectionAndStreamingTrack(
            mac: String,
            derivant: String,
            city: DeviceCity?
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                val devicePrimaryKey =
                    DevicePrimaryKey(mac, derivant)
                // With no recorded duration nothing is tracked and clear is not called, so stored
                // values remain.
                if (!elapsedMap.containsKey(devicePrimaryKey)) {
                    return@launch
                }
                val webRTCTime = elapsedMap[devicePrimaryKey]?.get(BenchmarkKey.WEBRTC)
                val rtspTime = elapsedMap[devicePrimaryKey]?.get(BenchmarkKey.RTSP)
                val firstFrameTime = elapsedMap[devicePrimaryKey]?.get(BenchmarkKey.FIRST_FRAME)

                // These casts throw ClassCastException if another type was stored under the key; a
                // missing value becomes the text "null" after toString.
                val webRTCMode = valueMap[devicePrimaryKey]?.get(BenchmarkKey.WEBRTC_MODE) as WebRTCMode?
                val webRTCModeString = webRTCMode?.mode.toString()
                val webRTCProtocol =
                    valueMap[devicePrimaryKey]?.get(BenchmarkKey.WEBRTC_PROTOCOL) as WebRTCProtocol?
                val webRTCProtocolString = webRTCProtocol?.protocol.toString()
                val streamingType =
                    valueMap[devicePrimaryKey]?.get(BenchmarkKey.STREAMING_TYPE) as StreamingType?
                val streamingTypeString = streamingType?.type.toString()
                // Times are in nanoseconds; they are reported as seconds truncated to one decimal.
                val totalTime = (webRTCTime ?: 0) + (rtspTime ?: 0) + (firstFrameTime ?: 0)

                // Stages are checked in order, and the first missing one decides the status. For
                // example, webRTC at 1,234,567,890 ns and no RTSP gives FailRTSP:
                // 1234567890/100000000 = 12, then 12/10.0 = "1.2". total_time is the same, since
                // missing stages count as 0.
                if (webRTCTime == null) {
                    Analytics.track(
                        "connection",
                        mapOf(
                            "type" to streamingTypeString,
                            "status" to ConnectionStatus.FailWebRTC.status,
                            "device_city" to city.toString(),
                            "device_mac" to Base64.encode(mac.toByteArray()),
                            "total_time" to "${(totalTime/100000000)/10.0}",
                        )
                    )
                }else if (rtspTime == null) {
                    // Only WebRTC finished, so only its time is reported, along with the mode and
                    // protocol.
                    Analytics.track(
                        "connection",
                        mapOf(
                            "type" to streamingTypeString,
                            "status" to ConnectionStatus.FailRTSP.status,
                            "device_city" to city.toString(),
                            "device_mac" to Base64.encode(mac.toByteArray()),
                            "webrtc_time" to "${(webRTCTime)/100000000/10.0}",
                            "total_time" to "${(totalTime)/100000000/10.0}",
                            "mode" to webRTCModeString,
                            "protocol" to webRTCProtocolString
                        )
                    )
                }else if (firstFrameTime == null) {
                    // Both setup stages finished, but no first-frame time exists.
                    Analytics.track(
                        "connection",
                        mapOf(
                            "type" to streamingTypeString,
                            "status" to ConnectionStatus.FailGetFrame.status,
                            "device_city" to city.toString(),
                            "device_mac" to Base64.encode(mac.toByteArray()),
                            "webrtc_time" to "${webRTCTime/100000000/10.0}",
                            "rtsp_time" to "${rtspTime/100000000/10.0}",
                            "total_time" to "${totalTime/100000000/10.0}",
                            "mode" to webRTCModeString,
                            "protocol" to webRTCProtocolString
                        )
                    )
                }
                else {
                    // All three stages were recorded; total_time is their sum, truncated the same
                    // way.
                    Analytics.track(
                        "connection",
                        mapOf(
                            "type" to streamingTypeString,
                            "status" to ConnectionStatus.OK.status,
                            "device_city" to city.toString(),
                            "device_mac" to Base64.encode(mac.toByteArray()),
                            "webrtc_time" to "${webRTCTime/100000000/10.0}",
                            "rtsp_time" to "${rtspTime/100000000/10.0}",
                            "getframe_time" to "${firstFrameTime/100000000/10.0}",
                            "total_time" to "${totalTime/100000000/10.0}",
                            "mode" to webRTCModeString,
                            "protocol" to webRTCProtocolString
                        )
                    )
                }
                // Runs for every status, so repeating this call without new measurements returns
                // early at the containsKey check.
                clear(mac, derivant)
            }
        }

    }
}
