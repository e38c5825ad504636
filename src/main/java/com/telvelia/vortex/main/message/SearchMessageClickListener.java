/*
 * Maps each clickable control of the message search screen to a static SearchMessageFragment
 * handler through a type code fixed at construction. Codes 0 to 5 pick back, search, clear, device
 * filter, event filter and start time, and any other code falls to the end-time handler. Each
 * handler receives the fragment and the clicked view.
 */
package com.telvelia.vortex.main.message;

import android.view.View;

public final class SearchMessageClickListener implements View.OnClickListener {
    public final int type;
    public final SearchMessageFragment fragment;

    public SearchMessageClickListener(SearchMessageFragment searchMessageFragment, int i) {
        this.type = i;
        this.fragment = searchMessageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SearchMessageFragment searchMessageFragment = this.fragment;
        // Because default catches every unlisted code, a new control needs its own case before
        // default, or its clicks reach onEndTimeClick.
        switch (i) {
            case 0:
                SearchMessageFragment.onBackClick(searchMessageFragment, view);
                return;
            case 1:
                SearchMessageFragment.onSearchClick(searchMessageFragment, view);
                return;
            case 2:
                SearchMessageFragment.onClearClick(searchMessageFragment, view);
                return;
            case 3:
                SearchMessageFragment.onDeviceFilterClick(searchMessageFragment, view);
                return;
            case 4:
                SearchMessageFragment.onEventFilterClick(searchMessageFragment, view);
                return;
            case 5:
                SearchMessageFragment.onStartTimeClick(searchMessageFragment, view);
                return;
            default:
                SearchMessageFragment.onEndTimeClick(searchMessageFragment, view);
                return;
        }
    }
}
