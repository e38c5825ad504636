/*
 * Routes clicks on the message report screen to static MessageReportFragment handlers, passing the
 * fragment and the clicked view. Code 0 goes to onBackClick; any other code submits through
 * onSubmitClick, so only 0 stays off the submit path.
 */
package com.telvelia.vortex.messagedetail;

import android.view.View;

public final class MessageReportClickListener implements View.OnClickListener {
    public final int type;
    public final MessageReportFragment fragment;

    public MessageReportClickListener(MessageReportFragment messageReportFragment, int i) {
        this.type = i;
        this.fragment = messageReportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MessageReportFragment messageReportFragment = this.fragment;
        switch (i) {
            case 0:
                MessageReportFragment.onBackClick(messageReportFragment, view);
                return;
            default:
                MessageReportFragment.onSubmitClick(messageReportFragment, view);
                return;
        }
    }
}
