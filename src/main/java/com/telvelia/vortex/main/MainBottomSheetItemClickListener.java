/*
 * Dispatches clicks to thirteen static MainActivity handlers, selected by an index fixed at
 * construction. Every handler receives the same three values: the BottomSheetBehavior and
 * MainActivity captured when the listener was built, and the clicked view. Indexes 0 through 11
 * each have their own case, and every other index, negatives included, goes to onRenameSceneClick.
 */
package com.telvelia.vortex.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MainBottomSheetItemClickListener implements View.OnClickListener {
    // Selects which bottom sheet item handler is called.
    public final int which;
    /**
     * Handed to every handler alongside the activity.
     */
    public final BottomSheetBehavior bottomSheetBehavior;
    /**
     * Handed to every handler as its second argument.
     */
    public final MainActivity activity;

    public MainBottomSheetItemClickListener(BottomSheetBehavior bottomSheetBehavior, MainActivity mainActivity, int which) {
        this.which = which;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Worked case: which = 6 calls onDeleteClick, while which = 12 and which = 20 both reach
        // onRenameSceneClick through default. A new handler needs its own case, and giving it
        // index 12 would take that index away from onRenameSceneClick, which now receives it only
        // through default.
        switch (this.which) {
            case 0:
                MainActivity.onDeviceSettingsClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 1:
                MainActivity.onLiveViewClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 2:
                MainActivity.onPlaybackClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 3:
                MainActivity.onDeviceInfoClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 4:
                MainActivity.onRenameClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 5:
                MainActivity.onShareClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 6:
                MainActivity.onDeleteClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 7:
                MainActivity.onFirmwareClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 8:
                MainActivity.onAddToSceneClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 9:
                MainActivity.onRemoveFromSceneClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 10:
                MainActivity.onEditSceneClick(this.bottomSheetBehavior, this.activity, view);
                return;
            case 11:
                MainActivity.onDeleteSceneClick(this.bottomSheetBehavior, this.activity, view);
                return;
            default:
                MainActivity.onRenameSceneClick(this.bottomSheetBehavior, this.activity, view);
                return;
        }
    }
}
