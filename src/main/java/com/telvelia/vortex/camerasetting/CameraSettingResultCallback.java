/*
 * Delivers activity results for the camera settings screen to a static handler on
 * CameraSettingFragment, picked by the mode given at construction. The raw result object is cast
 * to the type that handler expects.
 */
package com.telvelia.vortex.camerasetting;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvelia.vortex.deletewarning.DeleteDeviceResult;

public final class CameraSettingResultCallback implements ActivityResultCallback {
    // Selects which fragment handler receives the result.
    public final int mode;
    public final CameraSettingFragment fragment;

    public CameraSettingResultCallback(CameraSettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Mode 0 expects an ActivityResult and every other mode expects a DeleteDeviceResult. A
        // result of the other type throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                CameraSettingFragment.onDataSelectResult(fragment, (ActivityResult) result);
                break;
            default:
                CameraSettingFragment.onDeleteDeviceResult(fragment, (DeleteDeviceResult) result);
                break;
        }
    }
}
