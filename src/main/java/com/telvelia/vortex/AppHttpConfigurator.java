/*
 * Plugs into the Amplify API's OkHttp setup, passing each client builder to MyApplication so it
 * can apply the app's HTTP timeouts.
 */
package com.telvelia.vortex;

import com.amplifyframework.api.aws.OkHttpConfigurator;

import okhttp3.OkHttpClient;

public final class AppHttpConfigurator implements OkHttpConfigurator {
    @Override // com.amplifyframework.api.aws.OkHttpConfigurator
    public final void applyConfiguration(OkHttpClient.Builder builder) {
        MyApplication.setHttpTimeouts(builder);
    }
}
