/*
 * Binds a playback range picker screen to three optional sources: a timeline control, a view cell
 * control and a screen view model. It pushes their LiveData values into views and routes six
 * button clicks back to those sources. Each setter stores its source, sets that source's bit in
 * mDirtyFlags and requests a rebind; a LiveData change arrives through onFieldChange, which sets
 * the bit for that field. executeBindings takes and clears the bits under the lock, recomputes
 * only the groups whose bits are set, re-registers the LiveData it observes, writes the affected
 * views and then runs the two included layout bindings. A click reaches _internalCallbackOnClick
 * with a source id from 1 to 6 and is dropped while the matching source is null.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.BR;
import com.telvelia.vortex.R;

/**
 * Implements the click callback interface so that every OnClickListener built in the constructor
 * calls back into this same object, told apart only by the source id it was created with.
 */
public class FragmentPlaybackRangePickerBindingImpl extends FragmentPlaybackRangePickerBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Include table that mapBindings reads while it walks the view tree; it is filled once by the
     * static block below and is shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views that carry an id but no binding expression into the bindings array, so
     * mapBindings can still find them; slots 17 to 26 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the size of the bindings array, so slots run from 0 to 26, and the public
        // constructor passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The root view, slot 0, includes the view cell layout, and the binding for that include
        // is stored in slot 15, which the private constructor casts to LayoutViewCellBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_cell"},
            new int[] {15},
            new int[] {com.telvelia.vortex.R.layout.layout_view_cell});
        // The view in slot 14 includes the timeline info popup layout, and the binding for that
        // include is stored in slot 16, which is cast to LayoutTimelineInfoPopupBinding.
        sIncludes.setIncludes(14, 
            new String[] {"layout_timeline_info_popup"},
            new int[] {16},
            new int[] {com.telvelia.vortex.R.layout.layout_timeline_info_popup});
        // Ids are keys and slot numbers are values; a view id missing here and carrying no binding
        // tag would leave its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeFrameTitleLayout, 17);
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeFrameCloseButton, 18);
        sViewsWithIds.put(com.telvelia.vortex.R.id.controlPanel, 19);
        sViewsWithIds.put(com.telvelia.vortex.R.id.messageLayout, 20);
        sViewsWithIds.put(com.telvelia.vortex.R.id.limitationTextView, 21);
        sViewsWithIds.put(com.telvelia.vortex.R.id.startDateTimeLayout, 22);
        sViewsWithIds.put(com.telvelia.vortex.R.id.tlideImageView, 23);
        sViewsWithIds.put(com.telvelia.vortex.R.id.endDateTimeLayout, 24);
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeFrameTimeline, 25);
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeFrameHeadIndicator, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Carries source id 4 and is attached to the timeline info button, so a tap reaches
     * popupTimelineInfoMenu on the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Carries source id 2 and is attached to the play/pause button, so a tap reaches
     * clickPlayPauseButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Carries source id 6 and is attached to the zoom-in button, so a tap reaches zoomIn on the
     * timeline control.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Carries source id 5 and is attached to the zoom-out button, so a tap reaches zoomOut on the
     * timeline control.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Carries source id 3 and is attached to the forward button, so a tap reaches
     * clickTowardButton with true.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks root once, guided by sIncludes and sViewsWithIds, and returns the 27-slot
     * array that the private constructor casts into fields.
     */
    public FragmentPlaybackRangePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed first is the number of observable local field ids, matching the onFieldChange
     * cases 0 to 10. The slot indexes must stay in step with the layout, because a wrong index
     * gives a ClassCastException or binds the wrong view.
     */
    private FragmentPlaybackRangePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[18]
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.telvelia.vortex.common.timeline.TimelineSurfaceView) bindings[25]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (com.telvelia.vortex.databinding.LayoutTimelineInfoPopupBinding) bindings[16]
            , (android.widget.ImageView) bindings[23]
            );
        // Removes the layout tags that marked these views for binding once mapping is done.
        this.detailLimitationTextView.setTag(null);
        this.endDate.setTag(null);
        this.endTimeTextView.setTag(null);
        // The root ConstraintLayout is held only in this class because it is not among the views
        // handed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popupLayout.setTag(null);
        this.startDate.setTag(null);
        this.startTimeTextView.setTag(null);
        this.timeFrameBackwardButton.setTag(null);
        this.timeFrameContinueButton.setTag(null);
        this.timeFrameForwardButton.setTag(null);
        this.timeFramePlayPauseButton.setTag(null);
        this.timeFrameSnapshotImageView.setTag(null);
        this.timeFrameTimelineZoomInButton.setTag(null);
        this.timeFrameTimelineZoomOutButton.setTag(null);
        // Makes this binding the parent of the included view cell binding, so that binding's
        // rebind requests go through this one.
        setContainedBinding(this.timeFrameViewCell);
        this.timelineInfoButton.setTag(null);
        setContainedBinding(this.timelineInfoPopupMenu);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 6 are the keys that _internalCallbackOnClick switches on. The field
        // suffix and the source id differ: mCallback30 carries 4, not 30.
        mCallback30 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 6);
        mCallback31 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        // Leaves only the full-rebind bit set, so the first executeBindings attaches the click
        // listeners and reads every source.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than OR-ing it in, dropping any other pending bits. Every write mask
     * in executeBindings contains 0x4000, so the next pass recomputes all views and reattaches the
     * listeners. Both included bindings are invalidated as well before the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        timeFrameViewCell.invalidateAll();
        timelineInfoPopupMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding still has
     * pending bindings. The flag read is locked, but the children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeFrameViewCell.hasPendingBindings()) {
            return true;
        }
        if (timelineInfoPopupMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 70, 83 and 84 go to the three setters. Any other id returns false
     * and changes nothing, which tells the caller that the variable does not belong to this
     * layout. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setTimelineControl((com.telvelia.vortex.common.timeline.TimelineControl) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which all three timeline masks (0x4820, 0x4a00 and 0x4c00) contain, so the
     * next pass re-reads enableZoomIn, enableZoomOut and showThumbnail from the new object and
     * moves the LiveData registrations to it. With null, both zoom buttons get the icon01 tint and
     * become unclickable, and the snapshot view becomes GONE.
     */
    @Override
    public void setTimelineControl(@Nullable com.telvelia.vortex.common.timeline.TimelineControl TimelineControl) {
        this.mTimelineControl = TimelineControl;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears in the masks 0x5001, 0x5008 and 0x5000, so a new control refreshes the
     * play/pause icon and description, the stream ratio, and the control handed to the included
     * view cell.
     */
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 appears in the masks 0x6002, 0x6100, 0x6040, 0x6080 and 0x6000, so a new view
     * model refreshes both date/time pairs, the continue button status, the limitation message and
     * the popup's view model.
     */
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so their LiveData expressions are observed
     * under the same lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timeFrameViewCell.setLifecycleOwner(lifecycleOwner);
        timelineInfoPopupMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and each
     * handler sets bit 1 << localFieldId. For example, the enableZoomIn LiveData is registered as
     * slot 5 and sets 0x20. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellControlShowPlayButton((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaybackRangePickerRangeControlStartDateTime((androidx.lifecycle.MutableLiveData<java.time.Instant>) object, fieldId);
            case 2 :
                return onChangeTimeFrameViewCell((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 3 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTimelineInfoPopupMenu((com.telvelia.vortex.databinding.LayoutTimelineInfoPopupBinding) object, fieldId);
            case 5 :
                return onChangeTimelineControlEnableZoomIn((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaybackRangePickerRangeControlEnableAction((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLimitationDetailMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPlaybackRangePickerRangeControlEndDateTime((androidx.lifecycle.MutableLiveData<java.time.Instant>) object, fieldId);
            case 9 :
                return onChangeTimelineControlEnableZoomOut((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeTimelineControlShowThumbnail((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets bit 0x1; any other field id returns false, so the
     * base class does not request a rebind for it.
     */
    private boolean onChangeViewCellControlShowPlayButton(androidx.lifecycle.MutableLiveData<Boolean> ViewCellControlShowPlayButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the start Instant sets 0x2, which executeBindings tests with the mask 0x6002 to
     * rewrite the start date and start time texts.
     */
    private boolean onChangeViewModelPlaybackRangePickerRangeControlStartDateTime(androidx.lifecycle.MutableLiveData<java.time.Instant> ViewModelPlaybackRangePickerRangeControlStartDateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeFrameViewCell(com.telvelia.vortex.databinding.LayoutViewCellBinding TimeFrameViewCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the stream ratio sets 0x8, which the mask 0x5008 picks up to pass the new string
     * to the included view cell through setRatio.
     */
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineInfoPopupMenu(com.telvelia.vortex.databinding.LayoutTimelineInfoPopupBinding TimelineInfoPopupMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to enableZoomIn sets 0x20, and 0x20 & 0x4820 is non-zero, so only the zoom-in tint
     * and clickability are refreshed.
     */
    private boolean onChangeTimelineControlEnableZoomIn(androidx.lifecycle.MutableLiveData<Boolean> TimelineControlEnableZoomIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to enableAction sets 0x40, which drives the continue button status through the mask
     * 0x6040.
     */
    private boolean onChangeViewModelPlaybackRangePickerRangeControlEnableAction(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPlaybackRangePickerRangeControlEnableAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the limitation message sets 0x80, which refreshes that text view's text and
     * visibility through the mask 0x6080.
     */
    private boolean onChangeViewModelLimitationDetailMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLimitationDetailMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the end Instant sets 0x100, matched by the mask 0x6100, which rewrites the end
     * date and end time texts.
     */
    private boolean onChangeViewModelPlaybackRangePickerRangeControlEndDateTime(androidx.lifecycle.MutableLiveData<java.time.Instant> ViewModelPlaybackRangePickerRangeControlEndDateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to enableZoomOut sets 0x200, matched by the mask 0x4a00, so only the zoom-out tint
     * and clickability are refreshed.
     */
    private boolean onChangeTimelineControlEnableZoomOut(androidx.lifecycle.MutableLiveData<Boolean> TimelineControlEnableZoomOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to showThumbnail sets 0x400, matched by the mask 0x4c00, which updates only the
     * snapshot view's visibility.
     */
    private boolean onChangeTimelineControlShowThumbnail(androidx.lifecycle.MutableLiveData<Boolean> TimelineControlShowThumbnail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values only for groups whose mask meets the snapshot;
     * then it writes only those views, so untouched views are left alone. Each group's mask is its
     * source bit, its LiveData bit and 0x4000. For example, a new enableZoomOut value gives 0x200,
     * and 0x200 & 0x4a00 is non-zero.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the three sources into locals once, so the whole pass works on one consistent set
        // even if a setter replaces a field in the meantime.
        com.telvelia.vortex.common.timeline.TimelineControl timelineControl = mTimelineControl;
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
        int viewModelLimitationDetailMessageViewGONEViewVISIBLE = 0;
        java.lang.String viewCellControlStreamRatio = null;
        java.time.Instant viewModelPlaybackRangePickerRangeControlEndDateTime = null;
        java.time.Instant viewModelPlaybackRangePickerRangeControlStartDateTime = null;
        boolean viewCellControlShowPlayButton = false;
        int timelineControlEnableZoomOutTimeFrameTimelineZoomOutButtonColorIcon15TimeFrameTimelineZoomOutButtonColorIcon01 = 0;
        int timelineControlEnableZoomInTimeFrameTimelineZoomInButtonColorIcon15TimeFrameTimelineZoomInButtonColorIcon01 = 0;
        com.telvelia.vortex.common.ButtonStatus viewModelPlaybackRangePickerRangeControlEnableActionButtonStatusNormalButtonStatusDisable = null;
        java.lang.String viewModelLimitationDetailMessage = null;
        android.graphics.drawable.Drawable viewCellControlShowPlayButtonTimeFramePlayPauseButtonAndroidxAppcompatContentResContextResourcesIdPlayButtonIdDrawableIcongeneralPlay1stSolidIdDrawableIcongeneralPauseHintSolid = null;
        boolean viewModelLimitationDetailMessageEmpty = false;
        int timelineControlShowThumbnailTimeFrameSnapshotImageViewVISIBLEGONE = 0;
        java.lang.String viewCellControlShowPlayButtonPlayButtonPauseButton = null;
        boolean timelineControlEnableZoomIn = false;
        boolean timelineControlEnableZoomOut = false;
        boolean timelineControlShowThumbnail = false;
        boolean viewModelPlaybackRangePickerRangeControlEnableAction = false;
        com.telvelia.vortex.common.timeline.PlaybackRangePickerRangeControl viewModelPlaybackRangePickerRangeControl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> timelineControlEnableZoomInLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> timelineControlEnableZoomOutLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> timelineControlShowThumbnailLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewCellControlShowPlayButtonLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewCellControlStreamRatioLiveData = null;
        androidx.lifecycle.LiveData<java.time.Instant> viewModelPlaybackRangePickerRangeControlStartDateTimeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaybackRangePickerRangeControlEnableActionLiveData = null;
        androidx.lifecycle.LiveData<java.time.Instant> viewModelPlaybackRangePickerRangeControlEndDateTimeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLimitationDetailMessageLiveData = null;

        // 0x4e20 joins every timeline-driven bit: the source 0x800, the LiveData bits 0x20, 0x200
        // and 0x400, and the full rebind 0x4000.
        if ((dirtyFlags & 0x4e20L) != 0) {

            if ((dirtyFlags & 0x4820L) != 0) {

                // A null control leaves the LiveData local null, which the registration and
                // unboxing below both accept.
                if (timelineControl != null) {
                    // read timelineControl.enableZoomIn
                    timelineControlEnableZoomInLiveData = timelineControl.getEnableZoomIn();
                }
                // Points observer slot 5 at the current LiveData and drops the previous one; with
                // null the slot is only cleared, so an old control's LiveData stops triggering
                // rebinds.
                updateLiveDataRegistration(5, timelineControlEnableZoomInLiveData);

                // safeUnbox turns a null LiveData or a null value into false, so a missing control
                // or an unset value leaves zoom in disabled.
                timelineControlEnableZoomIn = safeUnbox(timelineControlEnableZoomInLiveData != null ? timelineControlEnableZoomInLiveData.getValue() : null);

                if((dirtyFlags & 0x4820L) != 0) {
                    if(timelineControlEnableZoomIn) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read timelineControlEnableZoomIn ? @color/icon15 : @color/icon01
                timelineControlEnableZoomInTimeFrameTimelineZoomInButtonColorIcon15TimeFrameTimelineZoomInButtonColorIcon01 = ((timelineControlEnableZoomIn) ? (getColorFromResource(timeFrameTimelineZoomInButton, R.color.icon15)) : (getColorFromResource(timeFrameTimelineZoomInButton, R.color.icon01)));
            }
            if ((dirtyFlags & 0x4a00L) != 0) {

                // Same read as for zoom in, but in slot 9; a null control again yields false and
                // the icon01 tint.
                if (timelineControl != null) {
                    // read timelineControl.enableZoomOut
                    timelineControlEnableZoomOutLiveData = timelineControl.getEnableZoomOut();
                }
                // Slot 9 must match case 9 in onFieldChange, or changes to enableZoomOut would set
                // the wrong bit.
                updateLiveDataRegistration(9, timelineControlEnableZoomOutLiveData);

                timelineControlEnableZoomOut = safeUnbox(timelineControlEnableZoomOutLiveData != null ? timelineControlEnableZoomOutLiveData.getValue() : null);

                if((dirtyFlags & 0x4a00L) != 0) {
                    if(timelineControlEnableZoomOut) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read timelineControlEnableZoomOut ? @color/icon15 : @color/icon01
                timelineControlEnableZoomOutTimeFrameTimelineZoomOutButtonColorIcon15TimeFrameTimelineZoomOutButtonColorIcon01 = ((timelineControlEnableZoomOut) ? (getColorFromResource(timeFrameTimelineZoomOutButton, R.color.icon15)) : (getColorFromResource(timeFrameTimelineZoomOutButton, R.color.icon01)));
            }
            if ((dirtyFlags & 0x4c00L) != 0) {

                // Slot 10 holds showThumbnail; a null control or null value unboxes to false and
                // the snapshot view becomes GONE.
                if (timelineControl != null) {
                    // read timelineControl.showThumbnail
                    timelineControlShowThumbnailLiveData = timelineControl.getShowThumbnail();
                }
                updateLiveDataRegistration(10, timelineControlShowThumbnailLiveData);

                timelineControlShowThumbnail = safeUnbox(timelineControlShowThumbnailLiveData != null ? timelineControlShowThumbnailLiveData.getValue() : null);

                if((dirtyFlags & 0x4c00L) != 0) {
                    if(timelineControlShowThumbnail) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read timelineControlShowThumbnail ? View.VISIBLE : View.GONE
                timelineControlShowThumbnailTimeFrameSnapshotImageViewVISIBLEGONE = ((timelineControlShowThumbnail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x5009 covers the view cell group: the source 0x1000, showPlayButton 0x1, streamRatio
        // 0x8 and the full rebind 0x4000.
        if ((dirtyFlags & 0x5009L) != 0) {

            if ((dirtyFlags & 0x5001L) != 0) {

                if (viewCellControl != null) {
                    // read viewCellControl.showPlayButton
                    viewCellControlShowPlayButtonLiveData = viewCellControl.getShowPlayButton();
                }
                // Slot 0 tracks showPlayButton; clearing it with null stops updates from a
                // replaced control.
                updateLiveDataRegistration(0, viewCellControlShowPlayButtonLiveData);

                // A null control or value gives false, which selects the pause drawable and the
                // "pauseButton" description below.
                viewCellControlShowPlayButton = safeUnbox(viewCellControlShowPlayButtonLiveData != null ? viewCellControlShowPlayButtonLiveData.getValue() : null);

                if((dirtyFlags & 0x5001L) != 0) {
                    if(viewCellControlShowPlayButton) {
                            dirtyFlags |= 0x4400000L;
                    }
                    else {
                            dirtyFlags |= 0x2200000L;
                    }
                }

                // read viewCellControlShowPlayButton ? @drawable/icon_general_play_1st_solid : @drawable/icon_general_pause_hint_solid
                viewCellControlShowPlayButtonTimeFramePlayPauseButtonAndroidxAppcompatContentResContextResourcesIdPlayButtonIdDrawableIcongeneralPlay1stSolidIdDrawableIcongeneralPauseHintSolid = ((viewCellControlShowPlayButton) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(timeFramePlayPauseButton.getContext(), R.drawable.icon_general_play_1st_solid)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(timeFramePlayPauseButton.getContext(), R.drawable.icon_general_pause_hint_solid)));
                // read viewCellControlShowPlayButton ? "playButton" : "pauseButton"
                viewCellControlShowPlayButtonPlayButtonPauseButton = ((viewCellControlShowPlayButton) ? ("playButton") : ("pauseButton"));
            }
            // The stream ratio is read as a raw string with no default, so null reaches setRatio
            // unchanged when the control or its value is missing.
            if ((dirtyFlags & 0x5008L) != 0) {

                if (viewCellControl != null) {
                    // read viewCellControl.streamRatio
                    viewCellControlStreamRatioLiveData = viewCellControl.getStreamRatio();
                }
                updateLiveDataRegistration(3, viewCellControlStreamRatioLiveData);

                if (viewCellControlStreamRatioLiveData != null) {
                    viewCellControlStreamRatio = viewCellControlStreamRatioLiveData.getValue();
                }
            }
        }
        // 0x61c2 covers all view-model-driven values: the source 0x2000, the LiveData bits 0x2,
        // 0x40, 0x80 and 0x100, and the full rebind.
        if ((dirtyFlags & 0x61c2L) != 0) {

            if ((dirtyFlags & 0x6142L) != 0) {

                // The range control is fetched once and shared by the start, action and end
                // sub-blocks; if the view model or the range control is null, all three LiveData
                // stay null.
                if (viewModel != null) {
                    // read viewModel.playbackRangePickerRangeControl
                    viewModelPlaybackRangePickerRangeControl = viewModel.getPlaybackRangePickerRangeControl();
                }

                // The start Instant may stay null, and null is passed as is to the date and time
                // string adapters.
                if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModelPlaybackRangePickerRangeControl != null) {
                        // read viewModel.playbackRangePickerRangeControl.startDateTime
                        viewModelPlaybackRangePickerRangeControlStartDateTimeLiveData = viewModelPlaybackRangePickerRangeControl.getStartDateTime();
                    }
                    updateLiveDataRegistration(1, viewModelPlaybackRangePickerRangeControlStartDateTimeLiveData);

                    if (viewModelPlaybackRangePickerRangeControlStartDateTimeLiveData != null) {
                        viewModelPlaybackRangePickerRangeControlStartDateTime = viewModelPlaybackRangePickerRangeControlStartDateTimeLiveData.getValue();
                    }
                }
                // enableAction lives in slot 6; its unboxed value picks ButtonStatus.Normal when
                // true and ButtonStatus.Disable otherwise, so a null range control shows the
                // button disabled.
                if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModelPlaybackRangePickerRangeControl != null) {
                        // read viewModel.playbackRangePickerRangeControl.enableAction
                        viewModelPlaybackRangePickerRangeControlEnableActionLiveData = viewModelPlaybackRangePickerRangeControl.getEnableAction();
                    }
                    updateLiveDataRegistration(6, viewModelPlaybackRangePickerRangeControlEnableActionLiveData);

                    viewModelPlaybackRangePickerRangeControlEnableAction = safeUnbox(viewModelPlaybackRangePickerRangeControlEnableActionLiveData != null ? viewModelPlaybackRangePickerRangeControlEnableActionLiveData.getValue() : null);

                    if((dirtyFlags & 0x6040L) != 0) {
                        if(viewModelPlaybackRangePickerRangeControlEnableAction) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read viewModel.playbackRangePickerRangeControl.enableAction ? ButtonStatus.Normal : ButtonStatus.Disable
                    viewModelPlaybackRangePickerRangeControlEnableActionButtonStatusNormalButtonStatusDisable = ((viewModelPlaybackRangePickerRangeControlEnableAction) ? (com.telvelia.vortex.common.ButtonStatus.Normal) : (com.telvelia.vortex.common.ButtonStatus.Disable));
                }
                // The end Instant uses slot 8 and, like the start, may reach the adapters as null.
                if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModelPlaybackRangePickerRangeControl != null) {
                        // read viewModel.playbackRangePickerRangeControl.endDateTime
                        viewModelPlaybackRangePickerRangeControlEndDateTimeLiveData = viewModelPlaybackRangePickerRangeControl.getEndDateTime();
                    }
                    updateLiveDataRegistration(8, viewModelPlaybackRangePickerRangeControlEndDateTimeLiveData);

                    if (viewModelPlaybackRangePickerRangeControlEndDateTimeLiveData != null) {
                        viewModelPlaybackRangePickerRangeControlEndDateTime = viewModelPlaybackRangePickerRangeControlEndDateTimeLiveData.getValue();
                    }
                }
            }
            // The limitation message is read straight from the view model, not from the range
            // control, so it updates on 0x80 or 0x2000 even when the range control is null.
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.limitationDetailMessage
                    viewModelLimitationDetailMessageLiveData = viewModel.getLimitationDetailMessage();
                }
                updateLiveDataRegistration(7, viewModelLimitationDetailMessageLiveData);

                if (viewModelLimitationDetailMessageLiveData != null) {
                    viewModelLimitationDetailMessage = viewModelLimitationDetailMessageLiveData.getValue();
                }

                // read viewModel.limitationDetailMessage.empty
                if (viewModelLimitationDetailMessage != null) {
                    viewModelLimitationDetailMessageEmpty = viewModelLimitationDetailMessage.isEmpty();
                }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelLimitationDetailMessageEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.limitationDetailMessage.empty ? View.GONE : View.VISIBLE
                viewModelLimitationDetailMessageViewGONEViewVISIBLE = ((viewModelLimitationDetailMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // From here on values are written; each block repeats its group's mask so a view is
        // touched only when that group was recomputed above.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.detailLimitationTextView.setVisibility(viewModelLimitationDetailMessageViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailLimitationTextView, viewModelLimitationDetailMessage);
        }
        // The date and time texts both come from the same Instant, so they cannot disagree within
        // one pass.
        if ((dirtyFlags & 0x6100L) != 0) {

                com.telvelia.vortex.common.BindingAdaptersKt.setDateString(this.endDate, viewModelPlaybackRangePickerRangeControlEndDateTime);
                com.telvelia.vortex.common.BindingAdaptersKt.setTimeString(this.endTimeTextView, viewModelPlaybackRangePickerRangeControlEndDateTime);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                com.telvelia.vortex.common.BindingAdaptersKt.setDateString(this.startDate, viewModelPlaybackRangePickerRangeControlStartDateTime);
                com.telvelia.vortex.common.BindingAdaptersKt.setTimeString(this.startTimeTextView, viewModelPlaybackRangePickerRangeControlStartDateTime);
        }
        // Only a full rebind, 0x4000, wires the click listeners and fixes the transpose ratio to
        // false. The setters never set that bit, so this runs once per invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The backward button gets source id 1 and the forward button id 3, which route to
            // clickTowardButton with false and with true.
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.timeFrameBackwardButton, mCallback27);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.timeFrameForwardButton, mCallback29);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.timeFramePlayPauseButton, mCallback28);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.timeFrameTimelineZoomInButton, mCallback32);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.timeFrameTimelineZoomOutButton, mCallback31);
            this.timeFrameViewCell.setTransposeRatio(false);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.timelineInfoButton, mCallback30);
        }
        // The continue button receives a ButtonStatus rather than an enabled flag; the status was
        // chosen from enableAction above.
        if ((dirtyFlags & 0x6040L) != 0) {

            this.timeFrameContinueButton.setStatus(viewModelPlaybackRangePickerRangeControlEnableActionButtonStatusNormalButtonStatusDisable);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // The content description is set only when getBuildSdkInt reports 4 or more; the
            // drawable below is set either way.
            if(getBuildSdkInt() >= 4) {
                this.timeFramePlayPauseButton.setContentDescription(viewCellControlShowPlayButtonPlayButtonPauseButton);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.timeFramePlayPauseButton, viewCellControlShowPlayButtonTimeFramePlayPauseButtonAndroidxAppcompatContentResContextResourcesIdPlayButtonIdDrawableIcongeneralPlay1stSolidIdDrawableIcongeneralPauseHintSolid);
        }
        // Visibility alone changes here: VISIBLE when showThumbnail is true, otherwise GONE.
        if ((dirtyFlags & 0x4c00L) != 0) {

            this.timeFrameSnapshotImageView.setVisibility(timelineControlShowThumbnailTimeFrameSnapshotImageViewVISIBLEGONE);
        }
        // Tint and clickability come from the same boolean, so a disabled zoom button is tinted
        // icon01 and also ignores taps.
        if ((dirtyFlags & 0x4820L) != 0) {

                com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.timeFrameTimelineZoomInButton, timelineControlEnableZoomInTimeFrameTimelineZoomInButtonColorIcon15TimeFrameTimelineZoomInButtonColorIcon01);
                this.timeFrameTimelineZoomInButton.setClickable(timelineControlEnableZoomIn);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {

                com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.timeFrameTimelineZoomOutButton, timelineControlEnableZoomOutTimeFrameTimelineZoomOutButtonColorIcon15TimeFrameTimelineZoomOutButtonColorIcon01);
                this.timeFrameTimelineZoomOutButton.setClickable(timelineControlEnableZoomOut);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

                // The ratio string is handed to the included view cell, which applies it during
                // its own executeBindings.
                this.timeFrameViewCell.setRatio(viewCellControlStreamRatio);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

                // Uses the mask 0x5000 with no LiveData bit, so the included cell gets the control
                // only when the control is replaced or on a full rebind.
                this.timeFrameViewCell.setViewCellControl(viewCellControl);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

                // Same pattern for the popup, using 0x6000: it receives the view model only on
                // replacement or a full rebind.
                this.timelineInfoPopupMenu.setViewModel(viewModel);
        }
        // The included bindings run last, after receiving their new variables above, so they bind
        // against the current control, ratio and view model in this same pass.
        executeBindingsOn(timeFrameViewCell);
        executeBindingsOn(timelineInfoPopupMenu);
    }
    // click callbacks, dispatched by source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor; an unknown id matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check and the call both use the local copy, so they act on the same
                // object even if setViewModel runs between them.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Backward, source id 1: passing false selects the backward direction of the
                    // same method the forward button calls with true.
                    viewModel.clickTowardButton(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Play/pause, source id 2; the view model handles the toggle, and the icon
                    // changes later through showPlayButton.
                    viewModel.clickPlayPauseButton();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Forward, source id 3; the view model ignores neither button here, as both
                    // directions reach clickTowardButton.
                    viewModel.clickTowardButton(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Timeline info, source id 4; this click depends on the view model, not the
                    // timeline control.
                    viewModel.popupTimelineInfoMenu();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // timelineControl
                com.telvelia.vortex.common.timeline.TimelineControl timelineControl = mTimelineControl;
                // timelineControl != null
                boolean timelineControlJavaLangObjectNull = false;



                timelineControlJavaLangObjectNull = (timelineControl) != (null);
                if (timelineControlJavaLangObjectNull) {




                    // Zoom out, source id 5; this and zoom in read mTimelineControl rather than
                    // the view model, so they work even while no view model is set.
                    timelineControl.zoomOut();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // timelineControl
                com.telvelia.vortex.common.timeline.TimelineControl timelineControl = mTimelineControl;
                // timelineControl != null
                boolean timelineControlJavaLangObjectNull = false;



                timelineControlJavaLangObjectNull = (timelineControl) != (null);
                if (timelineControlJavaLangObjectNull) {




                    // Zoom in, source id 6; a null timeline control drops the tap, although
                    // clickability was already cleared when the control was null.
                    timelineControl.zoomIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCellControl.showPlayButton
        flag 1 (0x2L): viewModel.playbackRangePickerRangeControl.startDateTime
        flag 2 (0x4L): timeFrameViewCell
        flag 3 (0x8L): viewCellControl.streamRatio
        flag 4 (0x10L): timelineInfoPopupMenu
        flag 5 (0x20L): timelineControl.enableZoomIn
        flag 6 (0x40L): viewModel.playbackRangePickerRangeControl.enableAction
        flag 7 (0x80L): viewModel.limitationDetailMessage
        flag 8 (0x100L): viewModel.playbackRangePickerRangeControl.endDateTime
        flag 9 (0x200L): timelineControl.enableZoomOut
        flag 10 (0x400L): timelineControl.showThumbnail
        flag 11 (0x800L): timelineControl
        flag 12 (0x1000L): viewCellControl
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): full rebind
        flag 15 (0x8000L): timelineControl.enableZoomOut is false
        flag 16 (0x10000L): timelineControl.enableZoomOut is true
        flag 17 (0x20000L): viewModel.limitationDetailMessage is not empty
        flag 18 (0x40000L): viewModel.limitationDetailMessage is empty
        flag 19 (0x80000L): timelineControl.showThumbnail is false
        flag 20 (0x100000L): timelineControl.showThumbnail is true
        flag 21 (0x200000L): viewCellControl.showPlayButton is false
        flag 22 (0x400000L): viewCellControl.showPlayButton is true
        flag 23 (0x800000L): timelineControl.enableZoomIn is false
        flag 24 (0x1000000L): timelineControl.enableZoomIn is true
        flag 25 (0x2000000L): viewCellControl.showPlayButton is false
        flag 26 (0x4000000L): viewCellControl.showPlayButton is true
        flag 27 (0x8000000L): viewModel.playbackRangePickerRangeControl.enableAction is false
        flag 28 (0x10000000L): viewModel.playbackRangePickerRangeControl.enableAction is true
    flag mapping end*/
}
