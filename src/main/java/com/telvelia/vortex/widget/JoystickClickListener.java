/*
 * Forwards clicks on a Joystick's direction buttons to its static handlers, with one listener
 * instance per button, each keeping the index it was built with.
 */
package com.telvelia.vortex.widget;

import android.view.View;

public final class JoystickClickListener implements View.OnClickListener {
    public final int index;
    public final Joystick joystick;

    public JoystickClickListener(final Joystick joystick, final int index) {
        this.index = index;
        this.joystick = joystick;
    }

    @Override
    public final void onClick(final View v) {
        // 0 is left, 1 top, 2 right; any other index is treated as bottom.
        switch (this.index) {
            case 0:
                Joystick.handleLeftClick(this.joystick, v);
                break;
            case 1:
                Joystick.handleTopClick(this.joystick, v);
                break;
            case 2:
                Joystick.handleRightClick(this.joystick, v);
                break;
            default:
                Joystick.handleBottomClick(this.joystick, v);
                break;
        }
    }
}
