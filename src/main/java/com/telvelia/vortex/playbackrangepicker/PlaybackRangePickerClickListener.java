/*
 * Dispatches clicks on the playback range picker to static PlaybackRangePickerFragment handlers,
 * passing the fragment and the clicked view. The type code chosen at construction selects back
 * (0), start time (1), end time (2) or confirm.
 */
package com.telvelia.vortex.playbackrangepicker;

import android.view.View;

public final class PlaybackRangePickerClickListener implements View.OnClickListener {
    public final int type;
    public final PlaybackRangePickerFragment fragment;

    public PlaybackRangePickerClickListener(PlaybackRangePickerFragment playbackRangePickerFragment, int i) {
        this.type = i;
        this.fragment = playbackRangePickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        PlaybackRangePickerFragment playbackRangePickerFragment = this.fragment;
        // Confirm is the default branch, so any code below 0 or above 2 confirms the range; new
        // controls need explicit cases.
        switch (i) {
            case 0:
                PlaybackRangePickerFragment.onBackClick(playbackRangePickerFragment, view);
                return;
            case 1:
                PlaybackRangePickerFragment.onStartTimeClick(playbackRangePickerFragment, view);
                return;
            case 2:
                PlaybackRangePickerFragment.onEndTimeClick(playbackRangePickerFragment, view);
                return;
            default:
                PlaybackRangePickerFragment.onConfirmClick(playbackRangePickerFragment, view);
                return;
        }
    }
}
