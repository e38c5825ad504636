/*
 * Forwards clicks on the MFA setup screen to static handlers on SetupMFAFragment. The
 * constructor's index picks the handler once, and the fragment is passed along with the clicked
 * view.
 */
package com.telvelia.vortex.settings;

import android.view.View;

public final class SetupMfaClickListener implements View.OnClickListener {
    public final int index;
    public final SetupMFAFragment fragment;

    public SetupMfaClickListener(final SetupMFAFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Indexes 0 to 2 cancel or copy; any other index runs verification.
        switch (this.index) {
            case 0:
                SetupMFAFragment.onCancelClicked(this.fragment, v);
                break;
            case 1:
                SetupMFAFragment.onCopyAccountNameClicked(this.fragment, v);
                break;
            case 2:
                SetupMFAFragment.onCopySetupKeyClicked(this.fragment, v);
                break;
            default:
                SetupMFAFragment.onVerifyButtonClicked(this.fragment, v);
                break;
        }
    }
}
