/*
 * Sends clicks on a JoystickV2's direction buttons to its static handlers, with each listener
 * instance bound to one button by the index given at construction.
 */
package com.telvelia.vortex.widget;

import android.view.View;

public final class JoystickV2ClickListener implements View.OnClickListener {
    public final int index;
    public final JoystickV2 joystick;

    public JoystickV2ClickListener(final JoystickV2 joystick, final int index) {
        this.index = index;
        this.joystick = joystick;
    }

    @Override
    public final void onClick(final View v) {
        // 0 is left, 1 top, 2 right; any other index, including a negative one, becomes bottom.
        switch (this.index) {
            case 0:
                JoystickV2.clickLeft(this.joystick, v);
                break;
            case 1:
                JoystickV2.clickTop(this.joystick, v);
                break;
            case 2:
                JoystickV2.clickRight(this.joystick, v);
                break;
            default:
                JoystickV2.clickBottom(this.joystick, v);
                break;
        }
    }
}
