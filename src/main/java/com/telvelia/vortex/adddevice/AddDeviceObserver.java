/*
 * Forwards LiveData changes to one of six static view-model or fragment handlers, chosen by a kind
 * fixed at construction. The raw Observer receives an untyped value, and each branch casts it to
 * what that handler expects. For kinds 0 and 1 that is a String, then a List, an Integer, a
 * Boolean, and a List for the default. An observer registered on LiveData of another type fails
 * with ClassCastException on its first emission.
 */
package com.telvelia.vortex.adddevice;

import androidx.lifecycle.Observer;

import com.telvelia.vortex.login.LoginViewModel;
import com.telvelia.vortex.main.archive.ArchiveViewModel;
import com.telvelia.vortex.multichannel.LiveViewFragment;
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

import java.util.List;

public final class AddDeviceObserver implements Observer {

    public final int kind;

    /**
     * Must match kind: an AddDeviceViewModel, LoginViewModel, ArchiveViewModel, LiveViewFragment,
     * PlaybackRangePickerViewModel or SingleChannelViewModel, in kind order 0 to 5.
     */
    public final Object target;

    public AddDeviceObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AddDeviceViewModel.handleDeviceIdEditTextChanged((AddDeviceViewModel) this.target, (String) obj);
                return;
            case 1:
                LoginViewModel.handleEmailChanged((LoginViewModel) this.target, (String) obj);
                return;
            case 2:
                ArchiveViewModel.forwardSuccessFilesChanged((ArchiveViewModel) this.target, (List) obj);
                return;
            case 3:
                // A null emission passes through the Integer cast, so the handler can receive
                // null.
                LiveViewFragment.onFocusIndexChanged((LiveViewFragment) this.target, (Integer) obj);
                return;
            case 4:
                // The value is only a Boolean flag, even though the handler's name speaks of a
                // list.
                PlaybackRangePickerViewModel.handleRecordingInfoListChanged((PlaybackRangePickerViewModel) this.target, (Boolean) obj);
                return;
            default:
                // This default also catches any kind above 5, treating it as a list of archiving
                // files.
                SingleChannelViewModel.handleArchivingFilesChanged((SingleChannelViewModel) this.target, (List) obj);
                return;
        }
    }
}
