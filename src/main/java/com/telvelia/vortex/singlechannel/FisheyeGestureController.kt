/*
 * Turns touch gestures on a view into fisheye pan and pinch-zoom calls on a streaming control
 * wrapper, always addressed by viewCellControl.streamingViewHandle. One finger down starts drag
 * mode, and a second finger switches to zoom mode. Each move is routed by the current mode, and
 * lifting any finger ends the gesture. The wrapper is chosen at construction (local or cloud) and
 * can later be swapped through setStreamingControlWrapper. The last point, the starting pinch span
 * and the starting zoom are kept between events.
 */
package com.telvelia.vortex.singlechannel

import android.annotation.SuppressLint
import android.app.Application
import android.view.MotionEvent
import android.view.View
import com.telvelia.vortex.CloudStreamingControlWrapper
import com.telvelia.vortex.StreamingControlWrapper
import com.telvelia.vortex.StreamingControlWrapperInterface
import kotlin.math.sqrt

class FisheyeGestureController(application: Application,
                               private val viewCellControl: ViewCellControl,
                               isLocal: Boolean) : View.OnTouchListener {

    enum class Mode {
        None,
        Drag,
        Zoom,
    }

    private var streamingControlWrapper: StreamingControlWrapperInterface

    /**
     * Decides what ACTION_MOVE does. onDragBegin and onZoomBegin set it, and onZoomEnd resets it
     * to None.
     */
    private var mMode = FisheyeGestureController.Mode.None
    /**
     * The previous raw screen point, so each drag call covers only the step since the last event.
     */
    private var mLastX = 0
    private var mLastY = 0
    /**
     * Captured when the pinch starts, because zoom is scaled relative to this span and zoom rather
     * than to the previous event.
     */
    private var mBeginSpan = 0f
    private var mBeginZoom = 0f

    init {
        // Local playback gets a StreamingControlWrapper; otherwise the cloud wrapper is built with
        // the application.
        streamingControlWrapper = when(isLocal) {
            true -> StreamingControlWrapper()
            false -> CloudStreamingControlWrapper(application)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        // Raw coordinates are screen-relative, so drag steps are unaffected by the view's own
        // position.
        val x = motionEvent.rawX.toInt()
        val y = motionEvent.rawY.toInt()

        // Masking removes the pointer index, so POINTER_DOWN and POINTER_UP match whichever finger
        // it is. Every branch returns true, which keeps the rest of the gesture coming to this
        // listener.
        return when (val action: Int = motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onDragBegin(view, x, y)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (mMode == FisheyeGestureController.Mode.Drag) onDrag(x, y)
                else if (mMode == FisheyeGestureController.Mode.Zoom) onZoom(view, motionEvent)

                true
            }

            // Any finger lifting sets mode to None, so after a pinch the remaining finger neither
            // drags nor zooms until a fresh ACTION_DOWN.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                onZoomEnd()
                true
            }

            // A second finger overrides drag mode with zoom mode.
            MotionEvent.ACTION_POINTER_DOWN -> {
                onZoomBegin(view, motionEvent)
                true
            }

            else -> true
        }

    }

    private fun onDrag(x: Int, y: Int) {
        // Sends both the previous and the current point, and the wrapper receives the step between
        // them.
        streamingControlWrapper.fisheyeSetTranslateWithPoints(viewCellControl.streamingViewHandle, mLastX.toFloat(), mLastY.toFloat(), x.toFloat(), y.toFloat())

        mLastX = x
        mLastY = y
    }

    private fun onZoom(view: View, motionEvent: MotionEvent) {
        // Works on a copy so the transform does not alter the event the framework passed in. The
        // copy is recycled once the coordinates are read.
        val event = MotionEvent.obtain(motionEvent)
        // Maps the pointers through the view's matrix and offsets them into the parent's space.
        // Only the distance between the two points is used afterwards.
        event.transform(view.matrix)
        event.offsetLocation(view.left.toFloat(), view.top.toFloat())

        // Only pointers 0 and 1 are read; any further fingers are ignored.
        val x0 = event.getX(0)
        val y0 = event.getY(0)
        val x1 = event.getX(1)
        val y1 = event.getY(1)
        event.recycle()

        val dx = x0 - x1
        val dy = y0 - y1
        val spanNow = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        // Example: a pinch that starts 200 px apart at zoom 2.0 and is now 300 px apart gives a
        // ratio of 1.5, so zoom 3.0 is set.
        val ratio = spanNow / mBeginSpan
        streamingControlWrapper.fisheyeSetZoomRatio(
            viewCellControl.streamingViewHandle,
            mBeginZoom * ratio
        )
    }

    private fun onZoomBegin(view: View, motionEvent: MotionEvent) {
        mMode = FisheyeGestureController.Mode.Zoom
        val event = MotionEvent.obtain(motionEvent)
        event.transform(view.matrix)
        event.offsetLocation(view.left.toFloat(), view.top.toFloat())
        val x0 = event.getX(0)
        val y0 = event.getY(0)
        val x1 = event.getX(1)
        val y1 = event.getY(1)
        event.recycle()
        val dx = x0 - x1
        val dy = y0 - y1
        mBeginSpan = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        // Reads the wrapper's current zoom so the pinch scales from where the view already is.
        mBeginZoom = streamingControlWrapper.fisheyeGetZoomRatio(viewCellControl.streamingViewHandle)
    }

    private fun onZoomEnd() {
        mMode = FisheyeGestureController.Mode.None
    }

    private fun onDragBegin(view: View, x: Int, y: Int) {
        mMode = FisheyeGestureController.Mode.Drag
        // Takes focus on every new touch.
        view.requestFocus()
        mLastX = x
        mLastY = y
    }

    /**
     * Replaces whichever wrapper was picked at construction. It accepts only the local
     * StreamingControlWrapper type.
     */
    fun setStreamingControlWrapper(streamingControlWrapper: StreamingControlWrapper) {
        this.streamingControlWrapper = streamingControlWrapper
    }
}
