package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;

/**
 * An OidcAuthProvider for providing the latest auth token.
 */
public final class g_2 implements OidcAuthProvider {

    /**
     * No token is kept here; every call goes to SubscriptionAuthorizer again.
     */
    @Override
    public final String getLatestAuthToken() throws ApiException.ApiAuthException {
        return SubscriptionAuthorizer.b();
    }
}
