/*
 * Binds a fullscreen playback-control layout to four optional model objects, a timeline control, a
 * view-cell control, a message-range control and a single-channel view model, and routes clicks on
 * five controls back to the view model. Each setter or observed LiveData change sets a bit in the
 * shared mDirtyFlags word and asks for a rebind. executeBindings then takes and clears those bits,
 * reads only the values whose bits are set, re-registers the LiveData it reads, and applies
 * visibility, tint, clickability, checked state and drawables to the views those bits affect.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.StreamStatus;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.common.timeline.MessageRangeControl;
import com.telvelia.vortex.common.timeline.TimelineControl;
import com.telvelia.vortex.singlechannel.BottomNavigation;
import com.telvelia.vortex.singlechannel.OrientationControl;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

/**
 * Acts as its own click target: each wrapper listener made in the constructor carries a source id
 * and calls back into _internalCallbackOnClick with it, so one switch handles all five buttons.
 */
public class LayoutTimelineControlFullscreenBindingImpl extends LayoutTimelineControlFullscreenBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 through 12 of the bindings array, so mapBindings can find views
        // that have an id but no bound expression. Slots 0 through 8 hold the views that do have
        // bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controlGroup, 9);
        sViewsWithIds.put(R.id.dummy, 10);
        sViewsWithIds.put(R.id.fullscreen_drag_area_layout, 11);
        sViewsWithIds.put(R.id.head_indicator, 12);
    }
    /**
     * Bound views without an id are reachable only through these fields. The click routing shows
     * that mboundView4 triggers the previous message range and mboundView6 triggers the next one.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    /**
     * The field suffixes map to click source ids as 58→1, 59→2, 60→3, 61→4 and 62→5. The
     * constructor fixes which id goes to which field.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback61;

    public LayoutTimelineControlFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the size of the bindings array: nine bound slots plus the four id-only slots
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTimelineControlFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observed-value slots, one for each localFieldId 0 through 8
        // handled in onFieldChange and passed to updateLiveDataRegistration. The casts index the
        // shared bindings array, so each index must match the slot mapBindings filled.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.telvelia.vortex.common.timeline.TimelineSurfaceView) bindings[8]
            );
        // Clears the tags that were used to locate each view during mapping, leaving the views'
        // tags free once the binding owns them.
        this.eventOnlyMode.setTag(null);
        this.fullscreenSnapshotImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.playPauseButton.setTag(null);
        this.playbackSpeedButton.setTag(null);
        this.standardControlLayout.setTag(null);
        this.timeline.setTag(null);
        // Attaches this binding to the root view, so the root can later be used to look the
        // binding up.
        setRootTag(root);
        // listeners
        mCallback59 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view and listener field is set, so the first pass finds them all
        // non-null. It replaces the all-ones starting value with just the invalidate bit, which
        // drives every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the invalidate bit alone already sends
                // executeBindings through every guarded block. Any bits set earlier are dropped as
                // redundant.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable bit, a LiveData bit or the invalidate bit, means
            // executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter and returns false for unknown ids. A
        // value of the wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (70 == variableId) {
            setTimelineControl((com.telvelia.vortex.common.timeline.TimelineControl) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (39 == variableId) {
            setMessageRangeControl((com.telvelia.vortex.common.timeline.MessageRangeControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else if (46 == variableId) {
            setOrganizationInfo((com.telvelia.vortex.common.OrganizationInfo.Companion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimelineControl(@Nullable com.telvelia.vortex.common.timeline.TimelineControl TimelineControl) {
        // Each of the four setters below follows the same order: store the reference, OR in its
        // own dirty bit under the lock, notify observers of this binding, then request a rebind.
        // The new value reaches the views only in the next executeBindings pass.
        this.mTimelineControl = TimelineControl;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setMessageRangeControl(@Nullable com.telvelia.vortex.common.timeline.MessageRangeControl MessageRangeControl) {
        this.mMessageRangeControl = MessageRangeControl;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setOrganizationInfo(@Nullable com.telvelia.vortex.common.OrganizationInfo.Companion OrganizationInfo) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it, so changing it leaves the views unchanged.
        this.mOrganizationInfo = OrganizationInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration for that LiveData. Slots 0 to 8 map to dirty bits 0x1 through
        // 0x100, one bit each. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellControlShowPlayButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBottomNavigationTarget((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.singlechannel.BottomNavigation>) object, fieldId);
            case 2 :
                return onChangeViewModelOrientationControlFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewCellControlStreamingStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.StreamStatus>) object, fieldId);
            case 4 :
                return onChangeMessageRangeControlHasPreviousMessageRange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMessageRangeControlHasNextMessageRange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowOperationButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeTimelineControlShowThumbnail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMessageRangeControlEventOnlyMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCellControlShowPlayButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewCellControlShowPlayButton, int fieldId) {
        // Each handler marks its bit only when fieldId is 0, the whole-value change that LiveData
        // reports. A true result tells the caller that a rebind is needed, and any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomNavigationTarget(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.singlechannel.BottomNavigation> ViewModelBottomNavigationTarget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrientationControlFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrientationControlFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamingStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.StreamStatus> ViewCellControlStreamingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageRangeControlHasPreviousMessageRange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MessageRangeControlHasPreviousMessageRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageRangeControlHasNextMessageRange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MessageRangeControlHasNextMessageRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOperationButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOperationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlShowThumbnail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TimelineControlShowThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageRangeControlEventOnlyMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MessageRangeControlEventOnlyMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so a setter called mid-pass cannot swap a model
        // between two reads in the same pass.
        TimelineControl timelineControl = mTimelineControl;
        ViewCellControl viewCellControl = mViewCellControl;
        MessageRangeControl messageRangeControl = mMessageRangeControl;
        SingleChannelViewModel viewModel = mViewModel;

        // Defaults apply whenever a block is skipped. A default is written to a view only if that
        // view's own mask also matched, and in that case the computing block has run too.
        int snapshotVisibility = 0;
        Drawable playPauseDrawable = null;
        boolean streamingConnected = false;
        int playbackSpeedTint = 0;
        boolean hasPreviousMessageRangeGetValue = false;
        int previousMessageRangeTint = 0;
        boolean hasNextMessageRangeGetValue = false;
        int nextMessageRangeTint = 0;
        boolean eventOnlyModeGetValue = false;
        int messageRangeButtonVisibility = 0;
        boolean notFullscreen = false;
        int standardControlVisibility = 0;
        boolean bottomNavigationTargetIsLive = false;
        int timelineVisibility = 0;

        // 0x4280 is the invalidate bit, the timelineControl variable bit and the showThumbnail
        // LiveData bit, so a new control or a new thumbnail value both recompute the snapshot
        // visibility.
        if ((dirtyFlags & 0x4280L) != 0) {
            LiveData<Boolean> timelineControlShowThumbnail = null;
            if (timelineControl != null) {
                // read timelineControl.showThumbnail
                timelineControlShowThumbnail = timelineControl.getShowThumbnail();
            }
            // Re-points observation slot 7 at the current LiveData. When timelineControl is null
            // the LiveData passed is null, which clears the slot.
            updateLiveDataRegistration(7, timelineControlShowThumbnail);
            // A null control, a null LiveData or a null value all unbox to false, so the snapshot
            // view ends up GONE.
            boolean showThumbnailGetValue = ViewDataBinding.safeUnbox(timelineControlShowThumbnail != null ? timelineControlShowThumbnail.getValue() : null);
            if ((dirtyFlags & 0x4280L) != 0) {
                if (showThumbnailGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            snapshotVisibility = showThumbnailGetValue ? View.VISIBLE : View.GONE;
        }
        // 0x4409 groups the two viewCellControl values. 0x4401 covers showPlayButton and 0x4408
        // covers streamingStatus, and both also react to a new viewCellControl through 0x400.
        if ((dirtyFlags & 0x4409L) != 0) {
                if ((dirtyFlags & 0x4401L) != 0) {
                        LiveData<Boolean> viewCellControlShowPlayButton = null;
                        if (viewCellControl != null) {
                            // read viewCellControl.showPlayButton
                            viewCellControlShowPlayButton = viewCellControl.getShowPlayButton();
                        }
                    updateLiveDataRegistration(0, viewCellControlShowPlayButton);
                        boolean showPlayButtonGetValue = ViewDataBinding.safeUnbox(viewCellControlShowPlayButton != null ? viewCellControlShowPlayButton.getValue() : null);
                    if ((dirtyFlags & 0x4401L) != 0) {
                        if (showPlayButtonGetValue) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                        // Shows the play icon when showPlayButton is true and the pause icon when
                        // it is false, so a null value shows pause.
                        playPauseDrawable = AppCompatResources.getDrawable(this.playPauseButton.getContext(), showPlayButtonGetValue ? R.drawable.icon_general_play_1st_solid : R.drawable.icon_general_pause_hint_solid);
                }

                if ((dirtyFlags & 0x4408L) != 0) {
                        LiveData<StreamStatus> viewCellControlStreamingStatus = null;
                        if (viewCellControl != null) {
                            // read viewCellControl.streamingStatus
                            viewCellControlStreamingStatus = viewCellControl.getStreamingStatus();
                        }
                    updateLiveDataRegistration(3, viewCellControlStreamingStatus);
                        // Only a StreamStatus.Connected instance counts as connected. Any other
                        // status, or null, disables the speed button and gives it the icon30 tint.
                        streamingConnected = (viewCellControlStreamingStatus != null ? viewCellControlStreamingStatus.getValue() : null) instanceof StreamStatus.Connected;
                    if ((dirtyFlags & 0x4408L) != 0) {
                        if (streamingConnected) {
                                dirtyFlags |= 0x11000000L;
                        }
                        else {
                                dirtyFlags |= 0x8800000L;
                        }
                    }
                        // The tint follows the connection: icon05 when connected and icon30 when
                        // not. The same flag sets the button's clickability further down.
                        playbackSpeedTint = streamingConnected ? ViewDataBinding.getColorFromResource(this.playbackSpeedButton, R.color.icon05) : ViewDataBinding.getColorFromResource(this.playbackSpeedButton, R.color.icon30);
                }
        }
        // 0x4930 groups the three messageRangeControl values, each with its own sub-mask that also
        // includes the control's variable bit 0x800.
        if ((dirtyFlags & 0x4930L) != 0) {
                if ((dirtyFlags & 0x4810L) != 0) {
                        LiveData<Boolean> messageRangeControlHasPreviousMessageRange = null;
                        if (messageRangeControl != null) {
                            // read messageRangeControl.hasPreviousMessageRange
                            messageRangeControlHasPreviousMessageRange = messageRangeControl.getHasPreviousMessageRange();
                        }
                    updateLiveDataRegistration(4, messageRangeControlHasPreviousMessageRange);
                        hasPreviousMessageRangeGetValue = ViewDataBinding.safeUnbox(messageRangeControlHasPreviousMessageRange != null ? messageRangeControlHasPreviousMessageRange.getValue() : null);
                    if ((dirtyFlags & 0x4810L) != 0) {
                        if (hasPreviousMessageRangeGetValue) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                        // For example, hasPreviousMessageRange true gives mboundView4 the icon05
                        // tint and makes it clickable. False or null gives icon30 and makes it
                        // unclickable.
                        previousMessageRangeTint = hasPreviousMessageRangeGetValue ? ViewDataBinding.getColorFromResource(this.mboundView4, R.color.icon05) : ViewDataBinding.getColorFromResource(this.mboundView4, R.color.icon30);
                }

                if ((dirtyFlags & 0x4820L) != 0) {
                        LiveData<Boolean> messageRangeControlHasNextMessageRange = null;
                        if (messageRangeControl != null) {
                            // read messageRangeControl.hasNextMessageRange
                            messageRangeControlHasNextMessageRange = messageRangeControl.getHasNextMessageRange();
                        }
                    updateLiveDataRegistration(5, messageRangeControlHasNextMessageRange);
                        hasNextMessageRangeGetValue = ViewDataBinding.safeUnbox(messageRangeControlHasNextMessageRange != null ? messageRangeControlHasNextMessageRange.getValue() : null);
                    if ((dirtyFlags & 0x4820L) != 0) {
                        if (hasNextMessageRangeGetValue) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        nextMessageRangeTint = hasNextMessageRangeGetValue ? ViewDataBinding.getColorFromResource(this.mboundView6, R.color.icon05) : ViewDataBinding.getColorFromResource(this.mboundView6, R.color.icon30);
                }

                // eventOnlyMode drives three views at once: the checkbox state and the visibility
                // of both range buttons.
                if ((dirtyFlags & 0x4900L) != 0) {
                        LiveData<Boolean> messageRangeControlEventOnlyMode = null;
                        if (messageRangeControl != null) {
                            // read messageRangeControl.eventOnlyMode
                            messageRangeControlEventOnlyMode = messageRangeControl.getEventOnlyMode();
                        }
                    updateLiveDataRegistration(8, messageRangeControlEventOnlyMode);
                        eventOnlyModeGetValue = ViewDataBinding.safeUnbox(messageRangeControlEventOnlyMode != null ? messageRangeControlEventOnlyMode.getValue() : null);
                    if ((dirtyFlags & 0x4900L) != 0) {
                        if (eventOnlyModeGetValue) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // The previous and next range buttons are shown only in event-only mode.
                        // When it is off they are GONE, regardless of their tint or clickability.
                        messageRangeButtonVisibility = eventOnlyModeGetValue ? View.VISIBLE : View.GONE;
                }
        }
        // 0x5046 includes the bottomNavigationTarget bit 0x2 even though that value is read later.
        // A target change must recompute fullscreen so the 0x8000 branch bit can be set again in
        // this pass.
        if ((dirtyFlags & 0x5046L) != 0) {
                if ((dirtyFlags & 0x5006L) != 0) {
                        OrientationControl viewModelOrientationControl = null;
                        if (viewModel != null) {
                            // read viewModel.orientationControl
                            viewModelOrientationControl = viewModel.getOrientationControl();
                        }
                        LiveData<Boolean> viewModelOrientationControlFullscreen = null;
                        if (viewModelOrientationControl != null) {
                            // read viewModel.orientationControl.fullscreen
                            viewModelOrientationControlFullscreen = viewModelOrientationControl.getFullscreen();
                        }
                    updateLiveDataRegistration(2, viewModelOrientationControlFullscreen);
                        // Inverted so that an unknown (null) fullscreen value counts as not
                        // fullscreen, which hides the timeline.
                        notFullscreen = !ViewDataBinding.safeUnbox(viewModelOrientationControlFullscreen != null ? viewModelOrientationControlFullscreen.getValue() : null);
                    if ((dirtyFlags & 0x5006L) != 0) {
                        if (notFullscreen) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                // 0x8000 lives only in the local copy and marks "fullscreen" for
                                // the block below, which reads the bottom navigation target only
                                // in that case.
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x5040L) != 0) {
                        LiveData<Boolean> viewModelShowOperationButton = null;
                        if (viewModel != null) {
                            // read viewModel.showOperationButton
                            viewModelShowOperationButton = viewModel.getShowOperationButton();
                        }
                    updateLiveDataRegistration(6, viewModelShowOperationButton);
                        boolean showOperationButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowOperationButton != null ? viewModelShowOperationButton.getValue() : null);
                    if ((dirtyFlags & 0x5040L) != 0) {
                        if (showOperationButtonGetValue) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                        standardControlVisibility = showOperationButtonGetValue ? View.VISIBLE : View.GONE;
                }
        }
        // the bottom navigation target is only read while in fullscreen
        if ((dirtyFlags & 0x8000L) != 0) {
                // Runs only when the fullscreen block above ran in this pass and found fullscreen
                // true. When not fullscreen, slot 1 is not re-registered here.
                LiveData<BottomNavigation> viewModelBottomNavigationTarget = null;
                if (viewModel != null) {
                    // read viewModel.bottomNavigationTarget
                    viewModelBottomNavigationTarget = viewModel.getBottomNavigationTarget();
                }
            updateLiveDataRegistration(1, viewModelBottomNavigationTarget);
                // Compares by identity with BottomNavigation.Live, so a null LiveData or a null
                // value counts as not live.
                bottomNavigationTargetIsLive = (viewModelBottomNavigationTarget != null ? viewModelBottomNavigationTarget.getValue() : null) == BottomNavigation.Live;
        }
        if ((dirtyFlags & 0x5006L) != 0) {
                // Worked cases: not fullscreen gives GONE; fullscreen with target Live gives GONE;
                // fullscreen with any other or null target gives VISIBLE.
                boolean hideTimeline = notFullscreen ? true : bottomNavigationTargetIsLive;
            if ((dirtyFlags & 0x5006L) != 0) {
                if (hideTimeline) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                timelineVisibility = hideTimeline ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x4900L) != 0) {
            // From here on only views whose masks match are written, using the values computed
            // above for the same masks.
            CompoundButtonBindingAdapter.setChecked(this.eventOnlyMode, eventOnlyModeGetValue);
            this.mboundView4.setVisibility(messageRangeButtonVisibility);
            this.mboundView6.setVisibility(messageRangeButtonVisibility);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Click listeners are attached only on a full invalidate, because the callback objects
            // are final and never change after construction.
            BindingAdaptersKt.setDebounceClick(this.eventOnlyMode, mCallback58);
            BindingAdaptersKt.setDebounceClick(this.mboundView4, mCallback59);
            BindingAdaptersKt.setDebounceClick(this.mboundView6, mCallback61);
            BindingAdaptersKt.setDebounceClick(this.playPauseButton, mCallback60);
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedButton, mCallback62);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            // Snapshot visibility comes from showThumbnail alone, with no dependence on fullscreen
            // state.
            this.fullscreenSnapshotImageView.setVisibility(snapshotVisibility);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            BindingAdaptersKt.setTint(this.mboundView4, previousMessageRangeTint);
            // Clickability goes with the tint, so a greyed range button also ignores taps.
            this.mboundView4.setClickable(hasPreviousMessageRangeGetValue);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            BindingAdaptersKt.setTint(this.mboundView6, nextMessageRangeTint);
            this.mboundView6.setClickable(hasNextMessageRangeGetValue);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            // A new drawable is set only when showPlayButton or viewCellControl changed, or on a
            // full invalidate.
            ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, playPauseDrawable);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            BindingAdaptersKt.setTint(this.playbackSpeedButton, playbackSpeedTint);
            // The speed button accepts taps only while the stream status is Connected.
            this.playbackSpeedButton.setClickable(streamingConnected);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // The standard control group follows showOperationButton directly: VISIBLE when true,
            // GONE when false or null.
            this.standardControlLayout.setVisibility(standardControlVisibility);
        }
        if ((dirtyFlags & 0x5006L) != 0) {
            // Uses the hideTimeline result, which combines fullscreen state with the bottom
            // navigation target.
            this.timeline.setVisibility(timelineVisibility);
        }
    }
    /**
     * Source ids come from the wrappers built in the constructor: 1 is the event-only checkbox, 2
     * the previous range button, 3 play/pause, 4 the next range button and 5 the speed button. Ids
     * outside 1 to 5 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // ViewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reads mViewModel at click time, not at bind time, so a click uses whichever view
                // model was set most recently. Clicks before any view model is set are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleEventOnlyMode();
                }
                break;
            }
            case 2: {
                // ViewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same pattern: with no view model set, a tap on the previous range button does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickPreviousMessageRange();
                }
                break;
            }
            case 3: {
                // ViewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a play/pause tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickPlayPauseButton();
                }
                break;
            }
            case 4: {
                // ViewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a tap on the next range button does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickNextMessageRange();
                }
                break;
            }
            case 5: {
                // ViewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a tap on the speed button opens no menu.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showPlaybackSpeedMenu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
