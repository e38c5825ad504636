/*
 * Forwards a long press to PlaybackFileNameFragment.onFileNameLongClick, which needs no fragment
 * instance; its boolean tells Android whether the press was consumed.
 */
package com.telvelia.vortex.playbackrangepicker;

import android.view.View;

public final class PlaybackFileNameLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return PlaybackFileNameFragment.onFileNameLongClick(view);
    }
}
