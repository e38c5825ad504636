/*
 * Holds a Context for click handling. Mode 0 opens the app store page through AlertUtility, and
 * any other mode opens the firmware update through UpdateFirmwareBar, each given the context and
 * the clicked view.
 */
package com.telvelia.vortex.common;

import android.content.Context;
import android.view.View;

import com.telvelia.vortex.widget.UpdateFirmwareBar;

public final class ContextClickListener implements View.OnClickListener {

    // Selects which handler receives the click.
    public final int mode;
    public final Context context;

    public ContextClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AlertUtility.Companion.openAppStorePage(context, view);
                break;
            default:
                UpdateFirmwareBar.Companion.openFirmwareUpdate(context, view);
        }
    }
}
