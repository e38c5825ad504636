/*
 * Connects the enter-device-id layout to an AddDeviceViewModel. LiveData values flow into the
 * views, typed text flows back into the device id LiveData, and a click on the clear button calls
 * the model. Each observed LiveData or included binding has a local field id and a bit in
 * mDirtyFlags. onFieldChange and setViewModel set bits, invalidateAll sets the full-refresh bit
 * 0x2000, and executeBindings takes and clears the bits, re-reads only the values whose bits are
 * set, pushes them to the views, then runs the five included bindings. A lifecycle owner must be
 * set for LiveData changes to reach onFieldChange.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;

public class FragmentEnterDeviceIdBindingImpl extends FragmentEnterDeviceIdBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Maps container slots to the layouts included inside them and the binding slots those fill.
     * Slot 0 (the root) holds nav_bar_05 at slot 6, slot 3 holds three rows at slots 7, 8 and 9,
     * and slot 4 holds one row at slot 10. The 11 is the total slot count, 0 through 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05"},
            new int[] {6},
            new int[] {R.layout.nav_bar_05});
        sIncludes.setIncludes(3, 
            new String[] {"surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon"},
            new int[] {7, 8, 9},
            new int[] {R.layout.surface_list_settings_text2_icon, R.layout.surface_list_settings_text2_icon,
                R.layout.surface_list_settings_text2_icon});
        sIncludes.setIncludes(4, 
            new String[] {"surface_list_settings_text2_icon"},
            new int[] {10},
            new int[] {R.layout.surface_list_settings_text2_icon});
        // No view is located by its id alone; every mapped view comes from tags or include
        // positions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView3 and mboundView4 are the LinearLayouts at slots 3 and 4 that hold the included
     * rows; they are touched only in the constructor, to clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // Inverse Binding Event Handlers
    private InverseBindingListener deviceIdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of deviceIdEditText, through the watcher installed in
        // executeBindings, and copies the current text into viewModel.deviceIdEditText. If no
        // model or no LiveData is bound, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceIdEditText.getValue()
            //         is viewModel.deviceIdEditText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceIdEditText);
            // localize variables for thread safety
            // viewModel.deviceIdEditText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceIdEditText = null;
            // viewModel
            com.telvelia.vortex.adddevice.AddDeviceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceIdEditText = viewModel.getDeviceIdEditText();
                if (viewModelDeviceIdEditText != null) {
                    // LiveData.setValue must run on the main thread; text watcher callbacks
                    // already run there.
                    viewModelDeviceIdEditText.setValue(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentEnterDeviceIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array by tag and include
        // position; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEnterDeviceIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, ids 0 to 11 in onFieldChange. Slot order
        // differs from the argument order: retainDeviceOriginalSettingsLayout is slot 7,
        // deviceNameLayout 8, timeZoneLayout 9 and groupNameLayout 10, matching the include table.
        super(bindingComponent, root, 12
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[8]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[10]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[6]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[7]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[9]
            );
        // Clears the tags mapBindings used to find these views, so they do not stay on the
        // inflated views.
        this.addButton.setTag(null);
        this.addDeviceLayout.setTag(null);
        this.clearDeviceIdButton.setTag(null);
        this.deviceIdEditText.setTag(null);
        // Marks each included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.deviceNameLayout);
        setContainedBinding(this.groupNameLayout);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.navBar);
        setContainedBinding(this.retainDeviceOriginalSettingsLayout);
        setContainedBinding(this.timeZoneLayout);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback35 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Starts from the full-refresh bit, so the first pass sets every label, listener and model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x2000 alone passes every mask tested in
                // executeBindings, since each mask contains it, so other bits would add nothing.
                mDirtyFlags = 0x2000L;
        }
        // Included bindings keep their own dirty flags, so each one is invalidated separately.
        navBar.invalidateAll();
        retainDeviceOriginalSettingsLayout.invalidateAll();
        deviceNameLayout.invalidateAll();
        timeZoneLayout.invalidateAll();
        groupNameLayout.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any included binding has pending work. It
     * checks its own flags under the lock first, then asks each include in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (retainDeviceOriginalSettingsLayout.hasPendingBindings()) {
            return true;
        }
        if (deviceNameLayout.hasPendingBindings()) {
            return true;
        }
        if (timeZoneLayout.hasPendingBindings()) {
            return true;
        }
        if (groupNameLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable id 84 to setViewModel and returns false for any other id, telling the caller
     * the variable is not part of this layout. Passing an object that is not an AddDeviceViewModel
     * with id 84 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.adddevice.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.adddevice.AddDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every view-model mask (0x3001 through 0x3800), so a new model
            // re-reads and re-registers all six LiveData sources. A null model registers null in
            // each slot, dropping the old observers.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding's own properties that id 84 changed.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding holds its own LiveData registrations, so each needs the same owner
        // to observe anything.
        navBar.setLifecycleOwner(lifecycleOwner);
        retainDeviceOriginalSettingsLayout.setLifecycleOwner(lifecycleOwner);
        deviceNameLayout.setLifecycleOwner(lifecycleOwner);
        timeZoneLayout.setLifecycleOwner(lifecycleOwner);
        groupNameLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; the local field id picks the handler. Each
     * handler sets that field's dirty bit and returns true only for fieldId 0, the whole-object
     * notification that LiveData and included bindings send. A true result makes the caller
     * request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceNameDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                // Bits set for included bindings (0x2, 0x20, 0x40, 0x200, 0x400) make
                // hasPendingBindings true and start a pass. That pass skips every model read and
                // ends with executeBindingsOn for each include.
                return onChangeRetainDeviceOriginalSettingsLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceIdEditText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowClearDeviceIdEditTextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceGroupDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 6 :
                return onChangeGroupNameLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 7 :
                return onChangeViewModelTimeZoneDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRetainDeviceOriginalSettings((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeDeviceNameLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 10 :
                return onChangeTimeZoneLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 11 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeViewModelDeviceNameDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceNameDisplay, int fieldId) {
        // Any other fieldId names a single property this binding does not read, so it is ignored
        // and no bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeRetainDeviceOriginalSettingsLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding RetainDeviceOriginalSettingsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceIdEditText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceIdEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClearDeviceIdEditTextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowClearDeviceIdEditTextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGroupDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceGroupDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupNameLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding GroupNameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeZoneDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeZoneDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetainDeviceOriginalSettings(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRetainDeviceOriginalSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceNameLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding DeviceNameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeZoneLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding TimeZoneLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
     * during the pass sets fresh bits and schedules another pass, instead of being lost. Locals
     * start as null, false or 0, and these defaults are what the views get when the model or a
     * LiveData is missing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameDisplayGetValue = null;
        java.lang.String viewModelDeviceIdEditTextGetValue = null;
        java.lang.Boolean viewModelShowClearDeviceIdEditTextButtonGetValue = null;
        int viewModelShowClearDeviceIdEditTextButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDeviceGroupDisplayGetValue = null;
        java.lang.String viewModelTimeZoneDisplayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceNameDisplay = null;
        java.lang.Boolean viewModelRetainDeviceOriginalSettingsGetValue = null;
        com.telvelia.vortex.adddevice.AddDeviceViewModel viewModel = mViewModel;
        int viewModelRetainDeviceOriginalSettingsViewVISIBLEViewGONE = 0;
        int colorStringViewModelIsProcessingTrueText06ElseText02 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceIdEditText = null;
        com.telvelia.vortex.common.ButtonStatus viewModelIsProcessingTrueButtonStatusLoadingButtonStatusNormal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowClearDeviceIdEditTextButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceGroupDisplay = null;
        java.lang.Boolean viewModelIsProcessingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRetainDeviceOriginalSettings = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing = null;
        boolean viewModelIsProcessingTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeZoneDisplay = null;
        boolean viewModelShowClearDeviceIdEditTextButtonGetValue1 = false;
        boolean viewModelRetainDeviceOriginalSettingsGetValueViewDataBindingSafeUnboxViewModelRetainDeviceOriginalSettingsGetValueJavaLangObjectNull = false;

        // 0x399d is the union of the LiveData bits (0x1, 0x4, 0x8, 0x10, 0x80, 0x100, 0x800), the
        // model bit 0x1000 and the full-refresh bit 0x2000. A pass started only by an included
        // binding, for example 0x20, skips all reads.
        if ((dirtyFlags & 0x399dL) != 0) {


            // Each mask is one LiveData bit plus 0x3000, so a value is re-read when it changed,
            // when the model was replaced, or on a full refresh. For example, dirtyFlags of 0x4
            // alone passes only the deviceIdEditText mask 0x3004.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceNameDisplay
                        viewModelDeviceNameDisplay = viewModel.getDeviceNameDisplay();
                    }
                    // Re-registers local field 0 on the current LiveData, replacing any observer
                    // on a previous one. It is called even when the LiveData is null, so an old
                    // registration is dropped.
                    updateLiveDataRegistration(0, viewModelDeviceNameDisplay);


                    if (viewModelDeviceNameDisplay != null) {
                        // read viewModel.deviceNameDisplay.getValue()
                        viewModelDeviceNameDisplayGetValue = viewModelDeviceNameDisplay.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceIdEditText
                        viewModelDeviceIdEditText = viewModel.getDeviceIdEditText();
                    }
                    updateLiveDataRegistration(2, viewModelDeviceIdEditText);


                    if (viewModelDeviceIdEditText != null) {
                        // read viewModel.deviceIdEditText.getValue()
                        viewModelDeviceIdEditTextGetValue = viewModelDeviceIdEditText.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false, so an unset or missing value hides the
            // clear button with GONE rather than throwing.
            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showClearDeviceIdEditTextButton
                        viewModelShowClearDeviceIdEditTextButton = viewModel.getShowClearDeviceIdEditTextButton();
                    }
                    updateLiveDataRegistration(3, viewModelShowClearDeviceIdEditTextButton);


                    if (viewModelShowClearDeviceIdEditTextButton != null) {
                        // read viewModel.showClearDeviceIdEditTextButton.getValue()
                        viewModelShowClearDeviceIdEditTextButtonGetValue = viewModelShowClearDeviceIdEditTextButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showClearDeviceIdEditTextButton.getValue())
                    viewModelShowClearDeviceIdEditTextButtonGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearDeviceIdEditTextButtonGetValue);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelShowClearDeviceIdEditTextButtonGetValue1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showClearDeviceIdEditTextButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowClearDeviceIdEditTextButtonViewVISIBLEViewGONE = ((viewModelShowClearDeviceIdEditTextButtonGetValue1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceGroupDisplay
                        viewModelDeviceGroupDisplay = viewModel.getDeviceGroupDisplay();
                    }
                    updateLiveDataRegistration(4, viewModelDeviceGroupDisplay);


                    if (viewModelDeviceGroupDisplay != null) {
                        // read viewModel.deviceGroupDisplay.getValue()
                        viewModelDeviceGroupDisplayGetValue = viewModelDeviceGroupDisplay.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeZoneDisplay
                        viewModelTimeZoneDisplay = viewModel.getTimeZoneDisplay();
                    }
                    updateLiveDataRegistration(7, viewModelTimeZoneDisplay);


                    if (viewModelTimeZoneDisplay != null) {
                        // read viewModel.timeZoneDisplay.getValue()
                        viewModelTimeZoneDisplayGetValue = viewModelTimeZoneDisplay.getValue();
                    }
            }
            // The device name and time zone rows show only when retainDeviceOriginalSettings
            // unboxes to false: true gives GONE, while false or null gives VISIBLE.
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retainDeviceOriginalSettings
                        viewModelRetainDeviceOriginalSettings = viewModel.getRetainDeviceOriginalSettings();
                    }
                    updateLiveDataRegistration(8, viewModelRetainDeviceOriginalSettings);


                    if (viewModelRetainDeviceOriginalSettings != null) {
                        // read viewModel.retainDeviceOriginalSettings.getValue()
                        viewModelRetainDeviceOriginalSettingsGetValue = viewModelRetainDeviceOriginalSettings.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retainDeviceOriginalSettings.getValue())
                    viewModelRetainDeviceOriginalSettingsGetValueViewDataBindingSafeUnboxViewModelRetainDeviceOriginalSettingsGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRetainDeviceOriginalSettingsGetValue);
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelRetainDeviceOriginalSettingsGetValueViewDataBindingSafeUnboxViewModelRetainDeviceOriginalSettingsGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retainDeviceOriginalSettings.getValue())
                    viewModelRetainDeviceOriginalSettingsGetValueViewDataBindingSafeUnboxViewModelRetainDeviceOriginalSettingsGetValueJavaLangObjectNull = !viewModelRetainDeviceOriginalSettingsGetValueViewDataBindingSafeUnboxViewModelRetainDeviceOriginalSettingsGetValueJavaLangObjectNull;
                    // !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retainDeviceOriginalSettings.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRetainDeviceOriginalSettingsViewVISIBLEViewGONE = ((viewModelRetainDeviceOriginalSettingsGetValueViewDataBindingSafeUnboxViewModelRetainDeviceOriginalSettingsGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // One unboxed isProcessing value drives three outputs. True gives Loading status, a
            // disabled add button and text06 as the EditText colour; false or null gives Normal,
            // enabled and text02. The colour is resolved through deviceIdEditText's context.
            if ((dirtyFlags & 0x3800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProcessing
                        viewModelIsProcessing = viewModel.isProcessing();
                    }
                    updateLiveDataRegistration(11, viewModelIsProcessing);


                    if (viewModelIsProcessing != null) {
                        // read viewModel.isProcessing.getValue()
                        viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                    viewModelIsProcessingTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelIsProcessingTrue) {
                            dirtyFlags |= 0xa8000L;
                    }
                    else {
                            dirtyFlags |= 0x54000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Loading : com.telvelia.vortex.common.ButtonStatus.Normal
                    viewModelIsProcessingTrueButtonStatusLoadingButtonStatusNormal = ((viewModelIsProcessingTrue) ? (com.telvelia.vortex.common.ButtonStatus.Loading) : (com.telvelia.vortex.common.ButtonStatus.Normal));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue()) ? @color/text06 : @color/text02
                    colorStringViewModelIsProcessingTrueText06ElseText02 = ((viewModelIsProcessingTrue) ? (getColorFromResource(deviceIdEditText, R.color.text06)) : (getColorFromResource(deviceIdEditText, R.color.text02)));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3800L) != 0) {
            // api target 1

            this.addButton.setStatus(viewModelIsProcessingTrueButtonStatusLoadingButtonStatusNormal);
            // The add button stays disabled while the model reports processing and comes back as
            // soon as isProcessing is false or null.
            this.addButton.setEnabled(!viewModelIsProcessingTrue);
            this.deviceIdEditText.setTextColor(colorStringViewModelIsProcessingTrueText06ElseText02);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            this.clearDeviceIdButton.setVisibility(viewModelShowClearDeviceIdEditTextButtonViewVISIBLEViewGONE);
        }
        // Static setup runs only on a full refresh, from the constructor or invalidateAll: the
        // click callback, the text watcher that feeds the inverse listener, and fixed labels from
        // string resources. A model change alone does not repeat it.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            BindingAdaptersKt.setDebounceClick(this.clearDeviceIdButton, mCallback35);
            // Replaces any watcher this adapter set before with one that calls
            // deviceIdEditTextandroidTextAttrChanged on each text change; the three null callbacks
            // add no other hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceIdEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceIdEditTextandroidTextAttrChanged);
            this.deviceNameLayout.setText(getRoot().getResources().getString(R.string.device_name));
            this.groupNameLayout.setText(getRoot().getResources().getString(R.string.site_name));
            this.navBar.setArrowIcon(true);
            this.navBar.setTitle(getRoot().getResources().getString(R.string.device_id));
            // Turns this row's accessory into a switch, whose state setChecked then takes from
            // retainDeviceOriginalSettings.
            this.retainDeviceOriginalSettingsLayout.setDetailType(com.telvelia.vortex.widget.AccessoryType.Switch);
            this.retainDeviceOriginalSettingsLayout.setText(getRoot().getResources().getString(R.string.Retain_device_original_settings));
            this.timeZoneLayout.setText(getRoot().getResources().getString(R.string.time_zone));
        }
        // Pushes the model's text into the EditText. TextViewBindingAdapter.setText leaves the
        // view alone when the text is unchanged, so the value echoed back by the inverse listener
        // does not reset the cursor or loop.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdEditText, viewModelDeviceIdEditTextGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            this.deviceNameLayout.getRoot().setVisibility(viewModelRetainDeviceOriginalSettingsViewVISIBLEViewGONE);
            // Gets the boxed value as it is, so null reaches setChecked when the LiveData holds no
            // value.
            this.retainDeviceOriginalSettingsLayout.setChecked(viewModelRetainDeviceOriginalSettingsGetValue);
            this.timeZoneLayout.getRoot().setVisibility(viewModelRetainDeviceOriginalSettingsViewVISIBLEViewGONE);
        }
        // The setDesc calls receive null when the model or its LiveData is missing.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            this.deviceNameLayout.setDesc(viewModelDeviceNameDisplayGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            this.groupNameLayout.setDesc(viewModelDeviceGroupDisplayGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            this.timeZoneLayout.setDesc(viewModelTimeZoneDisplayGetValue);
        }
        // Included bindings run after this binding's own updates, so labels, descriptions and
        // checked state set on them above are applied in the same pass.
        executeBindingsOn(navBar);
        executeBindingsOn(retainDeviceOriginalSettingsLayout);
        executeBindingsOn(deviceNameLayout);
        executeBindingsOn(timeZoneLayout);
        executeBindingsOn(groupNameLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telvelia.vortex.adddevice.AddDeviceViewModel viewModel = mViewModel;



        // Reached through mCallback35, the single click callback here, so sourceId is not
        // examined; a click with no model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The binding does not touch the EditText itself; any change to its text has to come
            // back through deviceIdEditText and executeBindings.
            viewModel.clearDeviceIdEditText();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceNameDisplay
        flag 1 (0x2L): retainDeviceOriginalSettingsLayout
        flag 2 (0x4L): viewModel.deviceIdEditText
        flag 3 (0x8L): viewModel.showClearDeviceIdEditTextButton
        flag 4 (0x10L): viewModel.deviceGroupDisplay
        flag 5 (0x20L): navBar
        flag 6 (0x40L): groupNameLayout
        flag 7 (0x80L): viewModel.timeZoneDisplay
        flag 8 (0x100L): viewModel.retainDeviceOriginalSettings
        flag 9 (0x200L): deviceNameLayout
        flag 10 (0x400L): timeZoneLayout
        flag 11 (0x800L): viewModel.isProcessing
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flags 14, 16, 18 (0x54000L): viewModel.isProcessing.getValue() is false
        flags 15, 17, 19 (0xa8000L): viewModel.isProcessing.getValue() is true
        flag 20 (0x100000L): viewModel.showClearDeviceIdEditTextButton.getValue() is false
        flag 21 (0x200000L): viewModel.showClearDeviceIdEditTextButton.getValue() is true
        flag 22 (0x400000L): viewModel.retainDeviceOriginalSettings.getValue() is false
        flag 23 (0x800000L): viewModel.retainDeviceOriginalSettings.getValue() is true
    flag mapping end*/
}
