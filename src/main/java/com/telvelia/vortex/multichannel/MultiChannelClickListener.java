/*
 * Forwards button clicks in the multichannel screen to handlers on MultiChannelFragment.Companion,
 * passing the fragment and the clicked view. Type 0 goes to onLayoutButtonClick and every other
 * type goes to onCloseClick.
 */
package com.telvelia.vortex.multichannel;

import android.view.View;

public final class MultiChannelClickListener implements View.OnClickListener {
    public final int type;
    public final MultiChannelFragment fragment;

    public MultiChannelClickListener(MultiChannelFragment multiChannelFragment, int i) {
        this.type = i;
        this.fragment = multiChannelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MultiChannelFragment multiChannelFragment = this.fragment;
        // The Companion handlers take the fragment as an argument because they are not called on
        // the fragment instance.
        switch (i) {
            case 0:
                MultiChannelFragment.Companion.onLayoutButtonClick(multiChannelFragment, view);
                return;
            default:
                MultiChannelFragment.Companion.onCloseClick(multiChannelFragment, view);
                return;
        }
    }
}
