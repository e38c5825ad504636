/*
 * Binds the playback fragment's views and six included sub-layout bindings to six control objects
 * and the LiveData values those objects expose. Each setter or observed change records what
 * changed as bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock, reads only the LiveData the set bits call for, and pushes
 * visibilities, a ratio string and control objects into the views and children. Invalidation,
 * pending checks, lifecycle owners and binding passes are all forwarded to the six child bindings
 * so they run in step with this one.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

/**
 * Holds the view references mapped from the layout and the six control objects assigned through
 * the setters. All recomputation happens in executeBindings, driven by the bit layout listed in
 * the flag mapping block at the end of the class.
 */
public class FragmentPlaybackBindingImpl extends FragmentPlaybackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds 12 binding slots, indices 0 to 11, and the constructor's casts rely on
        // those indices. Slot 0, the root, includes three layouts placed into slots 5, 6 and 10.
        // Slot 4, the LinearLayout, includes three layouts placed into slots 7, 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_cell", "layout_standard_control_fullscreen", "layout_timeline_control_fullscreen"},
            new int[] {5, 6, 10},
            new int[] {R.layout.layout_view_cell,
                R.layout.layout_standard_control_fullscreen,
                R.layout.layout_timeline_control_fullscreen});
        sIncludes.setIncludes(4, 
            new String[] {"layout_standard_control", "layout_fisheye_control", "layout_timeline_control"},
            new int[] {7, 8, 9},
            new int[] {R.layout.layout_standard_control, R.layout.layout_fisheye_control, R.layout.layout_timeline_control});
        // divider2 is located by its view id and stored in slot 11; the other plain views are
        // found by the tags that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider2, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * The fisheye control binding from slot 8 is kept only here, with no parent field. Its
     * visibility and its standard and view cell controls are therefore set directly in
     * executeBindings.
     */
    @Nullable
    private final com.telvelia.vortex.databinding.LayoutFisheyeControlBinding mboundView41;

    public FragmentPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-slot array from sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its expected type, so
        // slot numbers in the static block and in these casts must stay aligned or the casts fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.telvelia.vortex.databinding.LayoutStandardControlBinding) bindings[7]
            , (com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBinding) bindings[6]
            , (com.telvelia.vortex.common.StandardControlTitle) bindings[1]
            , (com.telvelia.vortex.databinding.LayoutTimelineControlBinding) bindings[9]
            , (com.telvelia.vortex.databinding.LayoutTimelineControlFullscreenBinding) bindings[10]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[5]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use once they are mapped.
        this.collapsibleLayout.setTag(null);
        this.divider1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.telvelia.vortex.databinding.LayoutFisheyeControlBinding) bindings[8];
        // Each included child is registered as contained by this binding, which ties the child's
        // rebinds to this binding's passes.
        setContainedBinding(this.mboundView41);
        this.playbackLayout.setTag(null);
        setContainedBinding(this.standardControlLayout);
        setContainedBinding(this.standardControlLayoutFullscreen);
        this.standardControlTitleLayout.setTag(null);
        setContainedBinding(this.timelineControlLayout);
        setContainedBinding(this.timelineControlLayoutFullscreen);
        setContainedBinding(this.viewCellLayout);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 18 and schedules the first binding pass, so
        // every output is computed at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The children keep their own dirty state, so each one is invalidated separately in
        // addition to this binding.
        viewCellLayout.invalidateAll();
        standardControlLayoutFullscreen.invalidateAll();
        standardControlLayout.invalidateAll();
        mboundView41.invalidateAll();
        timelineControlLayout.invalidateAll();
        timelineControlLayoutFullscreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any own bit is still set, or any of the six children still has pending
            // work; the first hit returns immediately.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        if (standardControlLayoutFullscreen.hasPendingBindings()) {
            return true;
        }
        if (standardControlLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (timelineControlLayout.hasPendingBindings()) {
            return true;
        }
        if (timelineControlLayoutFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id and casts the value to that setter's type, so a
        // wrong type throws ClassCastException. Any other id leaves state untouched and returns
        // false.
        boolean variableSet = true;
        if (70 == variableId) {
            setTimelineControl((com.telvelia.vortex.common.timeline.TimelineControl) variable);
        }
        else if (63 == variableId) {
            setStandardControl((com.telvelia.vortex.singlechannel.StandardControl) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (39 == variableId) {
            setMessageRangeControl((com.telvelia.vortex.common.timeline.MessageRangeControl) variable);
        }
        else if (13 == variableId) {
            setCollapseController((com.telvelia.vortex.singlechannel.PlaybackCollapseController) variable);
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
    public void setTimelineControl(@Nullable com.telvelia.vortex.common.timeline.TimelineControl TimelineControl) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify observers of the property, then request a rebind. No equality check is made, so
        // setting the same object again still triggers a full pass for that bit. Bit 12 (0x1000)
        // only forwards the timeline control to the two timeline children.
        this.mTimelineControl = TimelineControl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl) {
        // Bit 13 (0x2000) re-reads showStandardControl and showFisheyeControl from the new object
        // and passes it to the fisheye and both standard children.
        this.mStandardControl = StandardControl;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        // Bit 14 (0x4000) re-evaluates fit-to-screen and stream ratio for the view cell ratio, and
        // passes the control to all six children.
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setMessageRangeControl(@Nullable com.telvelia.vortex.common.timeline.MessageRangeControl MessageRangeControl) {
        // Bit 15 (0x8000) only forwards the message range control to the two timeline children.
        this.mMessageRangeControl = MessageRangeControl;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all six children, so LiveData observed inside them is tied to the
        // same lifecycle as the LiveData observed here.
        super.setLifecycleOwner(lifecycleOwner);
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
        standardControlLayoutFullscreen.setLifecycleOwner(lifecycleOwner);
        standardControlLayout.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        timelineControlLayout.setLifecycleOwner(lifecycleOwner);
        timelineControlLayoutFullscreen.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setCollapseController(@Nullable com.telvelia.vortex.singlechannel.PlaybackCollapseController CollapseController) {
        // Bit 16 (0x10000) re-reads the collapsed LiveData and updates the title status.
        this.mCollapseController = CollapseController;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        // Bit 17 (0x20000) re-reads fullscreen, showOperationButton and fitScreenWithRatio, and
        // passes the view model to the four standard and timeline children.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the bit number set for that source. Cases 1, 2, 4, 8, 9, 10 and 11
        // match the slots passed to updateLiveDataRegistration, and cases 0, 3, 5, 6 and 7 are
        // child bindings. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 1 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrientationControlFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTimelineControlLayoutFullscreen((com.telvelia.vortex.databinding.LayoutTimelineControlFullscreenBinding) object, fieldId);
            case 4 :
                return onChangeStandardControlShowStandardControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStandardControlLayoutFullscreen((com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBinding) object, fieldId);
            case 6 :
                return onChangeStandardControlLayout((com.telvelia.vortex.databinding.LayoutStandardControlBinding) object, fieldId);
            case 7 :
                return onChangeTimelineControlLayout((com.telvelia.vortex.databinding.LayoutTimelineControlBinding) object, fieldId);
            case 8 :
                return onChangeCollapseControllerCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowOperationButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelFitScreenWithRatio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeStandardControlShowFisheyeControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, here and in every handler below; any other fieldId
     * returns false and sets no bit. Bits 0, 3, 5, 6 and 7 appear in no mask tested by
     * executeBindings, so they only make this binding pending. The child's own state is applied
     * through executeBindingsOn.
     */
    private boolean onChangeViewCellLayout(com.telvelia.vortex.databinding.LayoutViewCellBinding ViewCellLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is part of mask 0x64402, so a new stream ratio value makes executeBindings
     * re-read fitScreenWithRatio before reading the ratio again.
     */
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives every fullscreen-dependent visibility, and also the fullscreen standard
     * control visibility through mask 0x60204.
     */
    private boolean onChangeViewModelOrientationControlFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrientationControlFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlLayoutFullscreen(com.telvelia.vortex.databinding.LayoutTimelineControlFullscreenBinding TimelineControlLayoutFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardControlShowStandardControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlShowStandardControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardControlLayoutFullscreen(com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBinding StandardControlLayoutFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardControlLayout(com.telvelia.vortex.databinding.LayoutStandardControlBinding StandardControlLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlLayout(com.telvelia.vortex.databinding.LayoutTimelineControlBinding TimelineControlLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) re-reads collapsed and updates only the title status, through mask 0x50100.
     */
    private boolean onChangeCollapseControllerCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CollapseControllerCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) is in mask 0x60204, so a change re-reads fullscreen first, because the
     * operation button value only matters when fullscreen is on.
     */
    private boolean onChangeViewModelShowOperationButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOperationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is in mask 0x64402, so a change recomputes the view cell ratio.
     */
    private boolean onChangeViewModelFitScreenWithRatio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFitScreenWithRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) recomputes only the fisheye child's visibility, through mask 0x42800.
     */
    private boolean onChangeStandardControlShowFisheyeControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlShowFisheyeControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives during
        // the pass then sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent set of
        // controls even if a setter runs meanwhile.
        com.telvelia.vortex.common.timeline.TimelineControl timelineControl = mTimelineControl;
        com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        com.telvelia.vortex.common.timeline.MessageRangeControl messageRangeControl = mMessageRangeControl;
        com.telvelia.vortex.singlechannel.PlaybackCollapseController collapseController = mCollapseController;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        // These defaults stand when their block is skipped, and they are only applied to views
        // when the matching mask is also set.
        int standardControlShowStandardControlViewVISIBLEViewGONE = 0;
        int standardControlShowFisheyeControlViewVISIBLEViewGONE = 0;
        boolean collapseControllerCollapsedValue = false;
        boolean notFullscreen = false;
        int fullscreenViewGONEViewVISIBLE = 0;
        int fullscreenViewVISIBLEViewGONE = 0;
        boolean fitScreenWithRatioValue = false;
        java.lang.String viewCellControlStreamRatioValue = null;
        boolean notShowOperationButton = false;
        int standardControlLayoutFullscreenVisibility = 0;
        java.lang.String viewCellLayoutRatio = null;

        // This block runs for a showStandardControl change (bit 4), a showFisheyeControl change
        // (bit 11), a new standard control (bit 13) or full invalidation (bit 18).
        if ((dirtyFlags & 0x42810L) != 0) {

            if ((dirtyFlags & 0x42010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> standardControlShowStandardControl = null;
                if (standardControl != null) {
                    // read standardControl.showStandardControl
                    standardControlShowStandardControl = standardControl.getShowStandardControl();
                }
                // Slot 4 now observes the LiveData taken from the current standard control,
                // replacing whatever that slot observed before. A null control gives null here.
                updateLiveDataRegistration(4, standardControlShowStandardControl);

                // read androidx.databinding.ViewDataBinding.safeUnbox(standardControl.showStandardControl.getValue())
                boolean showStandardControlValue = androidx.databinding.ViewDataBinding.safeUnbox(standardControlShowStandardControl != null ? standardControlShowStandardControl.getValue() : null);
                if ((dirtyFlags & 0x42010L) != 0) {
                    if (showStandardControlValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read standardControl.showStandardControl.getValue() ? View.VISIBLE : View.GONE
                standardControlShowStandardControlViewVISIBLEViewGONE = ((showStandardControlValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This part runs for bits 11, 13 or 18, and only the fisheye visibility depends on it.
            if ((dirtyFlags & 0x42800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> standardControlShowFisheyeControl = null;
                if (standardControl != null) {
                    // read standardControl.showFisheyeControl
                    standardControlShowFisheyeControl = standardControl.getShowFisheyeControl();
                }
                updateLiveDataRegistration(11, standardControlShowFisheyeControl);

                // read androidx.databinding.ViewDataBinding.safeUnbox(standardControl.showFisheyeControl.getValue())
                boolean showFisheyeControlValue = androidx.databinding.ViewDataBinding.safeUnbox(standardControlShowFisheyeControl != null ? standardControlShowFisheyeControl.getValue() : null);
                if ((dirtyFlags & 0x42800L) != 0) {
                    if (showFisheyeControlValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read standardControl.showFisheyeControl.getValue() ? View.VISIBLE : View.GONE
                standardControlShowFisheyeControlViewVISIBLEViewGONE = ((showFisheyeControlValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs for a collapsed change (bit 8), a new controller (bit 16) or full invalidation.
        // With no controller or no value, collapsed is false.
        if ((dirtyFlags & 0x50100L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> collapseControllerCollapsed = null;
            if (collapseController != null) {
                // read collapseController.collapsed
                collapseControllerCollapsed = collapseController.getCollapsed();
            }
            updateLiveDataRegistration(8, collapseControllerCollapsed);

            // read androidx.databinding.ViewDataBinding.safeUnbox(collapseController.collapsed.getValue())
            collapseControllerCollapsedValue = androidx.databinding.ViewDataBinding.safeUnbox(collapseControllerCollapsed != null ? collapseControllerCollapsed.getValue() : null);
        }
        // This is the union of the fullscreen mask 0x60204 and the fit-to-screen mask 0x64402. It
        // lets one check skip both when none of bits 1, 2, 9, 10, 14, 17 or 18 is set.
        if ((dirtyFlags & 0x64606L) != 0) {

            if ((dirtyFlags & 0x60204L) != 0) {
                com.telvelia.vortex.singlechannel.OrientationControl viewModelOrientationControl = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOrientationControlFullscreen = null;

                if (viewModel != null) {
                    // read viewModel.orientationControl
                    viewModelOrientationControl = viewModel.getOrientationControl();
                }
                // A null view model or null orientation control leaves the LiveData null, so
                // fullscreenValue becomes false and the normal, non-fullscreen layout is shown.
                if (viewModelOrientationControl != null) {
                    // read viewModel.orientationControl.fullscreen
                    viewModelOrientationControlFullscreen = viewModelOrientationControl.getFullscreen();
                }
                updateLiveDataRegistration(2, viewModelOrientationControlFullscreen);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.orientationControl.fullscreen.getValue())
                boolean fullscreenValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOrientationControlFullscreen != null ? viewModelOrientationControlFullscreen.getValue() : null);
                if ((dirtyFlags & 0x60004L) != 0) {
                    if (fullscreenValue) {
                            dirtyFlags |= 0x40400000L;
                    }
                    else {
                            dirtyFlags |= 0x20200000L;
                    }
                }
                // read !viewModel.orientationControl.fullscreen.getValue()
                notFullscreen = !fullscreenValue;
                if ((dirtyFlags & 0x60204L) != 0) {
                    if (notFullscreen) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Both visibilities are always opposites: fullscreen true gives GONE for the
                // normal controls and VISIBLE for the fullscreen timeline, and false gives the
                // reverse.
                if ((dirtyFlags & 0x60004L) != 0) {
                    // read viewModel.orientationControl.fullscreen.getValue() ? View.GONE : View.VISIBLE
                    fullscreenViewGONEViewVISIBLE = ((fullscreenValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.orientationControl.fullscreen.getValue() ? View.VISIBLE : View.GONE
                    fullscreenViewVISIBLEViewGONE = ((fullscreenValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Bit 1 (stream ratio) and bit 14 (view cell control) are included because the ratio
            // string depends on fit-to-screen and the stream ratio together.
            if ((dirtyFlags & 0x64402L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFitScreenWithRatio = null;

                if (viewModel != null) {
                    // read viewModel.fitScreenWithRatio
                    viewModelFitScreenWithRatio = viewModel.getFitScreenWithRatio();
                }
                updateLiveDataRegistration(10, viewModelFitScreenWithRatio);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fitScreenWithRatio.getValue())
                fitScreenWithRatioValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFitScreenWithRatio != null ? viewModelFitScreenWithRatio.getValue() : null);
                if ((dirtyFlags & 0x64402L) != 0) {
                    if (fitScreenWithRatioValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x100000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewCellControlStreamRatio = null;

            if (viewCellControl != null) {
                // read viewCellControl.streamRatio
                viewCellControlStreamRatio = viewCellControl.getStreamRatio();
            }
            updateLiveDataRegistration(1, viewCellControlStreamRatio);

            // A missing view cell control or LiveData leaves the value null, and null is then
            // passed to setRatio while fit-to-screen is on.
            if (viewCellControlStreamRatio != null) {
                // read viewCellControl.streamRatio.getValue()
                viewCellControlStreamRatioValue = viewCellControlStreamRatio.getValue();
            }
        }
        // Bit 25 means fullscreen is on, so outside fullscreen notShowOperationButton keeps its
        // default false.
        if ((dirtyFlags & 0x2000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOperationButton = null;

            if (viewModel != null) {
                // read viewModel.showOperationButton
                viewModelShowOperationButton = viewModel.getShowOperationButton();
            }
            updateLiveDataRegistration(9, viewModelShowOperationButton);

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOperationButton.getValue())
            notShowOperationButton = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOperationButton != null ? viewModelShowOperationButton.getValue() : null);
        }
        if ((dirtyFlags & 0x60204L) != 0) {
            // read !viewModel.orientationControl.fullscreen.getValue() || !viewModel.showOperationButton.getValue()
            boolean hideStandardControlFullscreen = ((notFullscreen) ? (true) : (notShowOperationButton));
            if ((dirtyFlags & 0x60204L) != 0) {
                if (hideStandardControlFullscreen) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // read (!fullscreen || !showOperationButton) ? View.GONE : View.VISIBLE
            standardControlLayoutFullscreenVisibility = ((hideStandardControlFullscreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x64402L) != 0) {
            // read viewModel.fitScreenWithRatio.getValue() ? viewCellControl.streamRatio.getValue() : ""
            viewCellLayoutRatio = ((fitScreenWithRatioValue) ? (viewCellControlStreamRatioValue) : (""));
        }
        // Applied on bits 2, 17 or 18. In fullscreen the collapsible area, divider1 and the title
        // are hidden, and the fullscreen timeline is shown; the embedded timeline's visibility is
        // not set in this pass.
        if ((dirtyFlags & 0x60004L) != 0) {

            this.collapsibleLayout.setVisibility(fullscreenViewGONEViewVISIBLE);
            this.divider1.setVisibility(fullscreenViewGONEViewVISIBLE);
            this.standardControlTitleLayout.setVisibility(fullscreenViewGONEViewVISIBLE);
            this.timelineControlLayoutFullscreen.getRoot().setVisibility(fullscreenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42800L) != 0) {

            this.mboundView41.getRoot().setVisibility(standardControlShowFisheyeControlViewVISIBLEViewGONE);
        }
        // Three children receive the same standard control object on bits 13 or 18, and the
        // timeline children do not receive it.
        if ((dirtyFlags & 0x42000L) != 0) {

            this.mboundView41.setStandardControl(standardControl);
            this.standardControlLayout.setStandardControl(standardControl);
            this.standardControlLayoutFullscreen.setStandardControl(standardControl);
        }
        // A new view cell control or full invalidation passes the same object to all six children.
        if ((dirtyFlags & 0x44000L) != 0) {

            this.mboundView41.setViewCellControl(viewCellControl);
            this.standardControlLayout.setViewCellControl(viewCellControl);
            this.standardControlLayoutFullscreen.setViewCellControl(viewCellControl);
            this.timelineControlLayout.setViewCellControl(viewCellControl);
            this.timelineControlLayoutFullscreen.setViewCellControl(viewCellControl);
            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        if ((dirtyFlags & 0x42010L) != 0) {

            this.standardControlLayout.getRoot().setVisibility(standardControlShowStandardControlViewVISIBLEViewGONE);
        }
        // These constant values depend only on bit 18, so they are pushed on the first pass and
        // after invalidateAll, but not on ordinary changes.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.standardControlLayout.setIsLive(java.lang.Boolean.FALSE);
            this.standardControlLayoutFullscreen.setIsLive(java.lang.Boolean.FALSE);
            this.timelineControlLayout.setOrganizationInfo(com.telvelia.vortex.common.OrganizationInfo.Companion);
            this.timelineControlLayoutFullscreen.setOrganizationInfo(com.telvelia.vortex.common.OrganizationInfo.Companion);
            this.viewCellLayout.setTransposeRatio(java.lang.Boolean.FALSE);
        }
        // On bits 17 or 18 the view model goes to the four standard and timeline children; the
        // view cell and fisheye children do not receive it.
        if ((dirtyFlags & 0x60000L) != 0) {

            this.standardControlLayout.setViewModel(viewModel);
            this.standardControlLayoutFullscreen.setViewModel(viewModel);
            this.timelineControlLayout.setViewModel(viewModel);
            this.timelineControlLayoutFullscreen.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x60204L) != 0) {

            this.standardControlLayoutFullscreen.getRoot().setVisibility(standardControlLayoutFullscreenVisibility);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            // The title status follows collapsed, which is false when there is no controller or no
            // value yet.
            com.telvelia.vortex.common.StandardControlTitleKt.setStatus(this.standardControlTitleLayout, collapseControllerCollapsedValue);
        }
        // The message range control reaches only the two timeline children, on bits 15 or 18.
        if ((dirtyFlags & 0x48000L) != 0) {

            this.timelineControlLayout.setMessageRangeControl(messageRangeControl);
            this.timelineControlLayoutFullscreen.setMessageRangeControl(messageRangeControl);
        }
        // The timeline control is forwarded on bits 12 or 18 only, and is not read anywhere else
        // in this pass.
        if ((dirtyFlags & 0x41000L) != 0) {

            this.timelineControlLayout.setTimelineControl(timelineControl);
            this.timelineControlLayoutFullscreen.setTimelineControl(timelineControl);
        }
        if ((dirtyFlags & 0x64402L) != 0) {

            this.viewCellLayout.setRatio(viewCellLayoutRatio);
        }
        // Children run their own pending bindings only after every variable and visibility above
        // has been set, so they bind with this pass's values.
        executeBindingsOn(viewCellLayout);
        executeBindingsOn(standardControlLayoutFullscreen);
        executeBindingsOn(standardControlLayout);
        executeBindingsOn(mboundView41);
        executeBindingsOn(timelineControlLayout);
        executeBindingsOn(timelineControlLayoutFullscreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCellLayout
        flag 1 (0x2L): viewCellControl.streamRatio
        flag 2 (0x4L): viewModel.orientationControl.fullscreen
        flag 3 (0x8L): timelineControlLayoutFullscreen
        flag 4 (0x10L): standardControl.showStandardControl
        flag 5 (0x20L): standardControlLayoutFullscreen
        flag 6 (0x40L): standardControlLayout
        flag 7 (0x80L): timelineControlLayout
        flag 8 (0x100L): collapseController.collapsed
        flag 9 (0x200L): viewModel.showOperationButton
        flag 10 (0x400L): viewModel.fitScreenWithRatio
        flag 11 (0x800L): standardControl.showFisheyeControl
        flag 12 (0x1000L): timelineControl
        flag 13 (0x2000L): standardControl
        flag 14 (0x4000L): viewCellControl
        flag 15 (0x8000L): messageRangeControl
        flag 16 (0x10000L): collapseController
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 19 (0x80000L): !standardControl.showStandardControl
        flag 20 (0x100000L): standardControl.showStandardControl
        flag 21 (0x200000L): !viewModel.orientationControl.fullscreen
        flag 22 (0x400000L): viewModel.orientationControl.fullscreen
        flag 23 (0x800000L): !standardControl.showFisheyeControl
        flag 24 (0x1000000L): standardControl.showFisheyeControl
        flag 25 (0x2000000L): viewModel.orientationControl.fullscreen
        flag 26 (0x4000000L): !viewModel.orientationControl.fullscreen
        flag 27 (0x8000000L): !(!viewModel.orientationControl.fullscreen || !viewModel.showOperationButton)
        flag 28 (0x10000000L): !viewModel.orientationControl.fullscreen || !viewModel.showOperationButton
        flag 29 (0x20000000L): !viewModel.orientationControl.fullscreen
        flag 30 (0x40000000L): viewModel.orientationControl.fullscreen
        flag 31 (0x80000000L): !viewModel.fitScreenWithRatio
        flag 32 (0x100000000L): viewModel.fitScreenWithRatio
    flag mapping end*/
}
