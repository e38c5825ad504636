/*
 * Routes clicks on the camera settings screen to one of three static handlers on
 * CameraSettingFragment, chosen by an integer fixed at construction. The fragment and the clicked
 * view pass through unchanged.
 */
package com.telvelia.vortex.camerasetting;

import android.view.View;

public final class CameraSettingClickListener implements View.OnClickListener {

    // Selects which fragment handler receives the click.
    public final int mode;
    public final CameraSettingFragment fragment;

    public CameraSettingClickListener(CameraSettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 or 1 falls to the delete-device handler, so a listener built with
        // 2, 5 or -1 deletes.
        switch (mode) {
            case 0:
                CameraSettingFragment.onCloseClick(fragment, view);
                break;
            case 1:
                CameraSettingFragment.onFirmwareUpdateClick(fragment, view);
                break;
            default:
                CameraSettingFragment.onDeleteDeviceClick(fragment, view);
                break;
        }
    }
}
