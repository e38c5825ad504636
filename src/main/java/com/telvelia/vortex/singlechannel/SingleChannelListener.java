/*
 * Serves SingleChannelActivity as both its bottom-navigation listener and its activity-result
 * callback, passing each event to a static handler on the activity.
 */
package com.telvelia.vortex.singlechannel;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class SingleChannelListener implements BottomNavigationView.OnNavigationItemSelectedListener, ActivityResultCallback {
    public final int index;
    public final SingleChannelActivity activity;

    public SingleChannelListener(final SingleChannelActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final Object v) {
        // Only index 1 uses the second result handler; 0 and every other index use the first, and
        // a non-ActivityResult value makes the cast throw.
        switch (this.index) {
            default:
                SingleChannelActivity.onResultReceived(this.activity, (ActivityResult) v);
                break;
            case 1:
                SingleChannelActivity.onSecondResultReceived(this.activity, (ActivityResult) v);
                break;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem it) {
        // The index plays no part here; the returned boolean decides whether the navigation view
        // shows the item as selected.
        return SingleChannelActivity.onNavigationItemChosen(this.activity, it);
    }
}
