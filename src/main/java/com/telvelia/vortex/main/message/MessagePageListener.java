/*
 * Lets one object serve MessagePageFragment as both its activity-result callback and its
 * swipe-to-refresh listener, forwarding each event to a static fragment handler.
 */
package com.telvelia.vortex.main.message;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MessagePageListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final MessagePageFragment fragment;

    public MessagePageListener(MessagePageFragment messagePageFragment) {
        this.fragment = messagePageFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to MessageFilter, so the launcher registered with this callback must
        // produce that type.
        MessagePageFragment.onFilterResult(this.fragment, (MessageFilter) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MessagePageFragment.onSwipeRefresh(this.fragment);
    }
}
