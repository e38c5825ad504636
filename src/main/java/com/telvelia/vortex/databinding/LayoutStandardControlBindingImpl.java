/*
 * Binds the standard playback control bar (audio, record, snapshot, talk, fullscreen, fisheye and
 * PTZ switch buttons) to four bindable variables: a live flag, a StandardControl, a
 * ViewCellControl and a SingleChannelViewModel. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * recomputes only the view properties whose source bits are set. The LiveData values decide icons,
 * tints, clickability and visibility. Button clicks come back through _internalCallbackOnClick,
 * which maps each listener's source id to one control method.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;
import com.telvelia.vortex.generated.callback.OnClickListener;

/**
 * Low dirty bits: 0x1 talking, 0x2 streaming status, 0x4 recording, 0x8 PTZ-allowed, 0x10 audio-on
 * (the five observed LiveData), 0x20 isLive, 0x40 standardControl, 0x80 viewCellControl, 0x100
 * viewModel, and 0x200 for a full rebind. Each update mask in executeBindings combines a value's
 * own bit with its owner's bit and 0x200. For example, 0x244 means recording, standardControl or a
 * full pass.
 */
public class LayoutStandardControlBindingImpl extends LayoutStandardControlBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title TextView is located by resource id, in slot 8 of the bindings array; the
        // other slots are filled from tagged views.
        sViewsWithIds.put(R.id.standard_control_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Nine slots (0 to 8) are mapped from the inflated hierarchy. Their indexes are the ones the
     * private constructor casts below.
     */
    public LayoutStandardControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutStandardControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves local field ids 0 to 4, which are the ids passed to
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so later tag
        // use on them starts from null.
        this.audioButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.switchFisheyeControlButton.setTag(null);
        this.switchPTZControlButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 6);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 fisheye
        // switch, 2 PTZ switch, 3 audio, 4 record, 5 snapshot, 6 talk, 7 fullscreen. The field
        // number and the source id differ, so match them by the constructor argument.
        mCallback70 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 7);
        mCallback71 = new OnClickListener(this, 3);
        mCallback69 = new OnClickListener(this, 1);
        mCallback72 = new OnClickListener(this, 4);
        mCallback73 = new OnClickListener(this, 5);
        // Schedules the first pass with only 0x200 set. Every mask in executeBindings includes
        // that bit, so all views get their initial state and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value. Any pending
                // specific bit is harmless to lose because 0x200 alone already selects every
                // update branch.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x200 full-rebind bit, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by the same numeric ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and leaves every variable untouched, and a value of the wrong type fails
        // at the cast.
        if (29 == variableId) {
            setIsLive((Boolean) variable);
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

    @Override
    public void setIsLive(@Nullable Boolean IsLive) {
        // Each setter follows the same order. It stores the value, marks its bit under the lock,
        // notifies observers of the property, and asks for a rebind. The view is not touched until
        // executeBindings runs.
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl) {
        this.mStandardControl = StandardControl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration: 0 talking, 1 streaming
        // status, 2 recording, 3 PTZ-allowed, 4 audio-on. Returning true marks the change as
        // relevant, so the binding schedules a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStandardControlIsTalking((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewCellControlStreamingStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.StreamStatus>) object, fieldId);
            case 2 :
                return onChangeStandardControlIsRecording((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStandardControlCanShowPTZControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewCellControlIsAudioOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStandardControlIsTalking(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlIsTalking, int fieldId) {
        // Only fieldId 0 is treated as a value change of the observed LiveData. Any other id
        // returns false and leaves the dirty bits as they were.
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
    private boolean onChangeStandardControlCanShowPTZControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlCanShowPTZControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlIsAudioOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewCellControlIsAudioOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step. A setter or LiveData change that
            // arrives during this pass sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once so the whole pass works from one consistent set, even if a
        // setter replaces a field meanwhile.
        java.lang.Boolean isLive = mIsLive;
        com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLive = false;
        int isLiveViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> standardControlIsTalking = null;
        java.lang.Boolean standardControlIsTalkingGetValue = null;
        boolean standardControlIsTalkingGetValue1 = false;
        android.graphics.drawable.Drawable standardControlIsTalkingMicrophoneDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> standardControlIsRecording = null;
        java.lang.Boolean standardControlIsRecordingGetValue = null;
        boolean standardControlIsRecordingIsRecording = false;
        android.graphics.drawable.Drawable standardControlIsRecordingRecordDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> standardControlCanShowPTZControl = null;
        java.lang.Boolean standardControlCanShowPTZControlGetValue = null;
        boolean standardControlCanShowPTZControlGetValue1 = false;
        int standardControlCanShowPTZControlGetValueVisibleGone = 0;
        androidx.lifecycle.LiveData<com.telvelia.vortex.StreamStatus> streamingStatus1 = null;
        com.telvelia.vortex.StreamStatus streamingStatus = null;
        boolean streamingStatusIsStreamStatusConnected = false;
        boolean streamingStatusIsStreamStatusPause = false;
        boolean snapshotButtonClickable = false;
        int recordButtonTint = 0;
        int audioButtonTint = 0;
        int talkButtonTint = 0;
        int snapshotButtonTint = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewCellControlIsAudioOn = null;
        java.lang.Boolean viewCellControlIsAudioOnGetValue = null;
        boolean viewCellControlIsAudioOnInt0 = false;
        java.lang.String viewCellControlIsAudioOnInt0VolumeOnVolumeMute = null;
        android.graphics.drawable.Drawable viewCellControlIsAudioOnVolumeDrawable = null;
        com.telvelia.vortex.common.DeviceItem viewModelGetDevice = null;
        boolean viewModelGetDeviceCameraTypeEnumEqualsFisheye = false;
        int viewModelGetDeviceCameraTypeEnumEqualsFisheyeViewGone = 0;

        // A null isLive unboxes to false, so it hides the buttons the same way as false. The extra
        // high bits set here only record the chosen branch.
        if ((dirtyFlags & 0x220L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLive)
        androidxDatabindingViewDataBindingSafeUnboxIsLive = !androidx.databinding.ViewDataBinding.safeUnbox(isLive);
        if((dirtyFlags & 0x220L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsLive) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x220L) != 0) {
                    dirtyFlags |= 0x200000000L;
        }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLive) ? View.GONE : View.VISIBLE
        isLiveViewGone = ((androidxDatabindingViewDataBindingSafeUnboxIsLive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

        // Runs when any StandardControl-derived value or the StandardControl itself changed. Each
        // inner block re-reads its LiveData so a replaced StandardControl's LiveData is swapped
        // in.
        if ((dirtyFlags & 0x24dL) != 0) {

                if ((dirtyFlags & 0x241L) != 0) {

                    if (standardControl != null) {
                        // read standardControl.isTalking()
                        standardControlIsTalking = standardControl.isTalking();
                    }
                    // Registration is done even when the LiveData is null, so a LiveData from a
                    // previous StandardControl stops being observed under slot 0.
                    updateLiveDataRegistration(0, standardControlIsTalking);

                    if (standardControlIsTalking != null) {
                        // read standardControl.isTalking().getValue()
                        standardControlIsTalkingGetValue = standardControlIsTalking.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(standardControl.isTalking().getValue())
                        standardControlIsTalkingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(standardControlIsTalkingGetValue);

                            // A null StandardControl, LiveData or value unboxes to false, which
                            // selects the microphone-off drawable.
                            if((dirtyFlags & 0x241L) != 0) {
                                if(standardControlIsTalkingGetValue1) {
                                        dirtyFlags |= 0x2000002000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000001000L;
                                }
                            }

                        // read talking ? R.drawable.icon_general_microphone_solid : R.drawable.icon_general_microphone_off_solid
                        standardControlIsTalkingMicrophoneDrawable = ((standardControlIsTalkingGetValue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.icon_general_microphone_solid)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.icon_general_microphone_off_solid)));
                }

                // Same pattern for recording on slot 2. A null chain gives the record-off drawable
                // for the record button (view slot 4).
                if ((dirtyFlags & 0x244L) != 0) {

                    if (standardControl != null) {
                        // read standardControl.isRecording()
                        standardControlIsRecording = standardControl.isRecording();
                    }
                    updateLiveDataRegistration(2, standardControlIsRecording);

                    if (standardControlIsRecording != null) {
                        // read standardControl.isRecording().getValue()
                        standardControlIsRecordingGetValue = standardControlIsRecording.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(standardControl.isRecording().getValue())
                        standardControlIsRecordingIsRecording = androidx.databinding.ViewDataBinding.safeUnbox(standardControlIsRecordingGetValue);

                            if((dirtyFlags & 0x244L) != 0) {
                                if(standardControlIsRecordingIsRecording) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                            }

                                // read recording ? R.drawable.icon_status_record_on_1st_solid_normal_dark : R.drawable.icon_status_record_off_1st_solid_normal_dark
                                standardControlIsRecordingRecordDrawable = ((standardControlIsRecordingIsRecording) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_status_record_on_1st_solid_normal_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_status_record_off_1st_solid_normal_dark)));
                }

                // PTZ permission on slot 3. For example, a value of true gives VISIBLE for the PTZ
                // switch button, while false or null gives GONE.
                if ((dirtyFlags & 0x248L) != 0) {

                    if (standardControl != null) {
                        // read standardControl.getCanShowPTZControl()
                        standardControlCanShowPTZControl = standardControl.getCanShowPTZControl();
                    }
                    updateLiveDataRegistration(3, standardControlCanShowPTZControl);

                    if (standardControlCanShowPTZControl != null) {
                        // read standardControl.getCanShowPTZControl().getValue()
                        standardControlCanShowPTZControlGetValue = standardControlCanShowPTZControl.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(standardControl.getCanShowPTZControl().getValue())
                        standardControlCanShowPTZControlGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(standardControlCanShowPTZControlGetValue);

                            if((dirtyFlags & 0x248L) != 0) {
                                if(standardControlCanShowPTZControlGetValue1) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                            }

                                // read androidx.databinding.ViewDataBinding.safeUnbox(standardControl.getCanShowPTZControl().getValue()) ? View.VISIBLE : View.GONE
                                standardControlCanShowPTZControlGetValueVisibleGone = ((standardControlCanShowPTZControlGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        if ((dirtyFlags & 0x292L) != 0) {

                // Only a StreamStatus.Connected value counts as connected. Connected gives the
                // record tint a transparent color and the audio and talk tints icon15. Any other
                // status, including null from a missing ViewCellControl, gives icon01 for all
                // three.
                if ((dirtyFlags & 0x282L) != 0) {

                    if (viewCellControl != null) {
                        // read viewCellControl.getStreamingStatus()
                        streamingStatus1 = viewCellControl.getStreamingStatus();
                    }
                    // Slot 1 tracks the streaming status. Re-registering on each pass follows a
                    // replaced ViewCellControl's LiveData.
                    updateLiveDataRegistration(1, streamingStatus1);

                    if (streamingStatus1 != null) {
                        // read viewCellControl.getStreamingStatus().getValue()
                        streamingStatus = streamingStatus1.getValue();
                    }

                        // read viewCellControl.getStreamingStatus().getValue() instanceof com.telvelia.vortex.StreamStatus.Connected
                        streamingStatusIsStreamStatusConnected = streamingStatus instanceof com.telvelia.vortex.StreamStatus.Connected;

                            if((dirtyFlags & 0x282L) != 0) {
                                if(streamingStatusIsStreamStatusConnected) {
                                        // Among the high bits set here, only the not-connected
                                        // choice includes 0x1000000. That bit later enables the
                                        // Pause check, which a connected status makes unnecessary.
                                        dirtyFlags |= 0x800A280000L;
                                }
                                else {
                                        dirtyFlags |= 0x4005140000L;
                                }
                            }

                        // read connected ? R.color.transparent : R.color.icon01
                        recordButtonTint = ((streamingStatusIsStreamStatusConnected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.transparent)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.icon01)));
                        // read connected ? R.color.icon15 : R.color.icon01
                        audioButtonTint = ((streamingStatusIsStreamStatusConnected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(audioButton, R.color.icon15)) : (androidx.databinding.ViewDataBinding.getColorFromResource(audioButton, R.color.icon01)));
                        // read connected ? R.color.icon15 : R.color.icon01
                        talkButtonTint = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, (streamingStatusIsStreamStatusConnected) ? (R.color.icon15) : (R.color.icon01));
                }

                // Audio state on slot 4. True gives the volume-on drawable and the description
                // "volumeOn". False or null gives the mute drawable and "volumeMute".
                if ((dirtyFlags & 0x290L) != 0) {

                    if (viewCellControl != null) {
                        // read viewCellControl.isAudioOn()
                        viewCellControlIsAudioOn = viewCellControl.isAudioOn();
                    }
                    updateLiveDataRegistration(4, viewCellControlIsAudioOn);

                    if (viewCellControlIsAudioOn != null) {
                        // read viewCellControl.isAudioOn().getValue()
                        viewCellControlIsAudioOnGetValue = viewCellControlIsAudioOn.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewCellControl.isAudioOn().getValue())
                        viewCellControlIsAudioOnInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewCellControlIsAudioOnGetValue);

                            if((dirtyFlags & 0x290L) != 0) {
                                if(viewCellControlIsAudioOnInt0) {
                                        dirtyFlags |= 0x20020000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10010000000L;
                                }
                            }

                        // read audioOn ? "volumeOn" : "volumeMute"
                        viewCellControlIsAudioOnInt0VolumeOnVolumeMute = ((viewCellControlIsAudioOnInt0) ? ("volumeOn") : ("volumeMute"));
                        // read audioOn ? R.drawable.icon_general_volume_on_solid : R.drawable.icon_general_volume_mute_solid
                        viewCellControlIsAudioOnVolumeDrawable = ((viewCellControlIsAudioOnInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(audioButton.getContext(), R.drawable.icon_general_volume_on_solid)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(audioButton.getContext(), R.drawable.icon_general_volume_mute_solid)));
                }
        }
        // Any null link in viewModel, device or camera type compares unequal to Fisheye. In that
        // case the fisheye switch button is GONE and is shown only for a fisheye device.
        if((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDevice()
                    viewModelGetDevice = viewModel.getDevice();
                }

                // read viewModel.getDevice().getCameraType() == com.telvelia.vortex.common.CameraType.Fisheye
                viewModelGetDeviceCameraTypeEnumEqualsFisheye = (viewModelGetDevice != null ? viewModelGetDevice.getCameraType() : null) == com.telvelia.vortex.common.CameraType.Fisheye;
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelGetDeviceCameraTypeEnumEqualsFisheye) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read viewModel.getDevice().getCameraType() == com.telvelia.vortex.common.CameraType.Fisheye ? View.VISIBLE : View.GONE
                    viewModelGetDeviceCameraTypeEnumEqualsFisheyeViewGone = ((viewModelGetDeviceCameraTypeEnumEqualsFisheye) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only reached when the status was found not connected. The pass reuses the
        // streamingStatus read in the 0x282 block, which always runs when this bit can be set.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read viewCellControl.getStreamingStatus().getValue() instanceof com.telvelia.vortex.StreamStatus.Pause
                streamingStatusIsStreamStatusPause = streamingStatus instanceof com.telvelia.vortex.StreamStatus.Pause;
        }

        // Snapshot is enabled when connected, or when the status is Pause. For example, Connected
        // gives true and icon15, Pause gives true and icon15, and null gives false and icon01.
        if ((dirtyFlags & 0x282L) != 0) {
                // read connected ? true : streamingStatus instanceof com.telvelia.vortex.StreamStatus.Pause
                snapshotButtonClickable = ((streamingStatusIsStreamStatusConnected) ? (true) : (streamingStatusIsStreamStatusPause));
                if((dirtyFlags & 0x282L) != 0) {
                    if(snapshotButtonClickable) {
                            dirtyFlags |= 0x80800000L;
                    }
                    else {
                            dirtyFlags |= 0x40400000L;
                    }
                }

                    // read connected or paused ? R.color.icon15 : R.color.icon01
                    snapshotButtonTint = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, (snapshotButtonClickable) ? (R.color.icon15) : (R.color.icon01));
        }
        // batch finished
        if ((dirtyFlags & 0x282L) != 0) {

            // Audio, record and talk become clickable only when connected, while snapshot follows
            // the Pause-inclusive rule. Each tint uses the color resolved earlier in this pass.
            com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.audioButton, audioButtonTint);
            this.audioButton.setClickable(streamingStatusIsStreamStatusConnected);
            com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.mboundView4, recordButtonTint);
            this.mboundView4.setClickable(streamingStatusIsStreamStatusConnected);
            com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.mboundView5, snapshotButtonTint);
            this.mboundView5.setClickable(snapshotButtonClickable);
            com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.mboundView6, talkButtonTint);
            this.mboundView6.setClickable(streamingStatusIsStreamStatusConnected);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The content description depends on the audio state computed above; the call is gated
            // on build SDK 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.audioButton.setContentDescription(viewCellControlIsAudioOnInt0VolumeOnVolumeMute);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.audioButton, viewCellControlIsAudioOnVolumeDrawable);
        }
        // Listeners are attached only on a full pass, so they are set once after construction or
        // invalidateAll. They go through the app's setDebounceClick adapter rather than
        // setOnClickListener.
        if ((dirtyFlags & 0x200L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.audioButton, mCallback71);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.fullscreenButton, mCallback75);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.mboundView4, mCallback72);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.mboundView5, mCallback73);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.mboundView6, mCallback74);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.switchFisheyeControlButton, mCallback69);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.switchPTZControlButton, mCallback70);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // Shows the record-on or record-off icon chosen from the recording LiveData.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, standardControlIsRecordingRecordDrawable);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // isLiveViewGone is GONE unless isLive is true, so the record and talk buttons show
            // only for a live stream.
            this.mboundView4.setVisibility(isLiveViewGone);
            this.mboundView6.setVisibility(isLiveViewGone);
        }
        // Besides the microphone icon, the talk button receives the primary color and the talking
        // flag through the app's setBackgroundTint adapter.
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, standardControlIsTalkingMicrophoneDrawable);
            com.telvelia.vortex.common.BindingAdaptersKt.setBackgroundTint(this.mboundView6, androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView6, R.color.primary), standardControlIsTalkingGetValue1);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Shown only for a fisheye camera, as resolved from the view model's device.
            this.switchFisheyeControlButton.setVisibility(viewModelGetDeviceCameraTypeEnumEqualsFisheyeViewGone);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // Follows the StandardControl PTZ permission LiveData; hidden when it is false or
            // unavailable.
            this.switchPTZControlButton.setVisibility(standardControlCanShowPTZControlGetValueVisibleGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current variable into a local and null-checks it. A click made
        // before a variable is set, or after it is set to null, does nothing.
        switch(sourceId) {
            case 6: {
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
            case 2: {
                // localize variables for thread safety
                // standardControl
                com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
                // standardControl != null
                boolean standardControlJavaLangObjectNull = false;



                standardControlJavaLangObjectNull = (standardControl) != (null);
                if (standardControlJavaLangObjectNull) {



                    standardControl.switchPTZControl();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel.getOrientationControl()
                com.telvelia.vortex.singlechannel.OrientationControl viewModelOrientationControl = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null ? viewModel.getOrientationControl() : null
                com.telvelia.vortex.singlechannel.OrientationControl viewModelOrientationControlViewModelGetOrientationControl = null;
                // viewModel.getOrientationControl() != null
                boolean viewModelOrientationControlJavaLangObjectNull = false;



                // Two null checks guard the chain: both the view model and its orientation control
                // must be present before orientation is toggled.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOrientationControl = viewModel.getOrientationControl();

                    viewModelOrientationControlViewModelGetOrientationControl = viewModelOrientationControl;
                }
                viewModelOrientationControlJavaLangObjectNull = (viewModelOrientationControlViewModelGetOrientationControl) != (null);
                if (viewModelOrientationControlJavaLangObjectNull) {



                    viewModelOrientationControl.toggleOrientation();
                }
                break;
            }
            case 3: {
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
            case 1: {
                // localize variables for thread safety
                // standardControl
                com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
                // standardControl != null
                boolean standardControlJavaLangObjectNull = false;



                standardControlJavaLangObjectNull = (standardControl) != (null);
                if (standardControlJavaLangObjectNull) {



                    standardControl.switchFisheyeControl();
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



                    standardControl.toggleRecord();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Snapshot goes through the view model rather than the StandardControl. A
                    // click is only possible while the button is clickable, which means connected
                    // or paused.
                    viewModel.takeSnapshot();
                }
                break;
            }
        }
    }
}
