/*
 * Routes clicks to DeepSearchFragment: index 0 calls onSideMenuButtonClick and any other index
 * calls onSearchButtonClick, each with the clicked view.
 */
package com.telvelia.vortex.deepsearch;

import android.view.View;

public final class DeepSearchClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    /**
     * Fragment whose instance methods receive the click; it is held for as long as the listener
     * lives.
     */
    public final DeepSearchFragment fragment;

    public DeepSearchClickListener(DeepSearchFragment deepSearchFragment, int which) {
        this.which = which;
        this.fragment = deepSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                this.fragment.onSideMenuButtonClick(view);
                return;
            default:
                this.fragment.onSearchButtonClick(view);
                return;
        }
    }
}
