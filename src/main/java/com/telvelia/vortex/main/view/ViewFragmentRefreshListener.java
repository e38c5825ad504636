/*
 * Serves ViewFragment as both a swipe-to-refresh listener and an activity-result callback. Refresh
 * ignores the type code and always calls onSwipeRefresh, while activity results are routed by the
 * code to the add-device, edit-view or settings handler.
 */
package com.telvelia.vortex.main.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ViewFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final int type;
    public final ViewFragment fragment;

    public ViewFragmentRefreshListener(ViewFragment viewFragment, int i) {
        this.type = i;
        this.fragment = viewFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.type;
        ViewFragment viewFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        // Code 1 is add-device and 2 is edit-view; 0 and every other value land in
        // onSettingsResult. The object is cast to ActivityResult first, so the launcher must
        // deliver that type.
        switch (i) {
            case 1:
                ViewFragment.onAddDeviceResult(viewFragment, activityResult);
                return;
            case 2:
                ViewFragment.onEditViewResult(viewFragment, activityResult);
                return;
            default:
                ViewFragment.onSettingsResult(viewFragment, activityResult);
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ViewFragment.onSwipeRefresh(this.fragment);
    }
}
