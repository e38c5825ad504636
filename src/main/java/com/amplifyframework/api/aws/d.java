/*
 * Runnable that binds a subscription operation to an integer id and, when run, passes the
 * operation to one of two static methods of its class.
 */
package com.amplifyframework.api.aws;

public final class d implements Runnable {
    public final int a;
    public final MutiAuthSubscriptionOperation c;

    @Override
    public final void run() {
        // The id selects which deferred call of the operation runs.
        switch (this.a) {
            case 0:
                // Ids 0, 1, 2 and any id other than 3 all end in the same call c.
                MutiAuthSubscriptionOperation.c(this.c);
                return;
            case 1:
                MutiAuthSubscriptionOperation.c(this.c);
                return;
            case 2:
                MutiAuthSubscriptionOperation.c(this.c);
                break;
            case 3:
                // Id 3 is the only id that calls b instead.
                MutiAuthSubscriptionOperation.b(this.c);
                break;
            default:
                MutiAuthSubscriptionOperation.c(this.c);
                break;
        }
    }

    public d(MutiAuthSubscriptionOperation c, int a) {
        this.a = a;
        this.c = c;
    }
}
