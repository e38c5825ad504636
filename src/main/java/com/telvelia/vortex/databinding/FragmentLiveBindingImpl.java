/*
 * Binds a live-view screen layout to five variables (feature toggle, standard control, view cell
 * control, collapse controller, view model) and decides which panels are shown: view cell,
 * remote-control key and layout, standard, fisheye and PTZ controls, their fullscreen variants,
 * the header pieces and a PTZ home button. Setters and LiveData change callbacks only OR bits into
 * the shared mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears that mask, recomputes just the expressions whose input bits are set, writes
 * visibilities and variables onto views and eight included bindings, then runs those children's
 * bindings. Bits 0x1–0x4000 follow the fifteen observed slots, 0x8000–0x80000 the five variables,
 * and 0x100000 a full invalidation. Higher bits are set only on the local copy during a pass, to
 * record which side of each boolean branch was taken.
 */
package com.telvelia.vortex.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.accessremotecontrol.AccessRemoteControl;
import com.telvelia.vortex.common.CameraType;
import com.telvelia.vortex.common.DeviceItem;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.common.StandardControlTitle;
import com.telvelia.vortex.common.StandardControlTitleKt;
import com.telvelia.vortex.singlechannel.LiveCollapseController;
import com.telvelia.vortex.singlechannel.OrientationControl;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    /**
     * Table of included layouts, keyed by the binding slot of the view that contains them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots, matching the count passed to mapBindings and to the super
        // constructor. Slots 0–6 are views of this layout and slots 7–14 are included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The five layouts included directly under the root (slot 0) land in slots 7–11. The three
        // arrays are parallel, so a name, a slot and a layout resource share an index. Reordering
        // one array without the others would make the private constructor cast the wrong binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_cell", "layout_remote_control_key", "layout_remote_control", "layout_standard_control_fullscreen", "layout_ptz_control_fullscreen"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.layout_view_cell, R.layout.layout_remote_control_key, R.layout.layout_remote_control, R.layout.layout_standard_control_fullscreen, R.layout.layout_ptz_control_fullscreen});
        // The standard, fisheye and PTZ control layouts sit inside the LinearLayout at slot 6 and
        // land in slots 12–14.
        sIncludes.setIncludes(6, 
            new String[] {"layout_standard_control", "layout_fisheye_control", "layout_ptz_control"},
            new int[] {12, 13, 14},
            new int[] {R.layout.layout_standard_control, R.layout.layout_fisheye_control, R.layout.layout_ptz_control});
        // null: no view is looked up by id alone, so every bound view comes from a numbered slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Standard control panel included in slot 6's LinearLayout (slot 12). It receives the standard
     * control, the view cell control, the view model and a fixed live flag of true. Its root
     * visibility follows showStandardControl.
     */
    @Nullable
    private final com.telvelia.vortex.databinding.LayoutStandardControlBinding mboundView61;
    /**
     * Fisheye control panel from slot 13. It receives the standard and view cell controls, and its
     * root visibility follows showFisheyeControl.
     */
    @Nullable
    private final com.telvelia.vortex.databinding.LayoutFisheyeControlBinding mboundView62;
    // dirty flag bits: one per observed field and variable, plus the derived expression branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and returns an array indexed by binding slot, holding the
     * tagged views and the inflated included bindings. The private constructor then casts that
     * array.
     */
    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the slot numbers fixed in sIncludes. For example, bindings[14] is the
     * PTZ control include because setIncludes placed layout_ptz_control at 14, and bindings[6] is
     * the LinearLayout that holds slots 12–14.
     */
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (ScrollView) bindings[5]
            , (View) bindings[4]
            , (com.telvelia.vortex.databinding.LayoutPtzControlBinding) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (com.telvelia.vortex.databinding.LayoutPtzControlFullscreenBinding) bindings[11]
            , (ImageButton) bindings[2]
            , (com.telvelia.vortex.databinding.LayoutRemoteControlKeyBinding) bindings[8]
            , (com.telvelia.vortex.databinding.LayoutRemoteControlBinding) bindings[9]
            , (com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBinding) bindings[10]
            , (StandardControlTitle) bindings[3]
            , (ImageView) bindings[1]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[7]
            );
        // Clears the tag that mapBindings used to find this view, now that the reference is held
        // in a field.
        this.collapsibleLayout.setTag(null);
        this.divider1.setTag(null);
        // Registers the included binding as a child of this one. Each of the eight includes gets
        // this call.
        setContainedBinding(this.layoutPtzControl);
        this.liveLayout.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.telvelia.vortex.databinding.LayoutStandardControlBinding) bindings[12];
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (com.telvelia.vortex.databinding.LayoutFisheyeControlBinding) bindings[13];
        setContainedBinding(this.mboundView62);
        setContainedBinding(this.ptzControlLayoutFullscreen);
        this.ptzHome.setTag(null);
        setContainedBinding(this.remoteControlKey);
        setContainedBinding(this.remoteControlLayout);
        setContainedBinding(this.standardControlLayoutFullscreen);
        this.standardControlTitleLayout.setTag(null);
        this.triangleLayout.setTag(null);
        setContainedBinding(this.viewCellLayout);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Runs last, after every field above is assigned, because invalidateAll dereferences each
        // child binding. It marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending variable or branch bits are replaced by the single
     * full-invalidation bit 0x100000. Each first-level mask in executeBindings includes that bit,
     * and the branch bits those blocks set drive the rest, so the next pass recomputes every
     * expression. Children are invalidated too, then one rebind is requested for all of them.
     */
    @Override
    public void invalidateAll() {
        // The object's monitor guards mDirtyFlags. Setters, change callbacks, hasPendingBindings
        // and executeBindings all take it before touching the mask.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Each included binding is invalidated so it recomputes its own expressions when
        // executeBindingsOn later runs it.
        viewCellLayout.invalidateAll();
        remoteControlKey.invalidateAll();
        remoteControlLayout.invalidateAll();
        standardControlLayoutFullscreen.invalidateAll();
        ptzControlLayoutFullscreen.invalidateAll();
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        layoutPtzControl.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit or any of the eight included bindings
     * reports pending work. The checks stop at the first hit, so their order only affects cost.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        if (remoteControlKey.hasPendingBindings()) {
            return true;
        }
        if (remoteControlLayout.hasPendingBindings()) {
            return true;
        }
        if (standardControlLayoutFullscreen.hasPendingBindings()) {
            return true;
        }
        if (ptzControlLayoutFullscreen.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        if (layoutPtzControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Dispatches a variable id to its typed setter, using the same numbers each setter passes to
     * notifyPropertyChanged. An unknown id leaves the binding untouched and returns false. A known
     * id with a value of the wrong type throws ClassCastException at the cast, while null is
     * accepted by every setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setFeatureToggle((com.telvelia.vortex.common.FeatureToggle) variable);
            }
            else if (63 == variableId) {
                setStandardControl((com.telvelia.vortex.singlechannel.StandardControl) variable);
            }
            else if (83 == variableId) {
                setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
            }
            else if (13 == variableId) {
                setCollapseController((com.telvelia.vortex.singlechannel.LiveCollapseController) variable);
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
     * Each setter stores the variable, ORs its own bit (here 0x8000) under the lock, notifies
     * listeners of the property and requests a rebind, so views only change when executeBindings
     * runs. With a null toggle, canAccessRemoteControl stays false and the remote key is GONE.
     */
    @Override
    public void setFeatureToggle(@Nullable com.telvelia.vortex.common.FeatureToggle FeatureToggle) {
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 feeds the standard, PTZ and fisheye visibility checks. The object itself is
     * forwarded to four included bindings. A null value makes all three visibilities GONE, because
     * safeUnbox reads the missing LiveData as false.
     */
    @Override
    public void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl) {
        this.mStandardControl = StandardControl;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is part of the 0x1a2004 mask, so a new view cell control reruns the fit-to-ratio
     * and stream-ratio reads. The object is forwarded to four included bindings.
     */
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 only affects the collapsed status given to the title layout. A null controller
     * reads as not collapsed.
     */
    @Override
    public void setCollapseController(@Nullable com.telvelia.vortex.singlechannel.LiveCollapseController CollapseController) {
        this.mCollapseController = CollapseController;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is in many masks of executeBindings, because device, fullscreen, fit-to-ratio,
     * remote-unlock and operation-button values are all reached through the view model.
     */
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all eight included bindings, so LiveData used by their expressions is
     * observed under the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
        remoteControlKey.setLifecycleOwner(lifecycleOwner);
        remoteControlLayout.setLifecycleOwner(lifecycleOwner);
        standardControlLayoutFullscreen.setLifecycleOwner(lifecycleOwner);
        ptzControlLayoutFullscreen.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        layoutPtzControl.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. For LiveData, localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, for example slot 6 is
     * standardControl.showStandardControl. Each slot maps to bit 1 << localFieldId, so slot 10
     * sets 0x400. A true result makes the base class request a rebind, and unknown slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 1 :
                return onChangePtzControlLayoutFullscreen((com.telvelia.vortex.databinding.LayoutPtzControlFullscreenBinding) object, fieldId);
            case 2 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrientationControlFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRemoteControlLayout((com.telvelia.vortex.databinding.LayoutRemoteControlBinding) object, fieldId);
            case 5 :
                return onChangeLayoutPtzControl((com.telvelia.vortex.databinding.LayoutPtzControlBinding) object, fieldId);
            case 6 :
                return onChangeStandardControlShowStandardControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAccessRemoteControlShowRemoteUnlockLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeStandardControlLayoutFullscreen((com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBinding) object, fieldId);
            case 9 :
                return onChangeStandardControlShowPTZControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeCollapseControllerCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowOperationButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeRemoteControlKey((com.telvelia.vortex.databinding.LayoutRemoteControlKeyBinding) object, fieldId);
            case 13 :
                return onChangeViewModelFitScreenWithRatio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeStandardControlShowFisheyeControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: only fieldId 0 counts as a change and ORs the
     * slot's bit under the lock. Any other fieldId returns false and leaves the flags alone.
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
    private boolean onChangePtzControlLayoutFullscreen(com.telvelia.vortex.databinding.LayoutPtzControlFullscreenBinding PtzControlLayoutFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in the 0x1a2004 mask, so a new stream ratio recomputes the ratio given to the
     * view cell.
     */
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fullscreen bit 0x8 is in the widest group of masks. Header visibility, the PTZ home button,
     * both fullscreen panels, the remote key and the remote layout all depend on it.
     */
    private boolean onChangeViewModelOrientationControlFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrientationControlFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlLayout(com.telvelia.vortex.databinding.LayoutRemoteControlBinding RemoteControlLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPtzControl(com.telvelia.vortex.databinding.LayoutPtzControlBinding LayoutPtzControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only reruns the standard-control visibility block.
     */
    private boolean onChangeStandardControlShowStandardControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlShowStandardControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both the triangle visibility and the remote control layout visibility.
     */
    private boolean onChangeViewModelAccessRemoteControlShowRemoteUnlockLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAccessRemoteControlShowRemoteUnlockLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardControlLayoutFullscreen(com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBinding StandardControlLayoutFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 only reruns the PTZ-control visibility block.
     */
    private boolean onChangeStandardControlShowPTZControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlShowPTZControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the collapsed-status block.
     */
    private boolean onChangeCollapseControllerCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CollapseControllerCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in the 0x180808 masks that decide both fullscreen panels.
     */
    private boolean onChangeViewModelShowOperationButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOperationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlKey(com.telvelia.vortex.databinding.LayoutRemoteControlKeyBinding RemoteControlKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns the fit-to-ratio read and so the ratio given to the view cell.
     */
    private boolean onChangeViewModelFitScreenWithRatio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFitScreenWithRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 only reruns the fisheye visibility block.
     */
    private boolean onChangeStandardControlShowFisheyeControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StandardControlShowFisheyeControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot and clear under the lock: a change arriving after this point sets fresh bits in
     * mDirtyFlags and schedules another pass instead of being lost. Variables are copied to locals
     * once, so one pass works from one consistent set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureToggle featureToggle = mFeatureToggle;
        StandardControl standardControl = mStandardControl;
        ViewCellControl viewCellControl = mViewCellControl;
        LiveCollapseController collapseController = mCollapseController;
        SingleChannelViewModel viewModel = mViewModel;
        // A default of 0 equals View.VISIBLE, but each value reaches a view only under the same
        // mask that computed it.
        int standardControlVisibility = 0;
        int ptzControlVisibility = 0;
        int fisheyeControlVisibility = 0;

        // Standard-control group: it runs on a full invalidation, a new standard control, or a
        // change to one of its three LiveData flags.
        if ((dirtyFlags & 0x114240L) != 0) {
            if ((dirtyFlags & 0x110040L) != 0) {
                LiveData<Boolean> standardControlShowStandardControl = null;
                if (standardControl != null) {
                    // read standardControl.showStandardControl
                    standardControlShowStandardControl = standardControl.getShowStandardControl();
                }
                // Registering slot 6, or clearing it with null, is what makes later value changes
                // reach onChangeStandardControlShowStandardControl. It runs even when
                // standardControl is null, so an observer on a previous object is dropped.
                updateLiveDataRegistration(6, standardControlShowStandardControl);
                // read safeUnbox(standardControl.showStandardControl.value)
                boolean showStandardControl = ViewDataBinding.safeUnbox(standardControlShowStandardControl != null ? standardControlShowStandardControl.getValue() : null);
                // Records the branch taken in high bits of the local copy (0x400000 or 0x200000).
                // These bits never reach mDirtyFlags.
                if ((dirtyFlags & 0x110040L) != 0) {
                    if (showStandardControl) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read safeUnbox(standardControl.showStandardControl.value) ? View.VISIBLE : View.GONE
                standardControlVisibility = showStandardControl ? View.VISIBLE : View.GONE;
            }
            // Same steps for the PTZ panel, observed on slot 9.
            if ((dirtyFlags & 0x110200L) != 0) {
                LiveData<Boolean> standardControlShowPTZControl = null;
                if (standardControl != null) {
                    // read standardControl.showPTZControl
                    standardControlShowPTZControl = standardControl.getShowPTZControl();
                }
                updateLiveDataRegistration(9, standardControlShowPTZControl);
                // read safeUnbox(standardControl.showPTZControl.value)
                boolean showPtzControl = ViewDataBinding.safeUnbox(standardControlShowPTZControl != null ? standardControlShowPTZControl.getValue() : null);
                if ((dirtyFlags & 0x110200L) != 0) {
                    if (showPtzControl) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // read safeUnbox(standardControl.showPTZControl.value) ? View.VISIBLE : View.GONE
                ptzControlVisibility = showPtzControl ? View.VISIBLE : View.GONE;
            }
            // Same steps for the fisheye panel, observed on slot 14.
            if ((dirtyFlags & 0x114000L) != 0) {
                LiveData<Boolean> standardControlShowFisheyeControl = null;
                if (standardControl != null) {
                    // read standardControl.showFisheyeControl
                    standardControlShowFisheyeControl = standardControl.getShowFisheyeControl();
                }
                updateLiveDataRegistration(14, standardControlShowFisheyeControl);
                // read safeUnbox(standardControl.showFisheyeControl.value)
                boolean showFisheyeControl = ViewDataBinding.safeUnbox(standardControlShowFisheyeControl != null ? standardControlShowFisheyeControl.getValue() : null);
                if ((dirtyFlags & 0x114000L) != 0) {
                    if (showFisheyeControl) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // read safeUnbox(standardControl.showFisheyeControl.value) ? View.VISIBLE : View.GONE
                fisheyeControlVisibility = showFisheyeControl ? View.VISIBLE : View.GONE;
            }
        }

        // Stays false unless the collapse block runs, and it is only written to the title under
        // that same mask.
        boolean isCollapsed = false;
        // Reads collapseController.collapsed and registers slot 10. With no controller, the
        // registration is cleared and isCollapsed stays false.
        if ((dirtyFlags & 0x140400L) != 0) {
            LiveData<Boolean> collapseControllerCollapsed = null;
            if (collapseController != null) {
                // read collapseController.collapsed
                collapseControllerCollapsed = collapseController.getCollapsed();
            }
            updateLiveDataRegistration(10, collapseControllerCollapsed);
            // read safeUnbox(collapseController.collapsed.value)
            isCollapsed = ViewDataBinding.safeUnbox(collapseControllerCollapsed != null ? collapseControllerCollapsed.getValue() : null);
        }

        // These locals are carried into later blocks. Those blocks read the view model again only
        // when their own branch bits require it.
        OrientationControl viewModelOrientationControl = null;
        LiveData<Boolean> fullscreen = null;
        Boolean fullscreenValue = null;
        boolean isFullscreen = false;
        boolean notFullscreen = false;
        boolean deviceCameraTypePTZ = false;
        boolean deviceCameraTypeNotPTZ = false;
        boolean fitScreenWithRatio = false;
        boolean showRemoteUnlockLayout = false;
        // Stays 0 (View.VISIBLE) unless fullscreen is true under mask 0x180008.
        int fullscreenViewGONEVISIBLE = 0;
        int remoteControlKeyVisibility = 0;
        int triangleLayoutVisibility = 0;

        // View-model group: it runs on a full invalidation, a new view model, feature toggle or
        // view cell control, or a change to the fullscreen, stream-ratio, fit-ratio, remote-unlock
        // or operation-button flags.
        if ((dirtyFlags & 0x1aa88cL) != 0) {
            // Device and orientation control are read together, because both the camera-type
            // checks and the fullscreen read below need them.
            if ((dirtyFlags & 0x188808L) != 0) {
                DeviceItem device = null;
                if (viewModel != null) {
                    // read viewModel.device
                    device = viewModel.getDevice();
                    // read viewModel.orientationControl
                    viewModelOrientationControl = viewModel.getOrientationControl();
                }
                // Camera-type checks run when the fullscreen or operation-button flag changed, the
                // view model changed, or on full invalidation.
                if ((dirtyFlags & 0x180808L) != 0) {
                    CameraType cameraType = null;
                    if (device != null) {
                        // read device.cameraType
                        cameraType = device.getCameraType();
                    }
                    // read device.cameraType == CameraType.PTZ
                    deviceCameraTypePTZ = cameraType == CameraType.PTZ;
                    if ((dirtyFlags & 0x180808L) != 0) {
                        if (deviceCameraTypePTZ) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if ((dirtyFlags & 0x180008L) != 0) {
                        // read device.cameraType != CameraType.PTZ
                        deviceCameraTypeNotPTZ = cameraType != CameraType.PTZ;
                        if ((dirtyFlags & 0x180008L) != 0) {
                            if (deviceCameraTypeNotPTZ) {
                                    dirtyFlags |= 0x10000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000000L;
                            }
                        }
                    }
                }
                if (viewModelOrientationControl != null) {
                    // read viewModel.orientationControl.fullscreen
                    fullscreen = viewModelOrientationControl.getFullscreen();
                }
                // The slot 3 observer follows the current orientation control. A null view model
                // or orientation control clears it, and isFullscreen becomes false.
                updateLiveDataRegistration(3, fullscreen);
                if (fullscreen != null) {
                    // read viewModel.orientationControl.fullscreen.value
                    fullscreenValue = fullscreen.getValue();
                }
                // read safeUnbox(viewModel.orientationControl.fullscreen.value)
                isFullscreen = ViewDataBinding.safeUnbox(fullscreenValue);
                if ((dirtyFlags & 0x180008L) != 0) {
                    if (isFullscreen) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // notFullscreen is only computed under 0x180808. Its true branch (0x4000000000)
                // and false branch (0x2000000000) gate the operation-button read below.
                if ((dirtyFlags & 0x180808L) != 0) {
                    // read !safeUnbox(viewModel.orientationControl.fullscreen.value)
                    notFullscreen = !isFullscreen;
                    if ((dirtyFlags & 0x180808L) != 0) {
                        if (notFullscreen) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                }
                // Only the true case is written. Otherwise the VISIBLE default remains, so the
                // header, divider and collapsible area hide exactly while fullscreen.
                if ((dirtyFlags & 0x180008L) != 0 && isFullscreen) {
                    // read safeUnbox(viewModel.orientationControl.fullscreen.value) ? View.GONE : View.VISIBLE
                    fullscreenViewGONEVISIBLE = View.GONE;
                }
                // The feature toggle decides from the device and the fullscreen state. A null
                // toggle leaves canAccessRemoteControl false, so the remote key is GONE.
                if ((dirtyFlags & 0x188008L) != 0) {
                    boolean canAccessRemoteControl = false;
                    if (featureToggle != null) {
                        // read featureToggle.canAccessRemoteControl(device, safeUnbox(viewModel.orientationControl.fullscreen.value))
                        canAccessRemoteControl = featureToggle.canAccessRemoteControl(device, isFullscreen);
                    }
                    if ((dirtyFlags & 0x188008L) != 0) {
                        if (canAccessRemoteControl) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    remoteControlKeyVisibility = canAccessRemoteControl ? View.VISIBLE : View.GONE;
                }
            }
            // Fit-to-ratio subgroup, registered on slot 13. The high bit 0x4000000000000, set when
            // the flag is true, is what later allows the stream ratio to be read.
            if ((dirtyFlags & 0x1a2004L) != 0) {
                LiveData<Boolean> viewModelFitScreenWithRatio = null;
                if (viewModel != null) {
                    // read viewModel.fitScreenWithRatio
                    viewModelFitScreenWithRatio = viewModel.getFitScreenWithRatio();
                }
                updateLiveDataRegistration(13, viewModelFitScreenWithRatio);
                // read safeUnbox(viewModel.fitScreenWithRatio.value)
                fitScreenWithRatio = ViewDataBinding.safeUnbox(viewModelFitScreenWithRatio != null ? viewModelFitScreenWithRatio.getValue() : null);
                if ((dirtyFlags & 0x1a2004L) != 0) {
                    if (fitScreenWithRatio) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // Walks viewModel to accessRemoteControl to showRemoteUnlockLayout and registers slot
            // 7. A null anywhere in the chain yields false.
            if ((dirtyFlags & 0x180088L) != 0) {
                AccessRemoteControl viewModelAccessRemoteControl = null;
                if (viewModel != null) {
                    // read viewModel.accessRemoteControl
                    viewModelAccessRemoteControl = viewModel.getAccessRemoteControl();
                }
                LiveData<Boolean> viewModelShowRemoteUnlockLayout = null;
                if (viewModelAccessRemoteControl != null) {
                    // read viewModel.accessRemoteControl.showRemoteUnlockLayout
                    viewModelShowRemoteUnlockLayout = viewModelAccessRemoteControl.getShowRemoteUnlockLayout();
                }
                updateLiveDataRegistration(7, viewModelShowRemoteUnlockLayout);
                // read safeUnbox(viewModel.accessRemoteControl.showRemoteUnlockLayout.value)
                showRemoteUnlockLayout = ViewDataBinding.safeUnbox(viewModelShowRemoteUnlockLayout != null ? viewModelShowRemoteUnlockLayout.getValue() : null);
                if ((dirtyFlags & 0x180088L) != 0) {
                    if (showRemoteUnlockLayout) {
                            // Bit 0x10000000 marks the unlock flag as true and gates the
                            // fullscreen read below that computes showRemoteControlLayout.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x180080L) != 0) {
                    if (showRemoteUnlockLayout) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                // The triangle follows the unlock flag directly, unlike the remote control layout,
                // which also requires not being fullscreen.
                if ((dirtyFlags & 0x180080L) != 0) {
                    // read safeUnbox(viewModel.accessRemoteControl.showRemoteUnlockLayout.value) ? View.VISIBLE : View.GONE
                    triangleLayoutVisibility = showRemoteUnlockLayout ? View.VISIBLE : View.GONE;
                }
            }
        }

        // showRemoteUnlockLayout && !fullscreen
        boolean showRemoteControlLayout = false;
        // Runs when the unlock flag is true or the device was found to be PTZ (high bits set at
        // 523 and 537). It reads fullscreen again because a pass triggered only by the unlock flag
        // skips the first read inside mask 0x188808. If the LiveData is null here, it falls back
        // to any value read earlier.
        if ((dirtyFlags & 0x8000410000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.orientationControl
                viewModelOrientationControl = viewModel.getOrientationControl();
            }
            if (viewModelOrientationControl != null) {
                // read viewModel.orientationControl.fullscreen
                fullscreen = viewModelOrientationControl.getFullscreen();
            }
            updateLiveDataRegistration(3, fullscreen);
            // read safeUnbox(viewModel.orientationControl.fullscreen.value)
            isFullscreen = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.getValue() : fullscreenValue);
            if ((dirtyFlags & 0x180008L) != 0) {
                if (isFullscreen) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Example: unlock true and fullscreen false gives showRemoteControlLayout true. With
            // fullscreen true, it stays false.
            if ((dirtyFlags & 0x10000000L) != 0) {
                showRemoteControlLayout = !isFullscreen;
            }
        }

        String viewCellControlStreamRatioGetValue = null;
        // The stream ratio is read and slot 2 registered only when the branch at 605 found
        // fit-to-ratio true. Otherwise viewCellControlStreamRatioGetValue stays null and goes
        // unused.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            LiveData<String> viewCellControlStreamRatio = null;
            if (viewCellControl != null) {
                // read viewCellControl.streamRatio
                viewCellControlStreamRatio = viewCellControl.getStreamRatio();
            }
            updateLiveDataRegistration(2, viewCellControlStreamRatio);
            if (viewCellControlStreamRatio != null) {
                // read viewCellControl.streamRatio.value
                viewCellControlStreamRatioGetValue = viewCellControlStreamRatio.getValue();
            }
        }

        LiveData<Boolean> viewModelShowOperationButton = null;
        Boolean viewModelShowOperationButtonGetValue = null;
        boolean showOperationButton = false;
        // !fullscreen || !showOperationButton
        boolean hideStandardControlFullscreen = false;
        // Bit 0x2000000000 marks the fullscreen case (notFullscreen false, set at 569). Only then
        // does the standard fullscreen panel depend on showOperationButton, so the value is read
        // here.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showOperationButton
                viewModelShowOperationButton = viewModel.getShowOperationButton();
            }
            updateLiveDataRegistration(11, viewModelShowOperationButton);
            if (viewModelShowOperationButton != null) {
                // read viewModel.showOperationButton.value
                viewModelShowOperationButtonGetValue = viewModelShowOperationButton.getValue();
            }
            // read safeUnbox(viewModel.showOperationButton.value)
            showOperationButton = ViewDataBinding.safeUnbox(viewModelShowOperationButtonGetValue);
            hideStandardControlFullscreen = !showOperationButton;
        }

        int remoteControlLayoutVisibility = 0;
        // Unlock false forces the layout off; otherwise the value from 672 stands. Example: unlock
        // true and not fullscreen gives VISIBLE. Unlock false gives GONE whatever the fullscreen
        // state.
        if ((dirtyFlags & 0x180088L) != 0) {
            if (!showRemoteUnlockLayout) {
                showRemoteControlLayout = false;
            }
            if ((dirtyFlags & 0x180088L) != 0) {
                if (showRemoteControlLayout) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            remoteControlLayoutVisibility = showRemoteControlLayout ? View.VISIBLE : View.GONE;
        }

        // PTZ camera shown in fullscreen
        boolean ptzFullscreen = false;
        int standardControlFullscreenVisibility = 0;
        if ((dirtyFlags & 0x180808L) != 0) {
            // True only for a PTZ device in fullscreen. Example: PTZ but not fullscreen gives
            // false, and non-PTZ in fullscreen also gives false.
            ptzFullscreen = deviceCameraTypePTZ ? isFullscreen : false;
            // Outside fullscreen the standard fullscreen panel is hidden. Inside fullscreen it
            // shows only when showOperationButton is true; for example, fullscreen with the button
            // flag true gives VISIBLE.
            if (notFullscreen) {
                hideStandardControlFullscreen = true;
            }
            if ((dirtyFlags & 0x180808L) != 0) {
                if (ptzFullscreen) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x180808L) != 0) {
                if (hideStandardControlFullscreen) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            standardControlFullscreenVisibility = hideStandardControlFullscreen ? View.GONE : View.VISIBLE;
        }

        // read safeUnbox(viewModel.fitScreenWithRatio.value) ? viewCellControl.streamRatio.value : ""
        String viewCellRatio = (dirtyFlags & 0x1a2004L) != 0 ? (fitScreenWithRatio ? viewCellControlStreamRatioGetValue : "") : null;

        int ptzHomeVisibility = 0;
        // The PTZ home button hides in fullscreen or for a non-PTZ camera. Example: a PTZ device
        // that is not fullscreen gives VISIBLE, and a null device gives GONE.
        if ((dirtyFlags & 0x180008L) != 0) {
            // hidden in fullscreen or for non-PTZ cameras
            boolean hidePtzHome = isFullscreen || deviceCameraTypeNotPTZ;
            if ((dirtyFlags & 0x180008L) != 0) {
                if (hidePtzHome) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            ptzHomeVisibility = hidePtzHome ? View.GONE : View.VISIBLE;
        }

        // Bit 0x10000000000, set at 736 when ptzFullscreen is true, triggers reading
        // showOperationButton for the PTZ panel. If the LiveData reference is null, it falls back
        // to the value read at 703.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showOperationButton
                viewModelShowOperationButton = viewModel.getShowOperationButton();
            }
            updateLiveDataRegistration(11, viewModelShowOperationButton);
            // read safeUnbox(viewModel.showOperationButton.value)
            showOperationButton = ViewDataBinding.safeUnbox(viewModelShowOperationButton != null ? viewModelShowOperationButton.getValue() : viewModelShowOperationButtonGetValue);
        }

        int ptzControlFullscreenVisibility = 0;
        if ((dirtyFlags & 0x180808L) != 0) {
            // The PTZ fullscreen panel ends up VISIBLE only for a PTZ device in fullscreen with
            // showOperationButton true. Example: PTZ and fullscreen with the button flag false
            // gives GONE.
            if (!ptzFullscreen) {
                showOperationButton = false;
            }
            if ((dirtyFlags & 0x180808L) != 0) {
                if (showOperationButton) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            ptzControlFullscreenVisibility = showOperationButton ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x180008L) != 0) {
            // The header, divider and collapsible area share one fullscreen-driven visibility.
            this.collapsibleLayout.setVisibility(fullscreenViewGONEVISIBLE);
            this.divider1.setVisibility(fullscreenViewGONEVISIBLE);
            this.ptzHome.setVisibility(ptzHomeVisibility);
            this.standardControlTitleLayout.setVisibility(fullscreenViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x110200L) != 0) {
            // The included PTZ control is shown or hidden through its root view.
            this.layoutPtzControl.getRoot().setVisibility(ptzControlVisibility);
        }
        // Passing the variable objects lets each included layout bind its own expressions. These
        // calls run only when the variable itself changed or on full invalidation.
        if ((dirtyFlags & 0x110000L) != 0) {
            this.layoutPtzControl.setStandardControl(standardControl);
            this.mboundView61.setStandardControl(standardControl);
            this.mboundView62.setStandardControl(standardControl);
            this.standardControlLayoutFullscreen.setStandardControl(standardControl);
        }
        if ((dirtyFlags & 0x110040L) != 0) {
            this.mboundView61.getRoot().setVisibility(standardControlVisibility);
        }
        // Fixed values are written only on a full invalidation, since no other bit changes them.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.mboundView61.setIsLive(Boolean.TRUE);
            this.standardControlLayoutFullscreen.setIsLive(Boolean.TRUE);
            this.viewCellLayout.setTransposeRatio(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.mboundView61.setViewCellControl(viewCellControl);
            this.mboundView62.setViewCellControl(viewCellControl);
            this.standardControlLayoutFullscreen.setViewCellControl(viewCellControl);
            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        // The view model goes to three included bindings, which bind their own expressions from
        // it.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.mboundView61.setViewModel(viewModel);
            this.remoteControlLayout.setViewModel(viewModel);
            this.standardControlLayoutFullscreen.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x114000L) != 0) {
            this.mboundView62.getRoot().setVisibility(fisheyeControlVisibility);
        }
        if ((dirtyFlags & 0x180808L) != 0) {
            this.ptzControlLayoutFullscreen.getRoot().setVisibility(ptzControlFullscreenVisibility);
            this.standardControlLayoutFullscreen.getRoot().setVisibility(standardControlFullscreenVisibility);
        }
        if ((dirtyFlags & 0x188008L) != 0) {
            this.remoteControlKey.getRoot().setVisibility(remoteControlKeyVisibility);
        }
        if ((dirtyFlags & 0x180088L) != 0) {
            this.remoteControlLayout.getRoot().setVisibility(remoteControlLayoutVisibility);
        }
        if ((dirtyFlags & 0x140400L) != 0) {
            // The collapsed state goes to a static helper for the title view rather than to a
            // visibility.
            StandardControlTitleKt.setStatus(this.standardControlTitleLayout, isCollapsed);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.triangleLayout.setVisibility(triangleLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a2004L) != 0) {
            // Runs under the same mask that computed viewCellRatio, so a null here means the
            // stream ratio itself was null.
            this.viewCellLayout.setRatio(viewCellRatio);
        }
        // Runs each child's pending bindings now, after the variables above are set, so the
        // included views reflect those values within this pass.
        executeBindingsOn(viewCellLayout);
        executeBindingsOn(remoteControlKey);
        executeBindingsOn(remoteControlLayout);
        executeBindingsOn(standardControlLayoutFullscreen);
        executeBindingsOn(ptzControlLayoutFullscreen);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(layoutPtzControl);
    }
}
