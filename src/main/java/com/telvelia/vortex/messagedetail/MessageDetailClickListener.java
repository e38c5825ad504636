/*
 * Dispatches clicks on the message detail screen to static MessageDetailFragment handlers, passing
 * the fragment and the clicked view. The type code set at construction picks the handler: 0 is
 * back, 1 playback, 2 report, and every other value share.
 */
package com.telvelia.vortex.messagedetail;

import android.view.View;

public final class MessageDetailClickListener implements View.OnClickListener {
    public final int type;
    public final MessageDetailFragment fragment;

    public MessageDetailClickListener(MessageDetailFragment messageDetailFragment, int i) {
        this.type = i;
        this.fragment = messageDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MessageDetailFragment messageDetailFragment = this.fragment;
        // No code is rejected; any code outside 0 to 2 reaches onShareClick.
        switch (i) {
            case 0:
                MessageDetailFragment.onBackClick(messageDetailFragment, view);
                return;
            case 1:
                MessageDetailFragment.onPlaybackClick(messageDetailFragment, view);
                return;
            case 2:
                MessageDetailFragment.onReportClick(messageDetailFragment, view);
                return;
            default:
                MessageDetailFragment.onShareClick(messageDetailFragment, view);
                return;
        }
    }
}
