/*
 * Receives Amplify sign-in callbacks for RedirectSSOLoginActivity. With index 0 the value is cast
 * to AuthSignInResult and sent to onSignInSuccess; with any other index it is cast to
 * AuthException and sent to onSignInFailure.
 */
package com.telvelia.vortex.login;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Consumer;

public final class SsoSignInConsumer implements Consumer {
    // 0 handles a sign-in result, anything else a sign-in error.
    public final int which;
    public final RedirectSSOLoginActivity activity;

    public SsoSignInConsumer(RedirectSSOLoginActivity redirectSSOLoginActivity, int which) {
        this.which = which;
        this.activity = redirectSSOLoginActivity;
    }

    @Override
    public final void accept(Object obj) {
        // If the index does not match the kind of value delivered, the cast throws
        // ClassCastException for a non-null value.
        switch (this.which) {
            case 0:
                this.activity.onSignInSuccess((AuthSignInResult) obj);
                return;
            default:
                this.activity.onSignInFailure((AuthException) obj);
                return;
        }
    }
}
