/*
 * Forwards focus changes to LoginSSOFragment: index 0 reaches the email handler and any other
 * index the domain handler. Each is given the fragment, the view and the focus flag.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class LoginSSOFocusChangeListener implements View.OnFocusChangeListener {
    // Selects which focus handler is called.
    public final int which;
    /**
     * Passed to the static handler as its first argument.
     */
    public final LoginSSOFragment fragment;

    public LoginSSOFocusChangeListener(LoginSSOFragment loginSSOFragment, int which) {
        this.which = which;
        this.fragment = loginSSOFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.which) {
            case 0:
                LoginSSOFragment.onEmailFocusChange(this.fragment, view, z);
                return;
            default:
                LoginSSOFragment.onDomainFocusChange(this.fragment, view, z);
                return;
        }
    }
}
