/*
 * Forwards reboot camera screen clicks to static RebootCameraFragment handlers, passing the
 * fragment and view, with the handler chosen by a mode fixed at construction.
 */
package com.telvelia.vortex.camerasetting;

import android.view.View;

public final class RebootCameraClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int mode;
    public final RebootCameraFragment fragment;

    public RebootCameraClickListener(RebootCameraFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 handles the reboot row; any other value, for example 1, runs the back handler.
        switch (mode) {
            case 0:
                RebootCameraFragment.onRebootLayoutClick(fragment, view);
                break;
            default:
                RebootCameraFragment.onBackClick(fragment, view);
                break;
        }
    }
}
