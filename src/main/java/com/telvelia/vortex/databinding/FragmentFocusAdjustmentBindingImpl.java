/*
 * Keeps the views of a focus adjustment screen in step with a FocusAdjustmentViewModel and a
 * ViewCellControl, and sends user actions back to the view model. The two setters, the LiveData
 * change callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the LiveData groups
 * whose bits are set, registers observers on them, and pushes the values into its own views and
 * into six included child bindings. In the other direction, the auto-focus button click and the
 * four slider button handlers call view model methods, and two inverse listeners copy each switch
 * row's disable state back into the view model's autoFocusing LiveData.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel;
import com.telvelia.vortex.camerasetting.FocusRangeState;
import com.telvelia.vortex.camerasetting.FocusState;
import com.telvelia.vortex.camerasetting.RemoteFocus;
import com.telvelia.vortex.common.ButtonStatus;
import com.telvelia.vortex.singlechannel.ViewCellControl;

/**
 * One bit of mDirtyFlags is kept per observed source: 0x1 iris, 0x2 view cell child, 0x4 stream
 * ratio, 0x8 auto-focus button status, 0x10 autoFocusing, 0x20 nav bar child, 0x40 autoMode, 0x80
 * and 0x100 the two switch rows, 0x200 zoom child, 0x400 fullRangeScan, 0x800 remoteFocus, 0x1000
 * focus child, 0x2000 the view model variable, 0x4000 the ViewCellControl variable and 0x8000 a
 * full invalidation.
 */
public class FragmentFocusAdjustmentBindingImpl extends FragmentFocusAdjustmentBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Says which child layouts mapBindings must inflate as nested bindings, and under which parent
     * slot each one sits.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding uses 17 view slots, indexes 0 to 16, and the same count is passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 0, the root, holds the nav bar binding in slot 8 and the view cell binding in slot
        // 9.
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05", "layout_view_cell"},
            new int[] {8, 9},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05,
                com.telvelia.vortex.R.layout.layout_view_cell});
        // The container in slot 2 holds a slider row in slot 10, and the container in slot 3 holds
        // a second slider row in slot 11.
        sIncludes.setIncludes(2, 
            new String[] {"surface_list_settings_slider"},
            new int[] {10},
            new int[] {com.telvelia.vortex.R.layout.surface_list_settings_slider});
        sIncludes.setIncludes(3, 
            new String[] {"surface_list_settings_slider"},
            new int[] {11},
            new int[] {com.telvelia.vortex.R.layout.surface_list_settings_slider});
        // The containers in slots 5 and 6 each hold one text-and-icon row, in slots 12 and 13.
        sIncludes.setIncludes(5, 
            new String[] {"surface_list_settings_text2_icon"},
            new int[] {12},
            new int[] {com.telvelia.vortex.R.layout.surface_list_settings_text2_icon});
        sIncludes.setIncludes(6, 
            new String[] {"surface_list_settings_text2_icon"},
            new int[] {13},
            new int[] {com.telvelia.vortex.R.layout.surface_list_settings_text2_icon});
        // These views are found by their resource id rather than by a binding tag: mode goes to
        // slot 14, manual to slot 15 and auto to slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.mode, 14);
        sViewsWithIds.put(com.telvelia.vortex.R.id.manual, 15);
        sViewsWithIds.put(com.telvelia.vortex.R.id.auto, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The four container layouts are kept only so that the constructor can clear their tags, and
     * nothing is bound to them afterwards.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    private Function0Impl2 mFocusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0;
    /**
     * The handler objects for the slider buttons are created the first time executeBindings needs
     * them and are then reused, with setValue pointing them at the current view model on each
     * rebind.
     */
    private Function0Impl3 mFocusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0;
    private Function0Impl mFocusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0;
    private Function0Impl1 mFocusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0;
    /**
     * These fields hold the inverse listeners last given to setBindingInverseListener, so that the
     * next call can replace the listener that is already registered instead of adding a second
     * one.
     */
    private InverseBindingListener mOldEventDisable1605074486;
    private InverseBindingListener mOldEventDisable936079448;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener fullRangeScanFocusdisable = new ViewDataBinding.PropertyChangedInverseListener(19) {
        // Runs when the full range scan row reports a change to its disable property, and writes
        // that Boolean, which may be null, into the view model's autoFocusing LiveData.
        @Override
        public void onChange() {
            // Inverse of focusAdjustment.autoFocusing.getValue()
            java.lang.Boolean callbackArg_0 = fullRangeScanFocus.getDisable();
            // focusAdjustment
            com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel focusAdjustment = mFocusAdjustment;

            // If no view model is set, or autoFocusing is null, the change is dropped and no state
            // changes.
            if (focusAdjustment != null) {
                // focusAdjustment.autoFocusing
                MutableLiveData<Boolean> focusAdjustmentAutoFocusing = focusAdjustment.getAutoFocusing();
                if (focusAdjustmentAutoFocusing != null) {
                    // setValue is the main-thread LiveData setter, so the LiveData observers,
                    // including this binding's own observer on id 4, see the new value.
                    focusAdjustmentAutoFocusing.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the full range scan listener for the fully opened iris row, and writes into the same
     * autoFocusing LiveData, so either row can change it.
     */
    private ViewDataBinding.PropertyChangedInverseListener fullyOpenedIrisdisable = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            // Inverse of focusAdjustment.autoFocusing.getValue()
            java.lang.Boolean callbackArg_0 = fullyOpenedIris.getDisable();
            // focusAdjustment
            com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel focusAdjustment = mFocusAdjustment;

            if (focusAdjustment != null) {
                // focusAdjustment.autoFocusing
                MutableLiveData<Boolean> focusAdjustmentAutoFocusing = focusAdjustment.getAutoFocusing();
                if (focusAdjustmentAutoFocusing != null) {
                    focusAdjustmentAutoFocusing.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * All bits start set. The constructor's call to invalidateAll then replaces them with 0x8000
     * alone, and every group test in executeBindings includes 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Locates all 17 views and nested bindings in the inflated root, then passes them to the
     * private constructor.
     */
    public FragmentFocusAdjustmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFocusAdjustmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local observable ids, 0 through 12, and it matches the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 13
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsSliderBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[12]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[14]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[8]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[9]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsSliderBinding) bindings[10]
            );
        // Tags were used by mapBindings to find each view, and clearing them afterwards leaves the
        // tags free for other use.
        this.autoFocus.setTag(null);
        this.autoGroup.setTag(null);
        // Registering each included binding as contained links it to this binding, so its changes
        // reach onFieldChange and it follows this binding's lifecycle owner.
        setContainedBinding(this.focus);
        this.fragmentFocusAdjustment.setTag(null);
        setContainedBinding(this.fullRangeScanFocus);
        setContainedBinding(this.fullyOpenedIris);
        this.manualGroup.setTag(null);
        // The container views are not fields of the base class, so they are taken from the mapped
        // array here.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.navBar);
        setContainedBinding(this.viewCellLayout);
        setContainedBinding(this.zoom);
        // Attaches this binding to the root view, so the binding can be looked up later from the
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets labels, listeners and
        // every LiveData value.
        invalidateAll();
    }

    /**
     * Resets this binding's own bits to the single full-invalidation bit, invalidates each child
     * binding, and then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x8000 on its own passes
                // every group test in executeBindings.
                mDirtyFlags = 0x8000L;
        }
        navBar.invalidateAll();
        viewCellLayout.invalidateAll();
        zoom.invalidateAll();
        focus.invalidateAll();
        fullRangeScanFocus.invalidateAll();
        fullyOpenedIris.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or any of the six child bindings still has bits waiting,
     * checking this binding's own bits first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the writers of mDirtyFlags, which can run on other threads than the
            // one that runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        if (zoom.hasPendingBindings()) {
            return true;
        }
        if (focus.hasPendingBindings()) {
            return true;
        }
        if (fullRangeScanFocus.hasPendingBindings()) {
            return true;
        }
        if (fullyOpenedIris.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable to its setter by its binding id, 24 for the view model or 83 for the
     * ViewCellControl, and casts the variable to the matching type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setFocusAdjustment((com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else {
            // Any other id leaves this binding unchanged and returns false, so the caller can tell
            // that this layout does not use that variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2000. Every view model group mask includes that bit, so
     * the next pass re-reads all of its LiveData and rebuilds the click handlers.
     */
    @Override
    public void setFocusAdjustment(@Nullable com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel FocusAdjustment) {
        this.mFocusAdjustment = FocusAdjustment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 24 changed, before the rebind is
        // requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Stores the ViewCellControl and sets bit 0x4000. That bit is in masks 0xc004 and 0xc000, so
     * only the stream ratio and the view cell's control are refreshed.
     */
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl) {
        this.mViewCellControl = viewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * The owner is passed on to each child binding as well, so that their LiveData observers
     * follow the same lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
        zoom.setLifecycleOwner(lifecycleOwner);
        focus.setLifecycleOwner(lifecycleOwner);
        fullRangeScanFocus.setLifecycleOwner(lifecycleOwner);
        fullyOpenedIris.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local observable id to the handler that sets its dirty bit. The ids match the indexes
     * given to updateLiveDataRegistration and the order of the contained bindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFocusAdjustmentIris((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 2 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFocusAdjustmentAutoFocusButtonStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus>) object, fieldId);
            case 4 :
                return onChangeFocusAdjustmentAutoFocusing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 6 :
                return onChangeFocusAdjustmentAutoMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeFullRangeScanFocus((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 8 :
                return onChangeFullyOpenedIris((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 9 :
                return onChangeZoom((com.telvelia.vortex.databinding.SurfaceListSettingsSliderBinding) object, fieldId);
            case 10 :
                return onChangeFocusAdjustmentFullRangeScan((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeFocusAdjustmentRemoteFocus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.camerasetting.RemoteFocus>) object, fieldId);
            case 12 :
                return onChangeFocus((com.telvelia.vortex.databinding.SurfaceListSettingsSliderBinding) object, fieldId);
        }
        // An unknown id sets no bit and returns false, so no rebind follows.
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, meaning the whole object changed, and ignores
     * changes to single properties.
     */
    private boolean onChangeFocusAdjustmentIris(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FocusAdjustmentIris, int fieldId) {
        // For the iris LiveData, bit 0x1 is in mask 0xa001, so the next pass re-reads iris and
        // sets the fully opened iris row's checked state.
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child binding bits, here 0x2, are in no group mask of executeBindings. Returning true still
     * counts as a pending change, and the rebind pass runs executeBindingsOn for each child.
     */
    private boolean onChangeViewCellLayout(com.telvelia.vortex.databinding.LayoutViewCellBinding ViewCellLayout, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusAdjustmentAutoFocusButtonStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus> FocusAdjustmentAutoFocusButtonStatus, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusAdjustmentAutoFocusing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FocusAdjustmentAutoFocusing, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusAdjustmentAutoMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FocusAdjustmentAutoMode, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullRangeScanFocus(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding FullRangeScanFocus, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullyOpenedIris(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding FullyOpenedIris, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZoom(com.telvelia.vortex.databinding.SurfaceListSettingsSliderBinding Zoom, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusAdjustmentFullRangeScan(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FocusAdjustmentFullRangeScan, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusAdjustmentRemoteFocus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.camerasetting.RemoteFocus> FocusAdjustmentRemoteFocus, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocus(com.telvelia.vortex.databinding.SurfaceListSettingsSliderBinding Focus, int fieldId) {
        if (fieldId == com.telvelia.vortex.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every dirty group first and then writes the views, so each view is updated at most
     * once per pass. Any bit set while the pass runs starts a new pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a change that arrives during
        // the pass is not lost, because it sets a fresh bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults cover a missing view model. If focusAdjustment is null, every LiveData
        // stays null, the slider bounds and values become 0, the Boolean values stay null, and the
        // handlers stay null.
        java.lang.Boolean focusAdjustmentIrisValue = null;
        java.lang.String viewCellControlStreamRatioValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxFocusAdjustmentAutoModeValueViewVISIBLEViewGONE = 0;
        ViewCellControl viewCellControl = mViewCellControl;
        java.lang.String focusAdjustmentRemoteFocusZoomStateName = null;
        int focusAdjustmentRemoteFocusFocusMax = 0;
        RemoteFocus focusAdjustmentRemoteFocusValue = null;
        ButtonStatus focusAdjustmentAutoFocusButtonStatusValue = null;
        java.lang.String focusAdjustmentRemoteFocusFocusStateName = null;
        int androidxDatabindingViewDataBindingSafeUnboxFocusAdjustmentAutoModeValueViewGONEViewVISIBLE = 0;
        FocusRangeState focusAdjustmentRemoteFocusFocus = null;
        boolean javaLangObjectNullableFocusAdjustmentAutoModeValue = false;
        int focusAdjustmentRemoteFocusZoomMin = 0;
        java.lang.Boolean focusAdjustmentFullRangeScanValue = null;
        FocusRangeState focusAdjustmentRemoteFocusZoom = null;
        LiveData<Boolean> focusAdjustmentIris = null;
        int focusAdjustmentRemoteFocusZoomMax = 0;
        LiveData<String> viewCellControlStreamRatio = null;
        LiveData<ButtonStatus> focusAdjustmentAutoFocusButtonStatus = null;
        LiveData<Boolean> focusAdjustmentAutoFocusing = null;
        java.lang.Boolean focusAdjustmentAutoModeValue = null;
        LiveData<Boolean> focusAdjustmentAutoMode = null;
        LiveData<Boolean> focusAdjustmentFullRangeScan = null;
        LiveData<RemoteFocus> focusAdjustmentRemoteFocus = null;
        FocusRangeState focusAdjustmentRemoteFocusZoom_1 = null;
        java.lang.Boolean focusAdjustmentFullRangeScanValue_1 = null;
        java.lang.Boolean focusAdjustmentIrisValue_1 = null;
        FocusAdjustmentViewModel focusAdjustment = mFocusAdjustment;
        FocusState focusAdjustmentRemoteFocusZoomState = null;
        Function0Impl2 focusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl3 focusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl focusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 focusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0 = null;
        java.lang.Boolean focusAdjustmentAutoFocusingValue = null;
        FocusState focusAdjustmentRemoteFocusFocusState = null;
        int focusAdjustmentRemoteFocusZoomValue = 0;
        int focusAdjustmentRemoteFocusFocusValue = 0;
        int focusAdjustmentRemoteFocusFocusMin = 0;
        FocusRangeState focusAdjustmentRemoteFocusFocus_1 = null;

        // 0xac59 is the union of every group mask that reads from focusAdjustment, so this whole
        // block is skipped when only the ViewCellControl is dirty.
        if ((dirtyFlags & 0xac59L) != 0) {


            // 0xa001 covers a full invalidation, a new view model, or a change to the iris
            // LiveData.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (focusAdjustment != null) {
                        // read focusAdjustment.iris
                        focusAdjustmentIris = focusAdjustment.getIris();
                    }
                    // Registration replaces any observer held under id 0, so after a new view
                    // model is set, only its iris LiveData is watched. A null LiveData leaves no
                    // observer under that id.
                    updateLiveDataRegistration(0, focusAdjustmentIris);


                    if (focusAdjustmentIris != null) {
                        // read focusAdjustment.iris.getValue()
                        focusAdjustmentIrisValue_1 = focusAdjustmentIris.getValue();
                    }
                    // The value is copied out of the nested null check so that the view update
                    // below can use it even when the LiveData is null.
                    focusAdjustmentIrisValue = focusAdjustmentIrisValue_1;
            }
            // The handlers depend only on which view model is set, not on any LiveData, so they
            // are rebuilt only on a full invalidation or a new view model.
            if ((dirtyFlags & 0xa000L) != 0) {

                    // With a null view model this block is skipped and all four handlers stay
                    // null, so the slider buttons get no action.
                    if (focusAdjustment != null) {
                        // read focusAdjustment::onZoomDecreaseClick
                        focusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0 = ((mFocusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0 == null) ? (mFocusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mFocusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0).setValue(focusAdjustment);
                        // read focusAdjustment::onZoomIncreaseClick
                        focusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0 = ((mFocusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0 == null) ? (mFocusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mFocusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0).setValue(focusAdjustment);
                        // read focusAdjustment::onFocusDecreaseClick
                        focusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0 = ((mFocusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0 == null) ? (mFocusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0 = new Function0Impl2()) : mFocusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0).setValue(focusAdjustment);
                        // read focusAdjustment::onFocusIncreaseClick
                        focusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0 = ((mFocusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0 == null) ? (mFocusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0 = new Function0Impl3()) : mFocusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0).setValue(focusAdjustment);
                    }
            }
            // 0xa008 covers the auto-focus button status, which is used only in the setStatus call
            // below.
            if ((dirtyFlags & 0xa008L) != 0) {

                    if (focusAdjustment != null) {
                        // read focusAdjustment.autoFocusButtonStatus
                        focusAdjustmentAutoFocusButtonStatus = focusAdjustment.getAutoFocusButtonStatus();
                    }
                    updateLiveDataRegistration(3, focusAdjustmentAutoFocusButtonStatus);


                    if (focusAdjustmentAutoFocusButtonStatus != null) {
                        // read focusAdjustment.autoFocusButtonStatus.getValue()
                        focusAdjustmentAutoFocusButtonStatusValue = focusAdjustmentAutoFocusButtonStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xa010L) != 0) {

                    if (focusAdjustment != null) {
                        // read focusAdjustment.autoFocusing
                        focusAdjustmentAutoFocusing = focusAdjustment.getAutoFocusing();
                    }
                    updateLiveDataRegistration(4, focusAdjustmentAutoFocusing);


                    if (focusAdjustmentAutoFocusing != null) {
                        // read focusAdjustment.autoFocusing.getValue()
                        focusAdjustmentAutoFocusingValue = focusAdjustmentAutoFocusing.getValue();
                    }
            }
            // safeUnbox turns a null autoMode value into false. For example, null gives autoGroup
            // GONE and manualGroup VISIBLE, while true gives autoGroup VISIBLE and manualGroup
            // GONE.
            if ((dirtyFlags & 0xa040L) != 0) {

                    if (focusAdjustment != null) {
                        // read focusAdjustment.autoMode
                        focusAdjustmentAutoMode = focusAdjustment.getAutoMode();
                    }
                    updateLiveDataRegistration(6, focusAdjustmentAutoMode);


                    if (focusAdjustmentAutoMode != null) {
                        // read focusAdjustment.autoMode.getValue()
                        focusAdjustmentAutoModeValue = focusAdjustmentAutoMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(focusAdjustment.autoMode.getValue())
                    javaLangObjectNullableFocusAdjustmentAutoModeValue = androidx.databinding.ViewDataBinding.safeUnbox(focusAdjustmentAutoModeValue);



                // Bits 0x10000 to 0x80000 are set only in the local copy, and no later test in
                // this method reads them.
                if((dirtyFlags & 0xa040L) != 0) {
                    if(javaLangObjectNullableFocusAdjustmentAutoModeValue) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(focusAdjustment.autoMode.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxFocusAdjustmentAutoModeValueViewVISIBLEViewGONE = ((javaLangObjectNullableFocusAdjustmentAutoModeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(focusAdjustment.autoMode.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxFocusAdjustmentAutoModeValueViewGONEViewVISIBLE = ((javaLangObjectNullableFocusAdjustmentAutoModeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xa400 covers fullRangeScan, which drives the full range scan row's checked state.
            if ((dirtyFlags & 0xa400L) != 0) {

                    if (focusAdjustment != null) {
                        // read focusAdjustment.fullRangeScan
                        focusAdjustmentFullRangeScan = focusAdjustment.getFullRangeScan();
                    }
                    updateLiveDataRegistration(10, focusAdjustmentFullRangeScan);


                    if (focusAdjustmentFullRangeScan != null) {
                        // read focusAdjustment.fullRangeScan.getValue()
                        focusAdjustmentFullRangeScanValue_1 = focusAdjustmentFullRangeScan.getValue();
                    }
                    focusAdjustmentFullRangeScanValue = focusAdjustmentFullRangeScanValue_1;
            }
            // 0xa800 covers remoteFocus. Its focus and zoom ranges each supply min, max, value and
            // a state name, and any level that is null leaves the defaults of 0 and null.
            if ((dirtyFlags & 0xa800L) != 0) {

                    if (focusAdjustment != null) {
                        // read focusAdjustment.remoteFocus
                        focusAdjustmentRemoteFocus = focusAdjustment.getRemoteFocus();
                    }
                    updateLiveDataRegistration(11, focusAdjustmentRemoteFocus);


                    if (focusAdjustmentRemoteFocus != null) {
                        // read focusAdjustment.remoteFocus.getValue()
                        focusAdjustmentRemoteFocusValue = focusAdjustmentRemoteFocus.getValue();
                    }


                    // A null RemoteFocus leaves both ranges null, so the sliders are set to min 0,
                    // max 0 and value 0, and their content descriptions to null.
                    if (focusAdjustmentRemoteFocusValue != null) {
                        // read focusAdjustment.remoteFocus.getValue().getZoom()
                        focusAdjustmentRemoteFocusZoom_1 = focusAdjustmentRemoteFocusValue.getZoom();
                        // read focusAdjustment.remoteFocus.getValue().getFocus()
                        focusAdjustmentRemoteFocusFocus_1 = focusAdjustmentRemoteFocusValue.getFocus();
                    }
                    focusAdjustmentRemoteFocusZoom = focusAdjustmentRemoteFocusZoom_1;
                    focusAdjustmentRemoteFocusFocus = focusAdjustmentRemoteFocusFocus_1;


                    if (focusAdjustmentRemoteFocusZoom != null) {
                        // read focusAdjustment.remoteFocus.getValue().getZoom().value
                        focusAdjustmentRemoteFocusZoomValue = focusAdjustmentRemoteFocusZoom.getValue();
                        // read focusAdjustment.remoteFocus.getValue().getZoom().min
                        focusAdjustmentRemoteFocusZoomMin = focusAdjustmentRemoteFocusZoom.getMin();
                        // read focusAdjustment.remoteFocus.getValue().getZoom().state
                        focusAdjustmentRemoteFocusZoomState = focusAdjustmentRemoteFocusZoom.getState();
                        // read focusAdjustment.remoteFocus.getValue().getZoom().max
                        focusAdjustmentRemoteFocusZoomMax = focusAdjustmentRemoteFocusZoom.getMax();
                    }


                    if (focusAdjustmentRemoteFocusFocus != null) {
                        // read focusAdjustment.remoteFocus.getValue().getFocus().state
                        focusAdjustmentRemoteFocusFocusState = focusAdjustmentRemoteFocusFocus.getState();
                        // read focusAdjustment.remoteFocus.getValue().getFocus().value
                        focusAdjustmentRemoteFocusFocusValue = focusAdjustmentRemoteFocusFocus.getValue();
                        // read focusAdjustment.remoteFocus.getValue().getFocus().max
                        focusAdjustmentRemoteFocusFocusMax = focusAdjustmentRemoteFocusFocus.getMax();
                        // read focusAdjustment.remoteFocus.getValue().getFocus().min
                        focusAdjustmentRemoteFocusFocusMin = focusAdjustmentRemoteFocusFocus.getMin();
                    }


                    // The state's enum constant name becomes the text used as a content
                    // description.
                    if (focusAdjustmentRemoteFocusZoomState != null) {
                        // read focusAdjustment.remoteFocus.getValue().getZoom().state.name()
                        focusAdjustmentRemoteFocusZoomStateName = focusAdjustmentRemoteFocusZoomState.name();
                    }


                    if (focusAdjustmentRemoteFocusFocusState != null) {
                        // read focusAdjustment.remoteFocus.getValue().getFocus().state.name()
                        focusAdjustmentRemoteFocusFocusStateName = focusAdjustmentRemoteFocusFocusState.name();
                    }
            }

        }
        // This group is outside the view model block because it depends only on the
        // ViewCellControl bit 0x4000, the stream ratio bit 0x4, or a full invalidation.
        if ((dirtyFlags & 0xc004L) != 0) {

                if (viewCellControl != null) {
                    // read viewCellControl.streamRatio
                    viewCellControlStreamRatio = viewCellControl.getStreamRatio();
                }
                // Id 2 is the stream ratio observer. A new ViewCellControl moves the observer to
                // its LiveData, and a null control drops it.
                updateLiveDataRegistration(2, viewCellControlStreamRatio);


                if (viewCellControlStreamRatio != null) {
                    // read viewCellControl.streamRatio.getValue()
                    viewCellControlStreamRatioValue = viewCellControlStreamRatio.getValue();
                }
        }
        // Fixed labels, row types and listeners are applied only on a full invalidation, because
        // they depend on no variable.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.autoFocus.setOnDebounceClick(mCallback23);
            this.focus.setMaxLabel(getRoot().getResources().getString(com.telvelia.vortex.R.string.far));
            this.focus.setMinLabel(getRoot().getResources().getString(com.telvelia.vortex.R.string.near));
            this.fullRangeScanFocus.setDetailType(com.telvelia.vortex.widget.AccessoryType.Switch);
            // Replaces the row's earlier inverse listener with fullRangeScanFocusdisable, so that
            // a change to the row's disable property writes into autoFocusing.
            setBindingInverseListener(this.fullRangeScanFocus, mOldEventDisable936079448, fullRangeScanFocusdisable);
            this.fullRangeScanFocus.setText(getRoot().getResources().getString(com.telvelia.vortex.R.string.full_range_scan_focus));
            this.fullyOpenedIris.setDetailType(com.telvelia.vortex.widget.AccessoryType.Switch);
            setBindingInverseListener(this.fullyOpenedIris, mOldEventDisable1605074486, fullyOpenedIrisdisable);
            this.fullyOpenedIris.setText(getRoot().getResources().getString(com.telvelia.vortex.R.string.fully_opened_iris));
            this.navBar.setArrowIcon(true);
            this.navBar.setTitle(getRoot().getResources().getString(com.telvelia.vortex.R.string.focus_adjustment));
            this.viewCellLayout.setTransposeRatio(false);
            this.zoom.setMaxLabel(getRoot().getResources().getString(com.telvelia.vortex.R.string.tele));
            this.zoom.setMinLabel(getRoot().getResources().getString(com.telvelia.vortex.R.string.wide));
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            this.autoFocus.setStatus(focusAdjustmentAutoFocusButtonStatusValue);
        }
        if ((dirtyFlags & 0xa800L) != 0) {

            // setContentDescription exists only from API level 4, so on older builds the
            // descriptions are skipped while the ranges below are still applied.
            if (getBuildSdkInt() >= 4) {
                this.autoGroup.setContentDescription(focusAdjustmentRemoteFocusFocusStateName);
                this.focus.getRoot().setContentDescription(focusAdjustmentRemoteFocusFocusStateName);
                this.zoom.getRoot().setContentDescription(focusAdjustmentRemoteFocusZoomStateName);
            }
            // Max is set before min and value, the same order for both sliders. Changing this
            // order changes what each slider receives first.
            this.focus.setMax(focusAdjustmentRemoteFocusFocusMax);
            this.focus.setMin(focusAdjustmentRemoteFocusFocusMin);
            this.focus.setValue(focusAdjustmentRemoteFocusFocusValue);
            this.zoom.setMax(focusAdjustmentRemoteFocusZoomMax);
            this.zoom.setMin(focusAdjustmentRemoteFocusZoomMin);
            this.zoom.setValue(focusAdjustmentRemoteFocusZoomValue);
        }
        // autoGroup and manualGroup always get opposite visibilities, computed from the same
        // unboxed autoMode value.
        if ((dirtyFlags & 0xa040L) != 0) {

            this.autoGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFocusAdjustmentAutoModeValueViewVISIBLEViewGONE);
            this.manualGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFocusAdjustmentAutoModeValueViewGONEViewVISIBLE);
        }
        // Handlers built from a null view model are null, which clears any handler set on the
        // sliders earlier.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.focus.setOnDecreaseClick(focusAdjustmentOnFocusDecreaseClickKotlinJvmFunctionsFunction0);
            this.focus.setOnIncreaseClick(focusAdjustmentOnFocusIncreaseClickKotlinJvmFunctionsFunction0);
            this.zoom.setOnDecreaseClick(focusAdjustmentOnZoomDecreaseClickKotlinJvmFunctionsFunction0);
            this.zoom.setOnIncreaseClick(focusAdjustmentOnZoomIncreaseClickKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            // The Boolean is passed as it is, so a null fullRangeScan value reaches the row as
            // null.
            this.fullRangeScanFocus.setChecked(focusAdjustmentFullRangeScanValue);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            // Both rows take the same autoFocusing value. Their disable changes come back through
            // the inverse listeners, which write into that same LiveData.
            this.fullRangeScanFocus.setDisable(focusAdjustmentAutoFocusingValue);
            this.fullyOpenedIris.setDisable(focusAdjustmentAutoFocusingValue);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.fullyOpenedIris.setChecked(focusAdjustmentIrisValue);
        }
        // The stream ratio string, which may be null, goes to the view cell binding as its ratio.
        if ((dirtyFlags & 0xc004L) != 0) {

            this.viewCellLayout.setRatio(viewCellControlStreamRatioValue);
        }
        // The control object itself is passed down whenever it or everything changes, but not when
        // only the stream ratio changed.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        // The listeners just registered are recorded here, after all other writes, so the next
        // full invalidation replaces them rather than registering them again.
        if ((dirtyFlags & 0x8000L) != 0) {
                mOldEventDisable936079448 = fullRangeScanFocusdisable;
                mOldEventDisable1605074486 = fullyOpenedIrisdisable;
        }
        // Child bindings run their own pending work last, after the values they depend on have
        // been set in this pass.
        executeBindingsOn(navBar);
        executeBindingsOn(viewCellLayout);
        executeBindingsOn(zoom);
        executeBindingsOn(focus);
        executeBindingsOn(fullRangeScanFocus);
        executeBindingsOn(fullyOpenedIris);
    }
    /**
     * The single click callback, source id 1, comes from the auto-focus button. sourceId is not
     * checked, and when no view model is set the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // focusAdjustment
        com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel focusAdjustment = mFocusAdjustment;

        if (focusAdjustment != null) {
            focusAdjustment.onAutoFocusClick();
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose onZoomDecreaseClick is called when the zoom slider's decrease
         * button is used.
         */
        private com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value;
        /**
         * Returns null for a null view model, so the slider gets no handler in place of one that
         * would fail when invoked.
         */
        public Function0Impl setValue(com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        /**
         * invoke calls onZoomDecreaseClick on the stored view model and returns null as its Unit
         * result.
         */
        @Override
        public kotlin.Unit invoke() {
            this.value.onZoomDecreaseClick();
            return null;
        }
    }
    /**
     * Same pattern as Function0Impl, but it calls onZoomIncreaseClick for the zoom slider's
     * increase button.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value;
        public Function0Impl1 setValue(com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public kotlin.Unit invoke() {
            this.value.onZoomIncreaseClick();
            return null;
        }
    }
    /**
     * Same pattern, and it calls onFocusDecreaseClick for the focus slider's decrease button.
     */
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value;
        public Function0Impl2 setValue(com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public kotlin.Unit invoke() {
            this.value.onFocusDecreaseClick();
            return null;
        }
    }
    /**
     * Same pattern, and it calls onFocusIncreaseClick for the focus slider's increase button.
     */
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value;
        public Function0Impl3 setValue(com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public kotlin.Unit invoke() {
            this.value.onFocusIncreaseClick();
            return null;
        }
    }
}
