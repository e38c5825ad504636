/*
 * Forwards focus changes to one of three static LoginFragment handlers, chosen by index: 0 email,
 * 1 password, and any other value organization. Each handler gets the fragment, the view and
 * whether the view now has focus.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class LoginFocusChangeListener implements View.OnFocusChangeListener {
    // Selects which focus handler is called.
    public final int which;
    public final LoginFragment fragment;

    public LoginFocusChangeListener(LoginFragment loginFragment, int which) {
        this.which = which;
        this.fragment = loginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.which) {
            case 0:
                LoginFragment.onEmailFocusChange(this.fragment, view, z);
                return;
            case 1:
                LoginFragment.onPasswordFocusChange(this.fragment, view, z);
                return;
            default:
                LoginFragment.onOrganizationFocusChange(this.fragment, view, z);
                return;
        }
    }
}
