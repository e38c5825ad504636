/*
 * Serves as a dialog button listener that captures no data. The mode alone chooses between
 * resetting the firmware update error and the AlertUtility action named doNothing, and both
 * receive the dialog and the button index.
 */
package com.telvelia.vortex.common;

import android.content.DialogInterface;

public final class AlertOptionClickListener implements DialogInterface.OnClickListener {
    // Selects which alert action handles the click.
    public final int mode;

    public AlertOptionClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any mode except 0 reaches doNothing.
        switch (mode) {
            case 0:
                AlertUtility.Companion.resetUpdateFirmwareError(dialog, which);
                break;
            default:
                AlertUtility.Companion.doNothing(dialog, which);
                break;
        }
    }
}
