/*
 * Receives activity results for MultiChannelActivity and hands each, cast to ActivityResult, to a
 * static handler chosen by the construction-time type code. Code 0 goes to onLayoutResult and any
 * other code to onSettingsResult. Because of the cast, the registered launcher must return an
 * ActivityResult, or the callback throws ClassCastException.
 */
package com.telvelia.vortex.multichannelv2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MultiChannelActivityResultListener implements ActivityResultCallback {
    public final int type;
    public final MultiChannelActivity activity;

    public MultiChannelActivityResultListener(MultiChannelActivity multiChannelActivity, int i) {
        this.type = i;
        this.activity = multiChannelActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.type;
        MultiChannelActivity multiChannelActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                MultiChannelActivity.onLayoutResult(multiChannelActivity, activityResult);
                return;
            default:
                MultiChannelActivity.onSettingsResult(multiChannelActivity, activityResult);
                return;
        }
    }
}
