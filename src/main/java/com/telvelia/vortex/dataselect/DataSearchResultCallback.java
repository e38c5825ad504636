/*
 * Forwards activity results to one of three instance methods on DataSearchFragment, selected by an
 * index set at construction. The result object is cast to the type the chosen method takes:
 * Boolean, ActivityResult or DeleteDeviceResult.
 */
package com.telvelia.vortex.dataselect;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvelia.vortex.deletewarning.DeleteDeviceResult;

public final class DataSearchResultCallback implements ActivityResultCallback {
    // Selects which fragment callback receives the result.
    public final int which;
    public final DataSearchFragment fragment;

    public DataSearchResultCallback(DataSearchFragment dataSearchFragment, int which) {
        this.which = which;
        this.fragment = dataSearchFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Index 0 expects a Boolean and 1 an ActivityResult; every other index treats the result
        // as a DeleteDeviceResult, so a mismatched non-null result throws ClassCastException.
        switch (this.which) {
            case 0:
                this.fragment.onDeviceInfoResult((Boolean) obj);
                return;
            case 1:
                this.fragment.onNvrWizardResult((ActivityResult) obj);
                return;
            default:
                this.fragment.onDeleteResult((DeleteDeviceResult) obj);
                return;
        }
    }
}
