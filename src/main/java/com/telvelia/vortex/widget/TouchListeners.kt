/*
 * Forwards each touch event to every listener in list order, ignores their results and always
 * returns true, so the event is consumed.
 */
package com.telvelia.vortex.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class TouchListeners(val listeners: List<View.OnTouchListener>) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        listeners.forEach { it.onTouch(view, motionEvent) }
        return true
    }
}
