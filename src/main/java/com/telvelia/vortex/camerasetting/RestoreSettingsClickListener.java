/*
 * Forwards clicks on the restore settings screen to static RestoreSettingsFragment handlers along
 * with the fragment and view, choosing the handler from a mode fixed at construction.
 */
package com.telvelia.vortex.camerasetting;

import android.view.View;

public final class RestoreSettingsClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int mode;
    public final RestoreSettingsFragment fragment;

    public RestoreSettingsClickListener(RestoreSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 handles the restore row; every other mode runs the back button handler.
        switch (mode) {
            case 0:
                RestoreSettingsFragment.onRestoreLayoutClick(fragment, view);
                break;
            default:
                RestoreSettingsFragment.onBackButtonClick(fragment, view);
                break;
        }
    }
}
