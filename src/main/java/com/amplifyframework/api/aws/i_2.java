package com.amplifyframework.api.aws;

import okhttp3.WebSocket;

public final class i_2 implements Runnable {
    public final int a;
    /**
     * Held as Object because its type depends on the id.
     */
    public final Object c;

    @Override
    public final void run() {
        // The id selects both the target type and the call to run.
        switch (this.a) {
            // Id 0 needs a WebSocket here; any other id needs an AppSyncGraphQLOperation, or the
            // cast throws.
            case 0:
                SubscriptionEndpoint.AmplifyWebSocketListener.a((WebSocket) this.c);
                return;
            default:
                AppSyncGraphQLOperation.a((AppSyncGraphQLOperation) this.c);
                return;
        }
    }

    public i_2(Object c, int a) {
        this.a = a;
        this.c = c;
    }
}
