/*
 * Binds the camera settings screen to its data. It maps 27 view slots from the inflated layout,
 * seven of them nested bindings of one shared row layout, and holds three variables: a feature
 * toggle, a focus adjustment view model and a camera setting view model. Setters and LiveData
 * observers set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears
 * those bits, recomputes only the values whose inputs are marked, writes visibilities and texts
 * into the views, and finally runs the nested bindings. Device type, feature toggle answers and
 * LiveData values decide which rows, titles and the progress overlay are shown.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

/**
 * Each bit of mDirtyFlags stands for one input. 0x1 is target firmware, 0x2 device name text, 0x20
 * time zone text, 0x200 the processing flag and 0x400 focus support, all observed LiveData. 0x4,
 * 0x8, 0x10, 0x40, 0x80, 0x100 and 0x800 are the seven nested rows, 0x1000, 0x2000 and 0x4000 the
 * three variables, and 0x8000 a full invalidation. executeBindings tests unions of these bits: for
 * example, 0xc000 means "view model replaced or everything invalidated".
 */
public class FragmentCameraSettingBindingImpl extends FragmentCameraSettingBinding {

    /**
     * Tells mapBindings which nested layouts sit inside which parent slot, so their bindings are
     * created in place instead of being stored as plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 equals the slot count passed to mapBindings, so every slot index used in the
        // include and id tables must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The view in slot 2 contains two copies of the same row layout, whose bindings go into
        // slots 14 and 15. The three arrays are parallel, with one entry per included layout.
        sIncludes.setIncludes(2, 
            new String[] {"surface_list_settings_text2_icon", "surface_list_settings_text2_icon"},
            new int[] {14, 15},
            new int[] {R.layout.surface_list_settings_text2_icon,
                R.layout.surface_list_settings_text2_icon});
        // Slot 6 contains two more rows, bound into slots 16 and 17.
        sIncludes.setIncludes(6, 
            new String[] {"surface_list_settings_text2_icon", "surface_list_settings_text2_icon"},
            new int[] {16, 17},
            new int[] {R.layout.surface_list_settings_text2_icon,
                R.layout.surface_list_settings_text2_icon});
        // Slot 8 contains a single row, bound into slot 18.
        sIncludes.setIncludes(8, 
            new String[] {"surface_list_settings_text2_icon"},
            new int[] {18},
            new int[] {R.layout.surface_list_settings_text2_icon});
        // Slot 10 contains two rows, bound into slots 19 and 20.
        sIncludes.setIncludes(10, 
            new String[] {"surface_list_settings_text2_icon", "surface_list_settings_text2_icon"},
            new int[] {19, 20},
            new int[] {R.layout.surface_list_settings_text2_icon,
                R.layout.surface_list_settings_text2_icon});
        // Views that carry an id but no binding expression are found by id and placed in slots 21
        // to 26. The constructor never clears their tags, because they were not marked for
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraSettingsTitleLayout, 21);
        sViewsWithIds.put(R.id.close, 22);
        sViewsWithIds.put(R.id.cameraSettingsDivider, 23);
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.firmwareVersionTitle, 25);
        sViewsWithIds.put(R.id.firmwareVersionNext, 26);
    }
    /**
     * Slots 1, 10 and 12 are held as private fields of this class. executeBindings writes the
     * title text and two visibilities into them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.view.View mboundView12;

    /**
     * mapBindings walks the root view tree once and returns an array of 27 slots, filled according
     * to sIncludes and sViewsWithIds. The private constructor then hands those slots out.
     */
    public FragmentCameraSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of local field ids this binding tracks. It matches the
     * cases 0 to 11 handled in onFieldChange.
     */
    private FragmentCameraSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[16]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[17]
            , (android.widget.ProgressBar) bindings[13]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[19]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clearing each tag after mapping removes the marker that mapBindings used to locate the
        // view.
        this.cameraSettingsView.setTag(null);
        this.deleteDeviceButton.setTag(null);
        this.deviceItemLayout.setTag(null);
        // setContainedBinding links a nested row binding to this one, so a rebind requested by the
        // row is routed through this binding.
        setContainedBinding(this.deviceNameLayout);
        this.firmwareVersionHint.setTag(null);
        this.firmwareVersionLayout.setTag(null);
        setContainedBinding(this.focusAdjustment);
        this.imageItemLayout.setTag(null);
        this.installationTitle.setTag(null);
        // These final fields are assigned after super returns, from the same slot array. They must
        // be set before invalidateAll, whose bind pass writes to them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mediaTitle.setTag(null);
        setContainedBinding(this.orientationLayout);
        setContainedBinding(this.powerLineLayout);
        this.progressBar.setTag(null);
        setContainedBinding(this.rebootThisDeviceLayout);
        setContainedBinding(this.restoreSettingsLayout);
        this.systemSettingsTitle.setTag(null);
        setContainedBinding(this.timeZoneLayout);
        this.videoListLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until that pass runs, the views
        // show only their layout defaults.
        invalidateAll();
    }

    /**
     * Setting only the 0x8000 bit is enough. Every mask tested in executeBindings includes that
     * bit, so all values are recomputed, and the constant row texts are applied only when it is
     * set.
     */
    @Override
    public void invalidateAll() {
        // Plain assignment replaces any earlier bits, which loses nothing because 0x8000 already
        // implies all of them.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Each nested row is invalidated as well, then one rebind is requested for the whole tree.
        deviceNameLayout.invalidateAll();
        timeZoneLayout.invalidateAll();
        orientationLayout.invalidateAll();
        powerLineLayout.invalidateAll();
        focusAdjustment.invalidateAll();
        rebootThisDeviceLayout.invalidateAll();
        restoreSettingsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the seven nested rows has unapplied changes.
     * Its own flags are checked first, under the lock, so the rows are not queried when this
     * binding is already dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceNameLayout.hasPendingBindings()) {
            return true;
        }
        if (timeZoneLayout.hasPendingBindings()) {
            return true;
        }
        if (orientationLayout.hasPendingBindings()) {
            return true;
        }
        if (powerLineLayout.hasPendingBindings()) {
            return true;
        }
        if (focusAdjustment.hasPendingBindings()) {
            return true;
        }
        if (rebootThisDeviceLayout.hasPendingBindings()) {
            return true;
        }
        if (restoreSettingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the id each setter passes to notifyPropertyChanged. It returns false for any
     * other id, so the caller can tell that the variable does not belong to this layout. A value
     * of the wrong type raises ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setFeatureToggle((com.telvelia.vortex.common.FeatureToggle) variable);
        }
        else if (2 == variableId) {
            setFocusAdjustmentViewModel((com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.camerasetting.CameraSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the reference, sets its own bit under the lock, notifies listeners with
     * its id and schedules a rebind. Null is accepted: a null toggle, for example, leaves the
     * system settings, restore and reboot rows hidden.
     */
    public void setFeatureToggle(@Nullable com.telvelia.vortex.common.FeatureToggle FeatureToggle) {
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Replacing this view model sets 0x2000, which is part of the 0xa400 mask, so on the next pass
     * the support observer moves to the new model's getSupport().
     */
    public void setFocusAdjustmentViewModel(@Nullable com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel FocusAdjustmentViewModel) {
        this.mFocusAdjustmentViewModel = FocusAdjustmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * 0x4000 is part of every view-model mask (0xc001, 0xc002, 0xc020, 0xc200, 0xd000 and 0xc000).
     * Each LiveData observer on this model is therefore re-registered against the new one.
     */
    public void setViewModel(@Nullable com.telvelia.vortex.camerasetting.CameraSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * The owner is passed on to each of the seven nested rows, so they observe with the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceNameLayout.setLifecycleOwner(lifecycleOwner);
        timeZoneLayout.setLifecycleOwner(lifecycleOwner);
        orientationLayout.setLifecycleOwner(lifecycleOwner);
        powerLineLayout.setLifecycleOwner(lifecycleOwner);
        focusAdjustment.setLifecycleOwner(lifecycleOwner);
        rebootThisDeviceLayout.setLifecycleOwner(lifecycleOwner);
        restoreSettingsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under localFieldId changes. The dirty bit set is always 1
     * << localFieldId: for example, isProcessing is registered as id 9, so its change sets 0x200.
     * Returning true asks for a rebind, and ids outside 0 to 11 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetFirmwareVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceNameDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRestoreSettingsLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 3 :
                return onChangeFocusAdjustment((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 4 :
                return onChangeRebootThisDeviceLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 5 :
                return onChangeViewModelTimeZoneDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeOrientationLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 7 :
                return onChangeDeviceNameLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 8 :
                return onChangeTimeZoneLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 9 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeFocusAdjustmentViewModelSupport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangePowerLineLayout((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the bit. Any other field id returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelTargetFirmwareVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNameDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceNameDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The row handlers only mark their bit. None of those bits appear in the masks executeBindings
     * tests, so a row change recomputes nothing at this level and is left to the row's own pass at
     * the end.
     */
    private boolean onChangeFocusAdjustment(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding FocusAdjustment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRebootThisDeviceLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding RebootThisDeviceLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeZoneDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeZoneDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding OrientationLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceNameLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding DeviceNameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeZoneLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding TimeZoneLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusAdjustmentViewModelSupport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FocusAdjustmentViewModelSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePowerLineLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding PowerLineLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestoreSettingsLayout(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding RestoreSettingsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first computes values into locals, then writes them to views, and
     * each write is guarded by the same mask under which its value was computed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent set even
        // if a setter runs meanwhile.
        com.telvelia.vortex.common.FeatureToggle featureToggle = mFeatureToggle;
        com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel focusAdjustmentViewModel = mFocusAdjustmentViewModel;
        com.telvelia.vortex.camerasetting.CameraSettingViewModel viewModel = mViewModel;
        // These defaults reach a view only if their block ran, because each write uses the mask of
        // the block that computes the value.
        int focusSupportVisibility = 0;
        int firmwareVersionHintVisibility = 0;
        java.lang.String viewModelDeviceNameDisplayValue = null;
        boolean deviceSystemSettings = false;
        boolean featureToggleRestore = false;
        boolean featureToggleReboot = false;
        int systemSettingsVisibility = 0;
        int restoreSettingsVisibility = 0;
        int rebootThisDeviceVisibility = 0;
        java.lang.String deviceGroupId = null;
        boolean deviceIsNvr = false;
        boolean deviceIsNvrChannel = false;
        boolean deviceIsCamera = false;
        java.lang.String settingsTitleText = null;
        int deleteDeviceVisibility = 0;
        int cameraOnlyVisibility = 0;
        int timeZoneVisibility = 0;
        java.lang.String viewModelTimeZoneDisplayValue = null;
        int processingVisibility = 0;
        int firmwareVersionLayoutVisibility = 0;

        // Runs on full invalidation, when the focus view model is replaced, or when its support
        // LiveData changes.
        if ((dirtyFlags & 0xa400L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> focusAdjustmentViewModelSupport = null;

                if (focusAdjustmentViewModel != null) {
                    // read focusAdjustmentViewModel.getSupport()
                    focusAdjustmentViewModelSupport = focusAdjustmentViewModel.getSupport();
                }
                // Registers an observer on the current support LiveData under id 10 (bit 0x400)
                // and drops any earlier one. A null argument only removes the old observer.
                updateLiveDataRegistration(10, focusAdjustmentViewModelSupport);

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusAdjustmentViewModel.getSupport().getValue())
                boolean focusSupported = androidx.databinding.ViewDataBinding.safeUnbox(focusAdjustmentViewModelSupport != null ? focusAdjustmentViewModelSupport.getValue() : null);
            // The high bits set in cases like this record the branch taken in the local copy only;
            // they are never stored back into mDirtyFlags.
            if((dirtyFlags & 0xa400L) != 0) {
                    dirtyFlags |= focusSupported ? 0x8000000L : 0x4000000L;
            }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides both focus-driven views.
                focusSupportVisibility = focusSupported ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Outer gate for everything driven by the camera setting view model or the feature toggle:
        // bits 0x1, 0x2, 0x20, 0x200, 0x1000, 0x4000 and 0x8000.
        if ((dirtyFlags & 0xd223L) != 0) {


            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTargetFirmwareVersion = null;
                java.lang.String viewModelTargetFirmwareVersionValue = null;
                    if (viewModel != null) {
                        // read viewModel.getTargetFirmwareVersion()
                        viewModelTargetFirmwareVersion = viewModel.getTargetFirmwareVersion();
                    }
                    // Registered under id 0, so a new firmware value comes back as bit 0x1 and
                    // recomputes only this block and the hint.
                    updateLiveDataRegistration(0, viewModelTargetFirmwareVersion);


                    // For example, the value "none" sets noTargetFirmware and hides the hint. A
                    // null value or any other string keeps the hint visible.
                    if (viewModelTargetFirmwareVersion != null) {
                        // read viewModel.getTargetFirmwareVersion().getValue()
                        viewModelTargetFirmwareVersionValue = viewModelTargetFirmwareVersion.getValue();
                    }


                    // read viewModel.getTargetFirmwareVersion().getValue().equals("none")
                    boolean noTargetFirmware = (viewModelTargetFirmwareVersionValue != null) ? viewModelTargetFirmwareVersionValue.equals("none") : false;
                if((dirtyFlags & 0xc001L) != 0) {
                        dirtyFlags |= noTargetFirmware ? 0x20000000000L : 0x10000000000L;
                }

                    // the update hint is hidden when there is no target firmware
                    firmwareVersionHintVisibility = noTargetFirmware ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Only reads the display string. It is written to the device name row's description
            // when 0xc002 matches.
            if ((dirtyFlags & 0xc002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceNameDisplay = null;

                    if (viewModel != null) {
                        // read viewModel.getDeviceNameDisplay()
                        viewModelDeviceNameDisplay = viewModel.getDeviceNameDisplay();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceNameDisplay);


                    if (viewModelDeviceNameDisplay != null) {
                        // read viewModel.getDeviceNameDisplay().getValue()
                        viewModelDeviceNameDisplayValue = viewModelDeviceNameDisplay.getValue();
                    }
            }
            // Runs when the view model, the feature toggle or everything changes, because the
            // three row visibilities depend on both the device and the toggle.
            if ((dirtyFlags & 0xd000L) != 0) {
                com.telvelia.vortex.common.DeviceItem viewModelDevice = null;

                    if (viewModel != null) {
                        // read viewModel.getDevice()
                        viewModelDevice = viewModel.getDevice();
                    }
                // A null toggle leaves all three answers false. A null view model still leads to
                // the toggle being called, with a null device.
                if (featureToggle != null) {
                    // read featureToggle.deviceSettingSystemSettings(viewModel.getDevice())
                    deviceSystemSettings = featureToggle.deviceSettingSystemSettings(viewModelDevice);
                    // read featureToggle.restore(viewModel.getDevice())
                    featureToggleRestore = featureToggle.restore(viewModelDevice);
                    // read featureToggle.reboot(viewModel.getDevice())
                    featureToggleReboot = featureToggle.reboot(viewModelDevice);
                }
                if((dirtyFlags & 0xd000L) != 0) {
                        dirtyFlags |= deviceSystemSettings ? 0x8000000000L : 0x4000000000L;
                }
                if((dirtyFlags & 0xd000L) != 0) {
                        dirtyFlags |= featureToggleRestore ? 0x800000L : 0x400000L;
                }
                if((dirtyFlags & 0xd000L) != 0) {
                        dirtyFlags |= featureToggleReboot ? 0x2000000L : 0x1000000L;
                }


                    // read deviceSystemSettings ? View.VISIBLE : View.GONE
                    systemSettingsVisibility = ((deviceSystemSettings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read featureToggleRestore ? View.VISIBLE : View.GONE
                    restoreSettingsVisibility = ((featureToggleRestore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read featureToggleReboot ? View.VISIBLE : View.GONE
                    rebootThisDeviceVisibility = ((featureToggleReboot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The device-type values depend only on the view model, so they use the narrower
                // 0xc000 mask. That mask lies inside 0xd000 and 0xd223, so this block runs only
                // when its enclosing blocks have run.
                if ((dirtyFlags & 0xc000L) != 0) {
                    com.amplifyframework.datastore.generated.model.DeviceType viewModelDeviceThingType = null;

                        // A null device leaves the type null, so all three comparisons are false.
                        // The title then uses the camera_settings string, the delete button and
                        // camera-only sections are hidden, the time zone row is shown and the
                        // group id is null.
                        if (viewModelDevice != null) {
                            // read viewModel.getDevice().getThingType()
                            viewModelDeviceThingType = viewModelDevice.getThingType();
                            // read viewModel.getDevice().getGroupId()
                            deviceGroupId = viewModelDevice.getGroupId();
                        }


                        // read viewModel.getDevice().getThingType() == DeviceType.nvr
                        deviceIsNvr = viewModelDeviceThingType == com.amplifyframework.datastore.generated.model.DeviceType.nvr;
                        // read viewModel.getDevice().getThingType() == DeviceType.nvrchannel
                        deviceIsNvrChannel = viewModelDeviceThingType == com.amplifyframework.datastore.generated.model.DeviceType.nvrchannel;
                        // read viewModel.getDevice().getThingType() == DeviceType.camera
                        deviceIsCamera = viewModelDeviceThingType == com.amplifyframework.datastore.generated.model.DeviceType.camera;
                    // For example, type nvr gives the NVR_settings title, a visible delete button
                    // and a visible firmware layout. Type camera shows the installation and video
                    // list sections. Type nvrchannel hides the time zone row and the firmware
                    // layout.
                    if((dirtyFlags & 0xc000L) != 0) {
                            dirtyFlags |= deviceIsNvr ? 0x2800000000L : 0x1400000000L;
                    }
                    if((dirtyFlags & 0xc000L) != 0) {
                            dirtyFlags |= deviceIsNvrChannel ? 0x80000L : 0x40000L;
                    }
                    if((dirtyFlags & 0xc000L) != 0) {
                            dirtyFlags |= deviceIsCamera ? 0x200220000L : 0x100110000L;
                    }


                        // read viewModel.getDevice().getThingType() == DeviceType.nvr ? @string/NVR_settings : @string/camera_settings
                        settingsTitleText = ((deviceIsNvr) ? (mboundView1.getResources().getString(R.string.NVR_settings)) : (mboundView1.getResources().getString(R.string.camera_settings)));
                        // read viewModel.getDevice().getThingType() == DeviceType.nvr ? View.VISIBLE : View.GONE
                        deleteDeviceVisibility = ((deviceIsNvr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.getDevice().getThingType() == DeviceType.camera ? View.VISIBLE : View.GONE
                        cameraOnlyVisibility = ((deviceIsCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.getDevice().getThingType() == DeviceType.nvrchannel ? View.GONE : View.VISIBLE
                        timeZoneVisibility = ((deviceIsNvrChannel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The time zone text is observed under id 5 (bit 0x20) and written to the time zone
            // row's description.
            if ((dirtyFlags & 0xc020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTimeZoneDisplay = null;

                    if (viewModel != null) {
                        // read viewModel.getTimeZoneDisplay()
                        viewModelTimeZoneDisplay = viewModel.getTimeZoneDisplay();
                    }
                    updateLiveDataRegistration(5, viewModelTimeZoneDisplay);


                    if (viewModelTimeZoneDisplay != null) {
                        // read viewModel.getTimeZoneDisplay().getValue()
                        viewModelTimeZoneDisplayValue = viewModelTimeZoneDisplay.getValue();
                    }
            }
            // The processing flag is observed under id 9 (bit 0x200). A null LiveData or null
            // value unboxes to false and hides the overlay.
            if ((dirtyFlags & 0xc200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessing = null;

                    if (viewModel != null) {
                        // read viewModel.isProcessing()
                        viewModelIsProcessing = viewModel.isProcessing();
                    }
                    updateLiveDataRegistration(9, viewModelIsProcessing);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing().getValue())
                    boolean processing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessing != null ? viewModelIsProcessing.getValue() : null);
                if((dirtyFlags & 0xc200L) != 0) {
                        dirtyFlags |= processing ? 0x20000000L : 0x10000000L;
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing().getValue()) ? View.VISIBLE : View.GONE
                    processingVisibility = ((processing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same 0xc000 mask as the device-type block, and 0xc000 always satisfies the
        // enclosing 0xd223 and 0xd000 gates. deviceIsNvr and deviceIsCamera are therefore already
        // computed whenever this runs.
        if ((dirtyFlags & 0xc000L) != 0) {
                // firmware version is shown for NVRs and cameras
                boolean showFirmwareVersion = deviceIsNvr || deviceIsCamera;
            if((dirtyFlags & 0xc000L) != 0) {
                    dirtyFlags |= showFirmwareVersion ? 0x80000000L : 0x40000000L;
            }
                firmwareVersionLayoutVisibility = showFirmwareVersion ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Start of the write phase. Each group below touches its views only when an input it
        // depends on has changed.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.deleteDeviceButton.setVisibility(deleteDeviceVisibility);
            // The group id, which may be null, goes to the device name row's policy arguments and,
            // together with the camera flag, to applyPolicy for the system settings title.
            this.deviceNameLayout.setUserPolicyArgs(deviceGroupId);
            this.firmwareVersionLayout.setVisibility(firmwareVersionLayoutVisibility);
            this.installationTitle.setVisibility(cameraOnlyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, settingsTitleText);
            com.telvelia.vortex.common.BindingAdaptersKt.applyPolicy(this.systemSettingsTitle, com.telvelia.vortex.common.PrivilegeObject.GroupDeviceSystem, com.telvelia.vortex.common.PrivilegeAction.Update, deviceGroupId, deviceIsCamera);
            // Nested rows are shown or hidden through their root view, not through the binding
            // itself.
            this.timeZoneLayout.getRoot().setVisibility(timeZoneVisibility);
            this.videoListLayout.setVisibility(cameraOnlyVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.deviceNameLayout.setDesc(viewModelDeviceNameDisplayValue);
        }
        // The constant row texts and the device name row's policy action and object depend on no
        // variable, so they are set only on full invalidation.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.deviceNameLayout.setText(getRoot().getResources().getString(R.string.device_name));
            this.deviceNameLayout.setUserPolicyAction(com.telvelia.vortex.common.PrivilegeAction.Update);
            this.deviceNameLayout.setUserPolicyObject(com.telvelia.vortex.common.PrivilegeObject.GroupDevice);
            this.focusAdjustment.setText(getRoot().getResources().getString(R.string.Image_focus_adjustment));
            this.orientationLayout.setText(getRoot().getResources().getString(R.string.Video_orientation));
            this.powerLineLayout.setText(getRoot().getResources().getString(R.string.PowerLineFrequency));
            this.rebootThisDeviceLayout.setText(getRoot().getResources().getString(R.string.reboot_this_device));
            this.restoreSettingsLayout.setText(getRoot().getResources().getString(R.string.restore_settings));
            this.timeZoneLayout.setText(getRoot().getResources().getString(R.string.time_zone));
        }
        // The hint visibility is written whenever target firmware, the view model or everything
        // changed.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.firmwareVersionHint.setVisibility(firmwareVersionHintVisibility);
        }
        // The image item layout and the media title share one visibility, taken from the focus
        // support value.
        if ((dirtyFlags & 0xa400L) != 0) {
            this.imageItemLayout.setVisibility(focusSupportVisibility);
            this.mediaTitle.setVisibility(focusSupportVisibility);
        }
        // The slot 10 layout and the system settings title share one visibility. The reboot and
        // restore rows each follow their own toggle answer.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.mboundView10.setVisibility(systemSettingsVisibility);
            this.rebootThisDeviceLayout.getRoot().setVisibility(rebootThisDeviceVisibility);
            this.restoreSettingsLayout.getRoot().setVisibility(restoreSettingsVisibility);
            this.systemSettingsTitle.setVisibility(systemSettingsVisibility);
        }
        // The slot 12 view and the progress bar appear together while processing is true.
        if ((dirtyFlags & 0xc200L) != 0) {
            this.mboundView12.setVisibility(processingVisibility);
            this.progressBar.setVisibility(processingVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.timeZoneLayout.setDesc(viewModelTimeZoneDisplayValue);
        }

        // The nested rows run their own pending bindings last, after this pass has written texts,
        // descriptions and policy values into them, so they apply those values in the same pass.
        executeBindingsOn(deviceNameLayout);
        executeBindingsOn(timeZoneLayout);
        executeBindingsOn(orientationLayout);
        executeBindingsOn(powerLineLayout);
        executeBindingsOn(focusAdjustment);
        executeBindingsOn(rebootThisDeviceLayout);
        executeBindingsOn(restoreSettingsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
