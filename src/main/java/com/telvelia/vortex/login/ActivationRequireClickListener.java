package com.telvelia.vortex.login;

import android.view.View;

/**
 * Index 0 cancels; every other index resends the activation code.
 */
public final class ActivationRequireClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final ActivationRequireFragment fragment;

    public ActivationRequireClickListener(ActivationRequireFragment activationRequireFragment, int which) {
        this.which = which;
        this.fragment = activationRequireFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ActivationRequireFragment.Companion.getOnCancelClick().invoke(this.fragment, view);
                return;
            // An unlisted index lands on resend, so indexes must match the caller's values
            // exactly.
            default:
                ActivationRequireFragment.Companion.getOnSendClick().invoke(this.fragment, view);
                return;
        }
    }
}
