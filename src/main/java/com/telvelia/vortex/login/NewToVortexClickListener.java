/*
 * Routes clicks to NewToVortexFragment's static handlers. Index 0 calls onTryDifferentEmailClick
 * and any other index calls onCreateAccountClick, each receiving the fragment and the clicked
 * view.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class NewToVortexClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final NewToVortexFragment fragment;

    public NewToVortexClickListener(NewToVortexFragment newToVortexFragment, int which) {
        this.which = which;
        this.fragment = newToVortexFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 has its own case, so every other value creates the account.
        switch (this.which) {
            case 0:
                NewToVortexFragment.onTryDifferentEmailClick(this.fragment, view);
                return;
            default:
                NewToVortexFragment.onCreateAccountClick(this.fragment, view);
                return;
        }
    }
}
