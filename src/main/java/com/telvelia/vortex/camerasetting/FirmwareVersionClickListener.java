/*
 * Dispatches clicks on the firmware version screen to instance methods of FirmwareVersionFragment,
 * chosen by a mode fixed at construction. Unlike the static-handler listeners, it does not pass
 * the clicked view on.
 */
package com.telvelia.vortex.camerasetting;

import android.view.View;

public final class FirmwareVersionClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int mode;
    public final FirmwareVersionFragment fragment;

    public FirmwareVersionClickListener(FirmwareVersionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 are matched explicitly; every other value reaches onUpgradeClick.
        switch (mode) {
            case 0:
                fragment.onBackClick();
                break;
            case 1:
                fragment.onTelveliaUrlClick();
                break;
            default:
                fragment.onUpgradeClick();
                break;
        }
    }
}
