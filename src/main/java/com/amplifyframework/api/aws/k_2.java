/*
 * Consumer binding a subscription operation to an id: id 0 casts the accepted value to String for
 * handler a, and every other id casts it to ApiException for handler d.
 */
package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.core.Consumer;

public final class k_2 implements Consumer {
    public final int a;
    public final SubscriptionOperation b;

    @Override
    public final void accept(Object obj) {
        // The id selects which callback of the operation receives the value.
        switch (this.a) {
            case 0:
                SubscriptionOperation.a(this.b, (String) obj);
                return;
            default:
                // A value that is not an ApiException fails with ClassCastException before d runs.
                SubscriptionOperation.d(this.b, (ApiException) obj);
                return;
        }
    }

    public k_2(SubscriptionOperation b, int a) {
        this.a = a;
        this.b = b;
    }
}
