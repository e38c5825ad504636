/*
 * Routes raw touch events to one of two fragments' touch handlers and returns their result, which
 * tells Android whether the event was consumed.
 */
package com.telvelia.vortex.playbackrangepicker;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvelia.vortex.singlechannel.PlaybackFragment;

public final class PlaybackRangePickerTouchListener implements View.OnTouchListener {
    public final int type;
    public final Fragment fragment;

    public PlaybackRangePickerTouchListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Fragment fragment = this.fragment;
        // The fragment is cast by type: 0 needs a PlaybackRangePickerFragment timeline and any
        // other value a PlaybackFragment player, so a wrong pairing throws ClassCastException.
        switch (i) {
            case 0:
                return PlaybackRangePickerFragment.onTimelineTouch((PlaybackRangePickerFragment) fragment, view, motionEvent);
            default:
                return PlaybackFragment.onPlayerTouch((PlaybackFragment) fragment, view, motionEvent);
        }
    }
}
