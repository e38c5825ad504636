/*
 * Routes view focus changes to one of four static handlers, chosen by a kind fixed at
 * construction. Each handler gets the target, the view and the new focus state. Kinds 0 and 1 go
 * to the device-ID and data-search fragments, kind 2 to the force-set-password handler, and any
 * other kind to the playback file-name fragment.
 */
package com.telvelia.vortex.adddevice;

import android.view.View;

import com.telvelia.vortex.databinding.FragmentForceSetPasswordBinding;
import com.telvelia.vortex.dataselect.DataSearchFragment;
import com.telvelia.vortex.login.ForceSetPasswordFragment;
import com.telvelia.vortex.playbackrangepicker.PlaybackFileNameFragment;

public final class AddDeviceFocusListener implements View.OnFocusChangeListener {

    public final int kind;

    /**
     * The cast it needs depends on kind. For kind 2 it must be the password screen's binding
     * object, not a fragment.
     */
    public final Object target;

    public AddDeviceFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                EnterDeviceIdFragment.onDeviceIdFocusChanged((EnterDeviceIdFragment) this.target, view, hasFocus);
                return;
            case 1:
                DataSearchFragment.onSearchFocusChange((DataSearchFragment) this.target, view, hasFocus);
                return;
            case 2:
                // The binding itself is passed, so the handler works on the binding's views with
                // no fragment reference.
                ForceSetPasswordFragment.onPasswordFocusChange((FragmentForceSetPasswordBinding) this.target, view, hasFocus);
                return;
            default:
                // Every kind above 2, and any negative kind, ends up here.
                PlaybackFileNameFragment.onFileNameFocusChange((PlaybackFileNameFragment) this.target, view, hasFocus);
                return;
        }
    }
}
