package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.aws.sigv4.FunctionAuthProvider;

/**
 * A FunctionAuthProvider for providing the latest auth token.
 */
public final class h_2 implements FunctionAuthProvider {

    /**
     * Nothing is stored in this class; each call goes back to SubscriptionAuthorizer.
     */
    @Override
    public final String getLatestAuthToken() throws ApiException.ApiAuthException {
        return SubscriptionAuthorizer.a();
    }
}
