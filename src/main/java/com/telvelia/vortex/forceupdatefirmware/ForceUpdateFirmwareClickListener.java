/*
 * Routes clicks to one of two static ForceUpdateFirmwareFragment handlers. Index 0 calls
 * onUpdateClick and any other index calls onCancelClick, each given the fragment and the view.
 */
package com.telvelia.vortex.forceupdatefirmware;

import android.view.View;

public final class ForceUpdateFirmwareClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    /**
     * Passed as the first argument to the static handlers, since they take no implicit instance.
     */
    public final ForceUpdateFirmwareFragment fragment;

    public ForceUpdateFirmwareClickListener(ForceUpdateFirmwareFragment forceUpdateFirmwareFragment, int which) {
        this.which = which;
        this.fragment = forceUpdateFirmwareFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ForceUpdateFirmwareFragment.onUpdateClick(this.fragment, view);
                return;
            default:
                ForceUpdateFirmwareFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
