/*
 * Dispatches clicks for the message screens to static handlers, with one class serving both
 * MessageCenterFragment and MessageAdapter through an untyped target.
 */
package com.telvelia.vortex.main.message;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MessageClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // The target is cast per type: codes 0 to 2 expect a MessageCenterFragment and any other
        // code a MessageAdapter, so a mismatched pair throws ClassCastException on click.
        switch (i) {
            case 0:
                MessageCenterFragment$onCreateView$2.onBindView$lambda$0((MessageCenterFragment) obj, view);
                return;
            case 1:
                MessageCenterFragment.onCreateView$lambda$1((MessageCenterFragment) obj, view);
                return;
            case 2:
                MessageCenterFragment.onCreateView$lambda$5((MessageCenterFragment) obj, view);
                return;
            default:
                MessageAdapter.onCreateViewHolder$lambda$9((MessageAdapter) obj, view);
                return;
        }
    }
}
