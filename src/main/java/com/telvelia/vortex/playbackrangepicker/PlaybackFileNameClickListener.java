/*
 * Handles the two buttons of the playback file-name screen by forwarding to static
 * PlaybackFileNameFragment handlers with the fragment and the clicked view. Type 0 cancels and
 * every other type confirms, so an unexpected code confirms rather than cancels.
 */
package com.telvelia.vortex.playbackrangepicker;

import android.view.View;

public final class PlaybackFileNameClickListener implements View.OnClickListener {
    public final int type;
    public final PlaybackFileNameFragment fragment;

    public PlaybackFileNameClickListener(PlaybackFileNameFragment playbackFileNameFragment, int i) {
        this.type = i;
        this.fragment = playbackFileNameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        PlaybackFileNameFragment playbackFileNameFragment = this.fragment;
        switch (i) {
            case 0:
                PlaybackFileNameFragment.onCancelClick(playbackFileNameFragment, view);
                return;
            default:
                PlaybackFileNameFragment.onConfirmClick(playbackFileNameFragment, view);
                return;
        }
    }
}
