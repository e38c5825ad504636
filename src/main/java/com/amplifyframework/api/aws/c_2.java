/*
 * Runnable that holds an operation and an integer id and, when run, makes one static call with
 * that operation, so the call can be passed wherever a Runnable is accepted.
 */
package com.amplifyframework.api.aws;

public final class c_2 implements Runnable {
    public final int a;
    public final MultiAuthAppSyncGraphQLOperation c;

    @Override
    public final void run() {
        // The id selects which deferred call of the operation runs.
        switch (this.a) {
            case 0:
                // Id 0 goes through the nested OkHttpCallback class rather than the operation
                // class itself.
                MultiAuthAppSyncGraphQLOperation.OkHttpCallback.a(this.c);
                return;
            case 1:
                // Id 1 and every other id reach the same call, so only id 0 differs.
                MultiAuthAppSyncGraphQLOperation.a(this.c);
                break;
            default:
                MultiAuthAppSyncGraphQLOperation.a(this.c);
                break;
        }
    }

    public c_2(MultiAuthAppSyncGraphQLOperation c, int a) {
        this.a = a;
        this.c = c;
    }
}
