/*
 * Dispatches clicks through ForceSetPasswordFragment's companion object: onCloseClick for index 0
 * and onChangePasswordClick for any other index, each with the fragment and the clicked view.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class ForceSetPasswordClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final ForceSetPasswordFragment fragment;

    public ForceSetPasswordClickListener(ForceSetPasswordFragment forceSetPasswordFragment, int which) {
        this.which = which;
        this.fragment = forceSetPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // The handlers sit on Companion, so the fragment instance is passed explicitly as
                // the first argument.
                ForceSetPasswordFragment.Companion.onCloseClick(this.fragment, view);
                return;
            default:
                ForceSetPasswordFragment.Companion.onChangePasswordClick(this.fragment, view);
                return;
        }
    }
}
