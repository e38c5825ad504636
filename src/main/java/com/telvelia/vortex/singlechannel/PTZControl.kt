/*
 * Forwards joystick events to a PTZ device as movement, zoom, focus and home commands. Direction
 * presses send single moves, and stop ends movement. onMove sends continuous movement with its
 * axes cut to integers. A zoom click steps once, while a long press starts continuous zoom and its
 * release stops it.
 */
package com.telvelia.vortex.singlechannel

import com.telvelia.vortex.device.Focus
import com.telvelia.vortex.device.Move
import com.telvelia.vortex.device.PTZ
import com.telvelia.vortex.device.Zoom
import com.telvelia.vortex.widget.Joystick

class PTZControl(private val deviceMQTT: PTZ) : Joystick.Listener {

    override fun onTop() {
        deviceMQTT.move(Move.UP)
    }

    override fun onLeft() {
        deviceMQTT.move(Move.LEFT)
    }

    override fun onRight() {
        deviceMQTT.move(Move.RIGHT)
    }

    override fun onBottom() {
        deviceMQTT.move(Move.DOWN)
    }

    override fun onStop() {
        deviceMQTT.moveStop()
    }

    override fun onMove(x: Float, y: Float, speed: Int) {
        // toInt truncates toward zero; for example, x = 0.9 and y = -1.7 become 0 and -1.
        deviceMQTT.moveContinuous(x.toInt(), y.toInt(), speed)
    }

    override fun onZoomInClick() {
        deviceMQTT.zoom(Zoom.TELE)
    }

    override fun onZoomOutClick() {
        deviceMQTT.zoom(Zoom.WIDE)
    }

    override fun onZoomInLongPress() {
        // Continuous zoom runs until the matching long-press release sends zoomStop.
        deviceMQTT.zoomContinuous(Zoom.TELE)
    }

    override fun onZoomInLongPressUp() {
        deviceMQTT.zoomStop()
    }

    override fun onZoomOutLongPress() {
        deviceMQTT.zoomContinuous(Zoom.WIDE)
    }

    override fun onZoomOutLongPressUp() {
        deviceMQTT.zoomStop()
    }

    /**
     * Focus is adjusted one step per click.
     */
    override fun onFocusFarClick() {
        deviceMQTT.focus(Focus.FAR)
    }

    override fun onFocusNearClick() {
        deviceMQTT.focus(Focus.NEAR)
    }

    override fun onFocusFarLongPress() {

    }

    override fun onFocusFarLongPressUp() {

    }

    override fun onFocusNearLongPress() {

    }

    override fun onFocusNearLongPressUp() {

    }

    /**
     * Not part of Joystick.Listener, so it must be called directly.
     */
    fun onHome() {
        deviceMQTT.home()
    }
}
