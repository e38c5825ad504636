/*
 * Turns pan, tilt, zoom and focus calls into JSON commands published over the device's MQTT
 * client. Each public action builds a Command and passes it with a topic suffix to publish, which
 * wraps it in a Request stamped with client id, sequence number and current time. The sequence is
 * shared by all actions and restarts at zero after release.
 */
package com.telvelia.vortex.device

import android.util.Log

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amplifyframework.datastore.generated.model.DeviceType

class PTZ(private val deviceMQTT: DeviceMQTT) {

    /**
     * Advances only after a message is published; skipped sends leave it unchanged.
     */
    private var sequence = 0

    fun focus(focus: Focus) = publish("/ctrl/camctrl/focus/direct", FocusDirect(focus))

    fun focusContinuous(focus: Focus) = publish("/ctrl/camctrl/focus/continuous", FocusContinuous(focus))

    fun focusStop() = publish("/ctrl/camctrl/focus/stop", FocusStop())

    fun home() = publish("/ctrl/camctrl/move/direct", MoveDirect(Move.HOME))

    fun move(move: Move) = publish("/ctrl/camctrl/move/direct", MoveDirect(move))

    fun moveContinuous(pan: Int, tilt: Int, speed: Int) =
        publish("/ctrl/camctrl/move/continuous", MoveContinuous(pan, tilt, speed))

    fun moveStop() = publish("/ctrl/camctrl/move/stop", MoveStop())

    fun release() {
        sequence = 0
    }

    fun zoom(zoom: Zoom) = publish("/ctrl/camctrl/zoom/direct", ZoomDirect(zoom))

    fun zoomContinuous(zoom: Zoom) = publish("/ctrl/camctrl/zoom/continuous", ZoomContinuous(zoom))

    fun zoomStop() = publish("/ctrl/camctrl/zoom/stop", ZoomStop())

    private fun publish(path: String, command: Command) {
        if (!deviceMQTT.isConnected) return

        deviceMQTT.mqtt?.let {
            val clientId = deviceMQTT.clientId!!
            val request = Request(clientId, sequence, System.currentTimeMillis(), command)
            // NVR channel devices also carry their channel number in the request.
            if (deviceMQTT.device.thingType == DeviceType.nvrchannel) {
                request.channel = deviceMQTT.device.channel.toInt()
            }
            val text = deviceMQTT.mGson.toJson(request)
            // Example: thing cam1 with path /ctrl/camctrl/move/stop gives
            // vsaas/things/cam1/ctrl/camctrl/move/stop.
            val topic = "vsaas/things/${deviceMQTT.device.thingName}$path"
            Log.e("DeviceMQTT", "$topic publish $text")
            it.publishString(text, topic, AWSIotMqttQos.QOS0)
            sequence++
        }

    }

}
