package com.amplifyframework.api.aws;

import com.amplifyframework.util.UserAgent;

/**
 * User agent string provider.
 */
public final class a_2 implements UserAgentInterceptor.UserAgentProvider {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    /**
     * Fetches the string on every call; nothing is cached in this class.
     */
    @Override
    public final String getUserAgent() {
        // Grab the string from the platform.
        return UserAgent.string();
    }
}
