/*
 * Routes a view click to one of two static DataDisplayFragment handlers, chosen by an index fixed
 * at construction, so one class can serve several buttons.
 */
package com.telvelia.vortex.dataselect;

import android.view.View;

public final class DataDisplayClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final DataDisplayFragment fragment;

    public DataDisplayClickListener(DataDisplayFragment dataDisplayFragment, int which) {
        this.which = which;
        this.fragment = dataDisplayFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 reaches onSearchClick; every other value, negatives included, reaches
        // onBackClick, each given the stored fragment and the clicked view.
        switch (this.which) {
            case 0:
                DataDisplayFragment.onSearchClick(this.fragment, view);
                return;
            default:
                DataDisplayFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
