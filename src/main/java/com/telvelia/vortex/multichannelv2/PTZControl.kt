/*
 * Turns joystick callbacks into pan, tilt, zoom and focus commands sent through one DeviceMQTT
 * instance. That instance lives as long as the control; connect links it to a device and
 * disconnect releases it. Clicks send single-step commands. Zoom long presses start continuous
 * zoom, and their release stops it. Focus long presses do nothing.
 */
package com.telvelia.vortex.multichannelv2

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.device.Focus
import com.telvelia.vortex.device.Move
import com.telvelia.vortex.device.Zoom
import com.telvelia.vortex.widget.JoystickV2

open class PTZControl : JoystickV2.Listener {

    /**
     * The same instance is reused across every connect and disconnect.
     */
    val deviceMQTT = DeviceMQTT()

    fun connect(device: DeviceItem) {
        deviceMQTT.connect(device)
    }

    open fun disconnect() {
        deviceMQTT.onRelease()
    }

    override fun onTop() {
        deviceMQTT.ptz.move(Move.UP)
    }

    override fun onRight() {
        deviceMQTT.ptz.move(Move.RIGHT)
    }

    override fun onBottom() {
        deviceMQTT.ptz.move(Move.DOWN)
    }

    override fun onLeft() {
        deviceMQTT.ptz.move(Move.LEFT)
    }

    /**
     * Stops motion started by the direction callbacks or by onMove.
     */
    override fun onStop() {
        deviceMQTT.ptz.moveStop()
    }

    /**
     * toInt truncates toward zero, so x = 0.9 sends 0 and y = -1.7 sends -1.
     */
    override fun onMove(x: Float, y: Float, speed: Int) = deviceMQTT.ptz.moveContinuous(x.toInt(), y.toInt(), speed)

    override fun onZoomOutClick() {
        deviceMQTT.ptz.zoom(Zoom.WIDE)
    }

    override fun onZoomOutLongPress() {
        deviceMQTT.ptz.zoomContinuous(Zoom.WIDE)
    }

    override fun onZoomOutLongPressUp() {
        deviceMQTT.ptz.zoomStop()
    }

    override fun onZoomInClick() {
        deviceMQTT.ptz.zoom(Zoom.TELE)
    }

    override fun onZoomInLongPress() {
        deviceMQTT.ptz.zoomContinuous(Zoom.TELE)
    }

    override fun onZoomInLongPressUp() {
        deviceMQTT.ptz.zoomStop()
    }

    override fun onFocusNearClick() {
        deviceMQTT.ptz.focus(Focus.NEAR)
    }

    /**
     * Focus long presses are ignored; only clicks step the focus.
     */
    override fun onFocusNearLongPress() = Unit

    override fun onFocusNearLongPressUp() = Unit

    override fun onFocusFarClick() {
        deviceMQTT.ptz.focus(Focus.FAR)
    }

    override fun onFocusFarLongPress() = Unit

    override fun onFocusFarLongPressUp() = Unit

    /**
     * This is not a listener callback, so callers must invoke it directly.
     */
    fun onHome() = deviceMQTT.ptz.home()
}
