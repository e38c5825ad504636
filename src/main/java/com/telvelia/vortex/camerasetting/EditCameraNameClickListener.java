/*
 * Forwards clicks on the edit camera name screen to EditCameraNameFragment, passing the fragment
 * and clicked view to one of two static handlers selected by a fixed mode.
 */
package com.telvelia.vortex.camerasetting;

import android.view.View;

public final class EditCameraNameClickListener implements View.OnClickListener {

    // Selects which fragment handler receives the click.
    public final int mode;
    public final EditCameraNameFragment fragment;

    public EditCameraNameClickListener(EditCameraNameFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes back; any other value, such as 1 or -1, clears the name.
        switch (mode) {
            case 0:
                EditCameraNameFragment.goBack(fragment, view);
                break;
            default:
                EditCameraNameFragment.clearCameraName(fragment, view);
                break;
        }
    }
}
