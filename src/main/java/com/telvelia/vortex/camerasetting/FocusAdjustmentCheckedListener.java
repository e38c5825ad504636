/*
 * Relays checked-state changes from focus adjustment toggles to FocusAdjustmentFragment, passing
 * both the button and its new state to the handler selected by mode.
 */
package com.telvelia.vortex.camerasetting;

import android.widget.CompoundButton;

public final class FocusAdjustmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment handler receives the change.
    public final int mode;
    public final FocusAdjustmentFragment fragment;

    public FocusAdjustmentCheckedListener(FocusAdjustmentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mode 0 handles the full-range scan toggle and any other mode is treated as the iris
        // toggle, so a listener built with mode 2 also calls onIrisChecked.
        switch (mode) {
            case 0:
                fragment.onFullRangeScanChecked(buttonView, isChecked);
                break;
            default:
                fragment.onIrisChecked(buttonView, isChecked);
                break;
        }
    }
}
