/*
 * Passes every touch event to a GestureDetector whose confirmed single tap calls onSingleTap. The
 * touch is always reported as unhandled.
 */
package com.telvelia.vortex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * The gesture every view cell shares: a single tap (not the first tap of a double tap) runs
 * onSingleTap. Returns false, so the other listeners in TouchListeners still see the events.
 */
class CommonGestureListener(context: Context, private val onSingleTap: () -> Unit) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // A null event is ignored and reported as unhandled.
        motionEvent ?: return false
        gestureDetector.onTouchEvent(motionEvent)
        // The detector's result is dropped, so this listener never consumes a touch, even one that
        // ends in a tap.
        return false
    }
}
