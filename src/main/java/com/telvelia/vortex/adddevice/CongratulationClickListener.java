/*
 * Sends clicks on the congratulation screen to its static handlers. Kind 0 means add another
 * device, and any other kind means done.
 */
package com.telvelia.vortex.adddevice;

import android.view.View;

public final class CongratulationClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as the fragment itself, so no cast is needed here, unlike the Object-typed listeners.
     */
    public final CongratulationFragment fragment;

    public CongratulationClickListener(CongratulationFragment congratulationFragment, int kind) {
        this.kind = kind;
        this.fragment = congratulationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CongratulationFragment.onAddAnotherDeviceClick(this.fragment, view);
                return;
            default:
                // Any non-zero kind lands here, so a third button would need its own case above.
                CongratulationFragment.onDoneClick(this.fragment, view);
                return;
        }
    }
}
