/*
 * Sends clicks to one of three static LoginFragment handlers by an index fixed at construction: 0
 * is forgot password, 1 is login, and anything else is SSO login.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int which) {
        this.which = which;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, which = 2 and which = 5 both reach onSsoLoginClick, since only 0 and 1 have
        // their own cases.
        switch (this.which) {
            case 0:
                LoginFragment.onForgotPasswordClick(this.fragment, view);
                return;
            case 1:
                LoginFragment.onLoginClick(this.fragment, view);
                return;
            default:
                LoginFragment.onSsoLoginClick(this.fragment, view);
                return;
        }
    }
}
