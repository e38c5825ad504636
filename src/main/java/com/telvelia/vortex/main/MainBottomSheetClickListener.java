/*
 * Routes a click to one of five static MainActivity hide methods: 0 bottom, 1 device, 2 camera, 3
 * layout, and any other index scene. Each is passed the BottomSheetBehavior captured at
 * construction along with the clicked view; no MainActivity instance is held.
 */
package com.telvelia.vortex.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MainBottomSheetClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    /**
     * Stored rather than looked up, so each listener always acts on the behavior it was created
     * with.
     */
    public final BottomSheetBehavior bottomSheetBehavior;

    public MainBottomSheetClickListener(BottomSheetBehavior bottomSheetBehavior, int which) {
        this.which = which;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        // Indexes above 3 and negative indexes all end at hideSceneSheet.
        switch (this.which) {
            case 0:
                MainActivity.hideBottomSheet(this.bottomSheetBehavior, view);
                return;
            case 1:
                MainActivity.hideDeviceSheet(this.bottomSheetBehavior, view);
                return;
            case 2:
                MainActivity.hideCameraSheet(this.bottomSheetBehavior, view);
                return;
            case 3:
                MainActivity.hideLayoutSheet(this.bottomSheetBehavior, view);
                return;
            default:
                MainActivity.hideSceneSheet(this.bottomSheetBehavior, view);
                return;
        }
    }
}
