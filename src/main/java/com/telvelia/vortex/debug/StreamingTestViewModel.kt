/*
 * Holds timing labels for each stream setup stage of one device, filled from Benchmark events,
 * plus a button state derived from stream status. It subscribes to Benchmark.onEvent when built
 * and unsubscribes in onCleared. device and viewCellControl are lateinit, so they must be set
 * before clear, test, stopStreaming or any handled event.
 */
package com.telvelia.vortex.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.ButtonStatus
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.singlechannel.ViewCellControl

class StreamingTestViewModel : ViewModel() {
  lateinit var viewCellControl : ViewCellControl

  /**
   * "--ms" and "--" are shown until a matching event arrives. clear restores them.
   */
  val connectDevice = MutableLiveData("--ms")
  val preOffer = MutableLiveData("--ms")
  val signaling = MutableLiveData("--ms")
  val fetchEndpoints = MutableLiveData("--ms")
  val connectionMode = MutableLiveData("--")
  val connectStreaming = MutableLiveData("--ms")
  val p2pConnection = MutableLiveData("--ms")
  val fetchFirstFrame = MutableLiveData("--ms")

  var buttonStatus = MutableLiveData(ButtonStatus.Normal)

  lateinit var device: DeviceItem

  init {
    // The same bound reference is removed in onCleared.
    Benchmark.onEvent += ::onEvent
  }

  fun clear() {
    // Resets Benchmark's records for this device's mac and derivant, then the labels.
    Benchmark.clear(device.mac, device.derivant)
    connectDevice.value = "--ms"
    preOffer.value = "--ms"
    signaling.value = "--ms"
    fetchEndpoints.value = "--ms"
    connectionMode.value = "--"
    connectStreaming.value = "--ms"
    p2pConnection.value = "--ms"
    fetchFirstFrame.value = "--ms"
  }

  override fun onCleared() {
    Benchmark.onEvent -= ::onEvent

    super.onCleared()
  }

  fun test() {
    viewCellControl.startLiveStreaming()
  }

  fun setController(viewCellControl: ViewCellControl) {
    this.viewCellControl = viewCellControl
  }

  fun stopStreaming() {
    viewCellControl.stopStreaming()
    Odyssey.disconnectAll()
  }

  /**
   * Events for other devices and unknown keys are ignored. Dividing elapsed by 1000000 yields the
   * ms label, e.g. 250000000 gives "250ms".
   */
  private fun onEvent(sender: Any, event: Benchmark.Event) {
    if (event.devicePrimaryKey != device.key) return
    when (event.benchmarkKey) {
      "preoffer" -> {
        preOffer.value = "${event.elapsed / 1000000}ms"
      }
      "signaling" -> {
        signaling.value = "${event.elapsed / 1000000}ms"
      }
      "webRTC" -> {
        connectDevice.value = "${event.elapsed / 1000000}ms"
      }
      "streaming" -> {
        connectStreaming.value = "${event.elapsed / 1000000}ms"
      }
      "firstFrame" -> {
        fetchFirstFrame.value = "${event.elapsed / 1000000}ms"
      }
      "webRTCMode" -> {
        // The mode comes from Benchmark.valueMap, not the event. A missing map or mode sets the
        // label to null.
        val map = Benchmark.valueMap[event.devicePrimaryKey] as Map<*, *>?
        val mode = map?.get("webRTCMode") as WebRTCMode?
        connectionMode.value = mode?.mode
      }
      "endpoints" -> {
        fetchEndpoints.value = "${event.elapsed / 1000000}ms"
      }
      "rtsp" -> {
        p2pConnection.value = "${event.elapsed / 1000000}ms"
      }
    }
  }

  fun onStreamingStatus(streamingStatus: StreamStatus) {
    // Initial and Disconnected give Normal, and every other status gives Loading.
    if (streamingStatus == StreamStatus.Initial) {
      buttonStatus.value = ButtonStatus.Normal
    } else if (streamingStatus == StreamStatus.Disconnected) {
      buttonStatus.value = ButtonStatus.Normal
    } else {
      buttonStatus.value = ButtonStatus.Loading
    }

    // Reaching Connected stops the stream and disconnects all Odyssey sessions, which ends the
    // run.
    if (streamingStatus == StreamStatus.Connected) {
      viewCellControl.stopStreaming()
      Odyssey.disconnectAll()
    }
  }
}
