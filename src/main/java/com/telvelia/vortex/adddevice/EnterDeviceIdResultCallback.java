/*
 * Passes activity results back to EnterDeviceIdFragment. Kind 0 handles the move-to-group result,
 * and any other kind handles the data-select result.
 */
package com.telvelia.vortex.adddevice;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class EnterDeviceIdResultCallback implements ActivityResultCallback {

    public final int kind;

    public final EnterDeviceIdFragment fragment;

    public EnterDeviceIdResultCallback(EnterDeviceIdFragment enterDeviceIdFragment, int kind) {
        this.kind = kind;
        this.fragment = enterDeviceIdFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                EnterDeviceIdFragment.onMoveToGroupResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                // Every kind other than 0 is treated as a data-select result.
                EnterDeviceIdFragment.onDataSelectResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
