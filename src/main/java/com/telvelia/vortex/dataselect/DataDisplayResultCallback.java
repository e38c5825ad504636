/*
 * Takes activity results for DataDisplayFragment and forwards each to one of three static fragment
 * handlers. The index set at construction picks the handler, and the untyped result is cast to the
 * type that handler takes.
 */
package com.telvelia.vortex.dataselect;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvelia.vortex.deletewarning.DeleteDeviceResult;

public final class DataDisplayResultCallback implements ActivityResultCallback {
    // Selects which fragment callback receives the result.
    public final int which;
    public final DataDisplayFragment fragment;

    public DataDisplayResultCallback(DataDisplayFragment dataDisplayFragment, int which) {
        this.which = which;
        this.fragment = dataDisplayFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // For example, which = 1 casts obj to ActivityResult, while any value other than 0 or 1
        // treats obj as a DeleteDeviceResult. A non-null result of the wrong runtime type throws
        // ClassCastException at the cast.
        switch (this.which) {
            case 0:
                DataDisplayFragment.onDeviceInfoResult(this.fragment, (Boolean) obj);
                return;
            case 1:
                DataDisplayFragment.handleActivityResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                DataDisplayFragment.handleDeleteDeviceResult(this.fragment, (DeleteDeviceResult) obj);
                return;
        }
    }
}
