/*
 * Feeds touch events on joystick buttons to either Joystick or JoystickV2, passing along the
 * gesture listener, button listener and GestureDetector given at construction.
 */
package com.telvelia.vortex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class JoystickTouchListener implements View.OnTouchListener {
    public final int index;
    public final GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Untyped so one class serves both joysticks; this field and the gesture listener must match
     * the joystick version for the index, or the casts in onTouch throw.
     */
    public final Object state;
    public final GestureDetector detector;

    public JoystickTouchListener(final GestureDetector.SimpleOnGestureListener gestureListener, final Object state, final GestureDetector detector, final int index) {
        this.index = index;
        this.gestureListener = gestureListener;
        this.state = state;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Index 0 goes to Joystick and any other index to JoystickV2; returning true tells Android
        // the touch was consumed.
        return this.index != 0 ?
                JoystickV2.onButtonTouch((JoystickV2$setButtonListener$inner$1) this.gestureListener, (JoystickV2.ButtonListener) this.state, this.detector, v, event)
                : Joystick.onButtonTouch((Joystick$setButtonListener$inner$1) this.gestureListener, (Joystick.ButtonListener) this.state, this.detector, v, event);
    }
}
