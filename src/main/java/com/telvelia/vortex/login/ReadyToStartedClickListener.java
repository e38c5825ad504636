/*
 * Routes clicks to ReadyToStartedFragment's static handlers. Index 0 calls onOpenMainClick and any
 * other index calls onLogoutClick, each receiving the fragment and the clicked view.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class ReadyToStartedClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final ReadyToStartedFragment fragment;

    public ReadyToStartedClickListener(ReadyToStartedFragment readyToStartedFragment, int which) {
        this.which = which;
        this.fragment = readyToStartedFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 opens main; 1, -1 or any other value logs out.
        switch (this.which) {
            case 0:
                ReadyToStartedFragment.onOpenMainClick(this.fragment, view);
                return;
            default:
                ReadyToStartedFragment.onLogoutClick(this.fragment, view);
                return;
        }
    }
}
