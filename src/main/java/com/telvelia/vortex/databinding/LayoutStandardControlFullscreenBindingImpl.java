/*
 * Binds a fullscreen control bar, made of a LinearLayout holding five ImageButtons (audio, record,
 * snapshot, talk and fullscreen), to a StandardControl, a ViewCellControl, a
 * SingleChannelViewModel and an isLive Boolean. Each setter and each observed LiveData change sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and recomputes only the views whose inputs changed, re-registering LiveData
 * observers as it goes. Clicks come back through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which calls the matching action only when the variable it needs is
 * non-null.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.StreamStatus;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.singlechannel.ViewCellControl;

/**
 * The record button is mboundView2, the snapshot button is mboundView3 and the talk (microphone)
 * button is mboundView4; audioButton and fullscreenButton are held by the superclass.
 */
public class LayoutStandardControlFullscreenBindingImpl extends LayoutStandardControlFullscreenBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and no view is looked up
     * by id; all six views are found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id it was built with in
     * the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutStandardControlFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots to map: index 0 is the root layout, 1 is audioButton,
        // 2 to 4 are the record, snapshot and talk buttons, and 5 is fullscreenButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutStandardControlFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields that can be observed, matching the local field
        // ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            );
        // Tags are cleared once mapping has used them, so a later bind of the same views does not
        // mistake them for unmapped views.
        this.audioButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        // The first full bind is scheduled here; until this call mDirtyFlags is all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every mask tested in executeBindings includes 0x100,
                // so the next pass recomputes and reapplies every view and also attaches the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A variable id that this layout does not use returns false. A value of the wrong type makes
     * the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setIsLive((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setStandardControl((com.telvelia.vortex.singlechannel.StandardControl) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view does not change here; the dirty bit and the rebind request defer the update to
     * executeBindings. A null value unboxes to false, which hides the record and talk buttons.
     */
    public void setIsLive(@Nullable java.lang.Boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl) {
        this.mStandardControl = StandardControl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateLiveDataRegistration: 0 is
     * isTalking, 1 is streamingStatus, 2 is isRecording and 3 is isAudioOn. Returning true marks
     * the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStandardControlIsTalking((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewCellControlStreamingStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.StreamStatus>) object, fieldId);
            case 2 :
                return onChangeStandardControlIsRecording((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewCellControlIsAudioOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStandardControlIsTalking(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlIsTalking, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, dirties the binding; any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamingStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.StreamStatus> ViewCellControlStreamingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardControlIsRecording(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlIsAudioOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewCellControlIsAudioOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLive = mIsLive;
        StandardControl standardControl = mStandardControl;
        ViewCellControl viewCellControl = mViewCellControl;
        int liveButtonVisibility = 0;
        boolean isTalking = false;
        Drawable microphoneDrawable = null;
        Drawable recordDrawable = null;
        StreamStatus streamingStatus = null;
        boolean isConnected = false;
        int microphoneTint = 0;
        int recordTint = 0;
        int audioTint = 0;
        Drawable audioDrawable = null;
        java.lang.String audioDescription = null;
        boolean isConnectedOrPaused = false;
        int snapshotTint = 0;

        // 0x110 is isLive or a full invalidation.
        if ((dirtyFlags & 0x110L) != 0) {
            boolean notLive = !ViewDataBinding.safeUnbox(isLive);
            if (notLive) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            dirtyFlags |= 0x400000L;
            // record and talk buttons are shown only in live mode
            liveButtonVisibility = notLive ? View.GONE : View.VISIBLE;
        }
        // 0x125 covers isTalking, isRecording, a new standardControl or a full invalidation.
        // Replacing standardControl (0x20) reruns both inner blocks, so the observers move to the
        // new object's LiveData.
        if ((dirtyFlags & 0x125L) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                LiveData<java.lang.Boolean> standardControlIsTalking = null;
                if (standardControl != null) {
                    standardControlIsTalking = standardControl.isTalking();
                }
                // This moves the observer to the current LiveData. A null standardControl passes
                // null, which drops the old observer, and isTalking then falls back to false.
                updateLiveDataRegistration(0, standardControlIsTalking);
                isTalking = ViewDataBinding.safeUnbox(standardControlIsTalking != null ? standardControlIsTalking.getValue() : null);
                if (isTalking) {
                        dirtyFlags |= 0x100000400L;
                }
                else {
                        dirtyFlags |= 0x80000200L;
                }
                microphoneDrawable = AppCompatResources.getDrawable(mboundView4.getContext(),
                        isTalking ? R.drawable.icon_general_microphone_solid : R.drawable.icon_general_microphone_off_solid);
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData<java.lang.Boolean> standardControlIsRecording = null;
                if (standardControl != null) {
                    standardControlIsRecording = standardControl.isRecording();
                }
                updateLiveDataRegistration(2, standardControlIsRecording);
                boolean isRecording = ViewDataBinding.safeUnbox(standardControlIsRecording != null ? standardControlIsRecording.getValue() : null);
                if (isRecording) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                recordDrawable = AppCompatResources.getDrawable(mboundView2.getContext(),
                        isRecording ? R.drawable.icon_status_record_on_1st_solid_normal_dark : R.drawable.icon_status_record_off_1st_solid_normal_dark);
            }
        }
        // 0x14a covers streamingStatus, isAudioOn, a new viewCellControl or a full invalidation,
        // in the same way as the standardControl block above.
        if ((dirtyFlags & 0x14aL) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData<StreamStatus> viewCellControlStreamingStatus = null;
                if (viewCellControl != null) {
                    viewCellControlStreamingStatus = viewCellControl.getStreamingStatus();
                }
                updateLiveDataRegistration(1, viewCellControlStreamingStatus);
                if (viewCellControlStreamingStatus != null) {
                    streamingStatus = viewCellControlStreamingStatus.getValue();
                }
                // A missing control, a missing LiveData or a null value gives a null status, which
                // fails instanceof, so the buttons stay greyed out and unclickable.
                isConnected = streamingStatus instanceof StreamStatus.Connected;
                if (isConnected) {
                        // Only the not-connected branch sets bit 0x2000, which enables the Pause
                        // check further down.
                        dirtyFlags |= 0x410015000L;
                }
                else {
                        dirtyFlags |= 0x20800A800L;
                }
                // When connected, the microphone and audio icons turn white and the record icon
                // becomes transparent. Otherwise all three use icon01.
                microphoneTint = isConnected ? getColorFromResource(mboundView4, R.color.white) : getColorFromResource(mboundView4, R.color.icon01);
                recordTint = isConnected ? getColorFromResource(mboundView2, R.color.transparent) : getColorFromResource(mboundView2, R.color.icon01);
                audioTint = isConnected ? getColorFromResource(audioButton, R.color.white) : getColorFromResource(audioButton, R.color.icon01);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData<java.lang.Boolean> viewCellControlIsAudioOn = null;
                if (viewCellControl != null) {
                    viewCellControlIsAudioOn = viewCellControl.isAudioOn();
                }
                updateLiveDataRegistration(3, viewCellControlIsAudioOn);
                boolean isAudioOn = ViewDataBinding.safeUnbox(viewCellControlIsAudioOn != null ? viewCellControlIsAudioOn.getValue() : null);
                if (isAudioOn) {
                        dirtyFlags |= 0x1000100000L;
                }
                else {
                        dirtyFlags |= 0x800080000L;
                }
                // The description strings follow the audio state, so the audio button's content
                // description changes along with its icon.
                audioDescription = isAudioOn ? "volumeOn" : "volumeMute";
                audioDrawable = AppCompatResources.getDrawable(audioButton.getContext(),
                        isAudioOn ? R.drawable.icon_general_volume_on_solid : R.drawable.icon_general_volume_mute_solid);
            }
        }
        // only checked when the stream is not connected
        if ((dirtyFlags & 0x2000L) != 0) {
            isConnectedOrPaused = streamingStatus instanceof StreamStatus.Pause;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            if (isConnected) {
                isConnectedOrPaused = true;
            }
            if (isConnectedOrPaused) {
                    dirtyFlags |= 0x44000000L;
            }
            else {
                    dirtyFlags |= 0x22000000L;
            }
            snapshotTint = isConnectedOrPaused ? getColorFromResource(mboundView3, R.color.white) : getColorFromResource(mboundView3, R.color.icon01);
        }

        // Tint and clickability are applied together, so a greyed-out button also ignores taps.
        // The talk, record and audio buttons follow isConnected, while the snapshot button follows
        // isConnectedOrPaused.
        if ((dirtyFlags & 0x142L) != 0) {
            BindingAdaptersKt.setTint(this.audioButton, audioTint);
            this.audioButton.setClickable(isConnected);
            BindingAdaptersKt.setTint(this.mboundView2, recordTint);
            this.mboundView2.setClickable(isConnected);
            BindingAdaptersKt.setTint(this.mboundView3, snapshotTint);
            this.mboundView3.setClickable(isConnectedOrPaused);
            BindingAdaptersKt.setTint(this.mboundView4, microphoneTint);
            this.mboundView4.setClickable(isConnected);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The content description is set only when the build SDK level is at least 4, while
            // the drawable is always applied.
            if (getBuildSdkInt() >= 4) {
                this.audioButton.setContentDescription(audioDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.audioButton, audioDrawable);
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdaptersKt.setDebounceClick(this.audioButton, mCallback5);
            BindingAdaptersKt.setDebounceClick(this.fullscreenButton, mCallback9);
            BindingAdaptersKt.setDebounceClick(this.mboundView2, mCallback6);
            BindingAdaptersKt.setDebounceClick(this.mboundView3, mCallback7);
            BindingAdaptersKt.setDebounceClick(this.mboundView4, mCallback8);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, recordDrawable);
        }
        // The record and talk buttons share one visibility value; the snapshot, audio and
        // fullscreen buttons are never hidden here.
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView2.setVisibility(liveButtonVisibility);
            this.mboundView4.setVisibility(liveButtonVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, microphoneDrawable);
            // The primary colour is passed along with isTalking, so the background tint follows
            // the talking state whenever the microphone icon is updated.
            BindingAdaptersKt.setBackgroundTint(this.mboundView4, getColorFromResource(this.mboundView4, R.color.primary), isTalking);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener: 1 toggles audio, 2 toggles recording, 3 takes
        // a snapshot, 4 toggles talking and 5 toggles orientation. If the needed variable is null,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewCellControl
                com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
                // viewCellControl != null
                boolean viewCellControlJavaLangObjectNull = false;



                viewCellControlJavaLangObjectNull = (viewCellControl) != (null);
                if (viewCellControlJavaLangObjectNull) {



                    viewCellControl.toggleAudio();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // standardControl
                com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
                // standardControl != null
                boolean standardControlJavaLangObjectNull = false;



                standardControlJavaLangObjectNull = (standardControl) != (null);
                if (standardControlJavaLangObjectNull) {



                    standardControl.toggleRecord();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.takeSnapshot();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // standardControl
                com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
                // standardControl != null
                boolean standardControlJavaLangObjectNull = false;



                standardControlJavaLangObjectNull = (standardControl) != (null);
                if (standardControlJavaLangObjectNull) {



                    standardControl.toggleTalk();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel.getOrientationControl()
                com.telvelia.vortex.singlechannel.OrientationControl viewModelGetOrientationControl = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel.getOrientationControl() != null
                boolean viewModelGetOrientationControlJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                        // Orientation needs both the view model and its OrientationControl; if
                        // either is null, the fullscreen click is ignored.
                        viewModelGetOrientationControl = viewModel.getOrientationControl();

                        viewModelGetOrientationControlJavaLangObjectNull = (viewModelGetOrientationControl) != (null);
                        if (viewModelGetOrientationControlJavaLangObjectNull) {



                            viewModelGetOrientationControl.toggleOrientation();
                        }
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): standardControl.isTalking
        flag 1 (0x2L): viewCellControl.streamingStatus
        flag 2 (0x4L): standardControl.isRecording
        flag 3 (0x8L): viewCellControl.isAudioOn
        flag 4 (0x10L): isLive
        flag 5 (0x20L): standardControl
        flag 6 (0x40L): viewCellControl
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
