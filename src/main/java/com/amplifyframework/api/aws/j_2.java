/*
 * Runnable binding a subscription operation to an id: id 0 runs the static call c and every other
 * id runs b, each with the operation as its argument.
 */
package com.amplifyframework.api.aws;

public final class j_2 implements Runnable {
    public final int a;
    public final SubscriptionOperation c;

    @Override
    public final void run() {
        // The id selects which deferred call of the operation runs.
        switch (this.a) {
            case 0:
                SubscriptionOperation.c(this.c);
                return;
            default:
                SubscriptionOperation.b(this.c);
                return;
        }
    }

    public j_2(SubscriptionOperation c, int a) {
        this.a = a;
        this.c = c;
    }
}
