/*
 * Runs one of two scroll actions on DataDisplayFragment and hands it the LinearLayoutManager
 * captured at construction. The index chooses between the country scroll and the device city
 * scroll.
 */
package com.telvelia.vortex.dataselect;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DataDisplayScrollRunnable implements Runnable {
    // Selects which scroll action is run.
    public final int which;
    /**
     * Stored when the runnable is built and passed unchanged to whichever fragment method run()
     * calls.
     */
    public final LinearLayoutManager layoutManager;
    public final DataDisplayFragment fragment;

    public DataDisplayScrollRunnable(LinearLayoutManager linearLayoutManager, DataDisplayFragment dataDisplayFragment, int which) {
        this.which = which;
        this.layoutManager = linearLayoutManager;
        this.fragment = dataDisplayFragment;
    }

    @Override
    public final void run() {
        // Index 0 calls scrollToCountry; the same layout manager goes to either method.
        switch (this.which) {
            case 0:
                this.fragment.scrollToCountry(this.layoutManager);
                return;
            // Any index other than 0, negative ones included, falls through to scrollToDeviceCity.
            default:
                this.fragment.scrollToDeviceCity(this.layoutManager);
                return;
        }
    }
}
