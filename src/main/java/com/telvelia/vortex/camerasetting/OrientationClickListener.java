/*
 * Sends orientation screen clicks to a static OrientationFragment handler. The fragment and view
 * are forwarded unchanged, and the target is picked by a mode set once in the constructor.
 */
package com.telvelia.vortex.camerasetting;

import android.view.View;

public final class OrientationClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int mode;
    public final OrientationFragment fragment;

    public OrientationClickListener(OrientationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 closes; every other mode, including negatives, saves.
        switch (mode) {
            case 0:
                OrientationFragment.onCloseClick(fragment, view);
                break;
            default:
                OrientationFragment.onSaveClick(fragment, view);
                break;
        }
    }
}
