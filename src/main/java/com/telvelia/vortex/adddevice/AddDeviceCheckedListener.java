/*
 * Routes checkbox and switch toggles to one of three static handlers, chosen by a kind fixed at
 * construction. Kind 0 goes to the device-ID fragment, kind 1 to developer option toggling, and
 * any other kind to Joystick. The target's real type must match the kind, because it is cast only
 * when the first toggle arrives.
 */
package com.telvelia.vortex.adddevice;

import android.widget.CompoundButton;

import com.telvelia.vortex.common.AlertUtility;
import com.telvelia.vortex.config.DeveloperOptions;
import com.telvelia.vortex.widget.Joystick;

public final class AddDeviceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    /**
     * Its type depends on kind: an EnterDeviceIdFragment, a DeveloperOptions.Option, or a
     * Joystick.
     */
    public final Object target;

    public AddDeviceCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                EnterDeviceIdFragment.onRetainSettingsCheckedChanged((EnterDeviceIdFragment) this.target, compoundButton, isChecked);
                return;
            case 1:
                // Here the target is the option being toggled, not a screen or view.
                AlertUtility.Companion.onDeveloperOptionToggled((DeveloperOptions.Option) this.target, compoundButton, isChecked);
                return;
            default:
                Joystick.onSwitchChanged((Joystick) this.target, compoundButton, isChecked);
                return;
        }
    }
}
