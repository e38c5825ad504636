/*
 * Consumer that adapts a subscription operation to a single-argument callback: the id fixes which
 * static handler gets the accepted value and which type the raw Object is cast to.
 */
package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.core.Consumer;

public final class e implements Consumer {
    public final int a;
    public final MutiAuthSubscriptionOperation b;

    @Override
    public final void accept(Object obj) {
        // The id selects which callback of the operation receives the value.
        switch (this.a) {
            case 0:
                // Id 0 expects a String; a value of another type throws ClassCastException here.
                MutiAuthSubscriptionOperation.d(this.b, (String) obj);
                return;
            case 1:
                MutiAuthSubscriptionOperation.a(this.b, (GraphQLResponse) obj);
                break;
            default:
                // Any id other than 0 or 1 treats the value as an ApiException.
                MutiAuthSubscriptionOperation.e(this.b, (ApiException) obj);
                break;
        }
    }

    public e(MutiAuthSubscriptionOperation b, int a) {
        this.a = a;
        this.b = b;
    }
}
