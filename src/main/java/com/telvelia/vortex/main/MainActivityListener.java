/*
 * Serves MainActivity both as an activity result callback and as a navigation drawer item
 * listener. Activity results go to one of seven static MainActivity handlers chosen by the index
 * set at construction. Each result is cast to ActivityResult, Boolean or DeleteDeviceResult, as
 * that handler requires. Drawer selections ignore the index and always go to onDrawerItemSelected.
 */
package com.telvelia.vortex.main;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationView;
import com.telvelia.vortex.deletewarning.DeleteDeviceResult;

public final class MainActivityListener implements ActivityResultCallback, NavigationView.OnNavigationItemSelectedListener {
    // Selects which activity result callback receives the result.
    public final int which;
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity, int which) {
        this.which = which;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Indexes 0, 1, 3 and 4 take an ActivityResult, 5 takes a DeleteDeviceResult, and 2 and
        // every unlisted index take a Boolean. For example, which = 2 casts the result to Boolean
        // and calls onLocationPermissionResult.
        switch (this.which) {
            case 0:
                MainActivity.onAddDeviceResult(this.activity, (ActivityResult) obj);
                return;
            case 1:
                MainActivity.onDeviceSettingsResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                MainActivity.onLocationPermissionResult(this.activity, (Boolean) obj);
                return;
            case 3:
                MainActivity.onAccountResult(this.activity, (ActivityResult) obj);
                return;
            case 4:
                MainActivity.onScanResult(this.activity, (ActivityResult) obj);
                return;
            case 5:
                MainActivity.onDeleteDeviceResult(this.activity, (DeleteDeviceResult) obj);
                return;
            default:
                MainActivity.onNotificationPermissionResult(this.activity, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The boolean is returned to NavigationView, where true marks the item as the selected
        // one.
        return MainActivity.onDrawerItemSelected(this.activity, menuItem);
    }
}
