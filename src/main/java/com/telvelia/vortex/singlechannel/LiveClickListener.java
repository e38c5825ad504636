/*
 * Routes clicks from the live view to LiveFragment, passing the clicked view to the handler chosen
 * by the index fixed at construction.
 */
package com.telvelia.vortex.singlechannel;

import android.view.View;

public final class LiveClickListener implements View.OnClickListener {
    public final int index;
    public final LiveFragment fragment;

    public LiveClickListener(final LiveFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Index 0 toggles collapse; any other index triggers the remote unlock handler.
        switch (this.index) {
            default:
                LiveFragment.onRemoteUnlockClick(this.fragment, v);
                break;
            case 0:
                LiveFragment.onCollapseToggleClick(this.fragment, v);
                break;
        }
    }
}
