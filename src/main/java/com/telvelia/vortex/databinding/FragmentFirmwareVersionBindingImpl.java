/*
 * Binds the firmware-version screen to a camera-setting view model and a flavor config. Setters
 * and LiveData callbacks record what changed as bits in mDirtyFlags. executeBindings later takes
 * and clears those bits under the object's lock and pushes only the affected values into the
 * views. The view model's two LiveData fields are observed through local field slots 0 and 1, so a
 * change arriving through onFieldChange marks the matching bit and triggers a rebind. An included
 * upgrade-hint layout is kept as a child binding, and invalidation, pending checks, the lifecycle
 * owner, the view model and execution are each forwarded to it so both stay in step.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvelia.vortex.R;

public class FragmentFirmwareVersionBindingImpl extends FragmentFirmwareVersionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the one layout included under the root view in slot 0: its tag name, the slot
        // 8 where its child binding is stored, and its layout resource; the 18 matches the size of
        // the slot array built in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_firmware_version_upgrade_hint"},
            new int[] {8},
            new int[] { com.telvelia.vortex.R.layout.layout_firmware_version_upgrade_hint});
        // Views found by id rather than by binding tag, each mapped to a slot, so slots 9 to 17
        // hold views that no expression in this class writes to, while slots 1 to 7 hold the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.firmwareVersionTitleLayout, 9);
        sViewsWithIds.put(com.telvelia.vortex.R.id.back, 10);
        sViewsWithIds.put(com.telvelia.vortex.R.id.firmwareVersionDivider, 11);
        sViewsWithIds.put(com.telvelia.vortex.R.id.firmwareText, 12);
        sViewsWithIds.put(com.telvelia.vortex.R.id.versionLayout, 13);
        sViewsWithIds.put(com.telvelia.vortex.R.id.versionTitle, 14);
        sViewsWithIds.put(com.telvelia.vortex.R.id.versionText, 15);
        sViewsWithIds.put(com.telvelia.vortex.R.id.availableVersionTitle, 16);
        sViewsWithIds.put(com.telvelia.vortex.R.id.moreInfoText, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;
    @Nullable
    private final com.telvelia.vortex.databinding.LayoutFirmwareVersionUpgradeHintBinding mboundView01;

    /**
     * Builds the 18-slot array by walking the view tree from root, using sIncludes and
     * sViewsWithIds to place each view or child binding, then hands the array to the private
     * constructor.
     */
    public FragmentFirmwareVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwareVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two LiveData slots later
        // used with updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags drops the markers used while the slot array was built; setRootTag then
        // stores this binding on the root view so it can be found from there.
        this.availableUpgradeText.setTag(null);
        this.availableVersionLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.telvelia.vortex.databinding.LayoutFirmwareVersionUpgradeHintBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.updateInfoText.setTag(null);
        this.upgradeFirmwareButton.setTag(null);
        this.telveliaUrlText.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit: it is part of every mask tested in executeBindings
                // (0x14, 0x18, 0x19, 0x1a, 0x1b), so every view is refreshed; assigning rather
                // than OR-ing also replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        } 
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since it is executed as part of this
        // binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 1 is the flavor config and 84 the view model; any other id
     * returns false to tell the caller the variable does not belong to this layout, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setFlavorConfig((com.telvelia.vortex.FlavorConfig.Companion) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.camerasetting.CameraSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included layout follows the same lifecycle owner
        // as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for
        // targetFirmwareVersion, 1 for targetFirmwareInfo. Returning true marks the change as
        // relevant and asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetFirmwareVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTargetFirmwareInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetFirmwareVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetFirmwareVersion, int fieldId) {
        // Only field id 0, a change of the whole value, sets bit 0x1; that bit is in masks 0x19
        // and 0x1b, so only the version-driven views are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetFirmwareInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetFirmwareInfo, int fieldId) {
        // Bit 0x2 feeds only masks 0x1a and 0x1b, so only the update-info text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFlavorConfig(@Nullable com.telvelia.vortex.FlavorConfig.Companion FlavorConfig) {
        // Bit 0x4 falls only in mask 0x14, so only the URL text is recomputed;
        // notifyPropertyChanged(1) uses the same id that setVariable accepts for this config.
        this.mFlavorConfig = FlavorConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.camerasetting.CameraSettingViewModel ViewModel) {
        // Bit 0x8 belongs to every view-model mask (0x18, 0x19, 0x1a), so replacing the view model
        // re-reads both LiveData fields, re-registers their observers and re-evaluates
        // supportUpgradeFirmware.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being written set fresh bits and are handled in a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetFirmwareVersion = null;
        java.lang.String viewModelTargetFirmwareVersionGetValue = null;
        int viewModelTargetFirmwareVersionAvailableUpgr = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetFirmwareInfo = null;
        java.lang.String stringBuilderUpdateInfo = null;
        boolean viewModelSupportUpgradeFirmware = false;
        int viewModelSupportUpgradeFirmwareUpgradeFirm = 0;
        boolean viewModelTargetFirmwareVersionEqualsViewModelTargetFirmwareVersionGetValueNone = false;
        java.lang.String upgradeFirmwareButtonAndroidStringUpdate = null;
        // Both fields are read once into locals so the whole pass works from one view model and
        // one config.
        com.telvelia.vortex.FlavorConfig.Companion flavorConfig = mFlavorConfig;
        com.telvelia.vortex.camerasetting.CameraSettingViewModel viewModel = mViewModel;
        java.lang.String telveliaUrlTextAndroidStringTelveliaUrlTextFlavorConfigUSGetSEARCHLIGHTURL = null;

        // Runs for a new flavor config or a full invalidation; with a null config the URL text is
        // set to null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (flavorConfig != null) {
                    // read flavorConfig.getSEARCHLIGHT_URL()
                    telveliaUrlTextAndroidStringTelveliaUrlTextFlavorConfigUSGetSEARCHLIGHTURL = flavorConfig.getSEARCHLIGHT_URL();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetFirmwareVersion
                        viewModelTargetFirmwareVersion = viewModel.getTargetFirmwareVersion();
                    }
                    // Pointing slot 0 at the current LiveData, or at null, moves the observer
                    // whenever the view model or its LiveData object changes, so onFieldChange
                    // keeps reporting the right source.
                    updateLiveDataRegistration(0, viewModelTargetFirmwareVersion);


                    if (viewModelTargetFirmwareVersion != null) {
                        // read viewModel.targetFirmwareVersion.getValue()
                        viewModelTargetFirmwareVersionGetValue = viewModelTargetFirmwareVersion.getValue();
                    }


                    // read viewModel.targetFirmwareVersion.getValue().equals("none")
                    viewModelTargetFirmwareVersionEqualsViewModelTargetFirmwareVersionGetValueNone = false;
                    // A null value counts as not "none". Example: value "none" gives GONE for the
                    // version rows and the check_for_updates label; any other value, such as null
                    // or a version string, gives VISIBLE and the update label.
                    if (viewModelTargetFirmwareVersionGetValue != null) {
                        viewModelTargetFirmwareVersionEqualsViewModelTargetFirmwareVersionGetValueNone = viewModelTargetFirmwareVersionGetValue.equals("none");
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTargetFirmwareVersionEqualsViewModelTargetFirmwareVersionGetValueNone) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read viewModel.targetFirmwareVersion.getValue().equals("none") ? View.GONE : View.VISIBLE
                    viewModelTargetFirmwareVersionAvailableUpgr = ((viewModelTargetFirmwareVersionEqualsViewModelTargetFirmwareVersionGetValueNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.targetFirmwareVersion.getValue().equals("none") ? @string/check_for_updates : @string/update
                    upgradeFirmwareButtonAndroidStringUpdate = ((viewModelTargetFirmwareVersionEqualsViewModelTargetFirmwareVersionGetValueNone) ? (this.upgradeFirmwareButton.getResources().getString(R.string.check_for_updates)) : (this.upgradeFirmwareButton.getResources().getString(R.string.update)));
            }
            // Runs for bit 0x2, 0x8 or 0x10; the info text is passed through as is, and is null
            // when there is no view model or no value.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetFirmwareInfo
                        viewModelTargetFirmwareInfo = viewModel.getTargetFirmwareInfo();
                    }
                    updateLiveDataRegistration(1, viewModelTargetFirmwareInfo);


                    if (viewModelTargetFirmwareInfo != null) {
                        // read viewModel.targetFirmwareInfo.getValue()
                        stringBuilderUpdateInfo = viewModelTargetFirmwareInfo.getValue();
                    }
            }
            // supportUpgradeFirmware() is re-read only when the view model is replaced or
            // everything is invalidated, not when either LiveData changes; without a view model it
            // stays false and the button is hidden.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.supportUpgradeFirmware()
                        viewModelSupportUpgradeFirmware = viewModel.supportUpgradeFirmware();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelSupportUpgradeFirmware) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.supportUpgradeFirmware() ? View.VISIBLE : View.GONE
                    viewModelSupportUpgradeFirmwareUpgradeFirm = ((viewModelSupportUpgradeFirmware) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all values are computed; one visibility value drives all
        // three version-related containers, and mboundView3 shows the raw target version string.
        if ((dirtyFlags & 0x19L) != 0) {

            this.availableUpgradeText.setVisibility(viewModelTargetFirmwareVersionAvailableUpgr);
            this.availableVersionLayout.setVisibility(viewModelTargetFirmwareVersionAvailableUpgr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTargetFirmwareVersionGetValue);
            this.mboundView4.setVisibility(viewModelTargetFirmwareVersionAvailableUpgr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeFirmwareButton, upgradeFirmwareButtonAndroidStringUpdate);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the view model to the hint binding before that binding's own bindings run at
            // the end of this method.
            this.mboundView01.setViewModel(viewModel);
            this.upgradeFirmwareButton.setVisibility(viewModelSupportUpgradeFirmwareUpgradeFirm);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateInfoText, stringBuilderUpdateInfo);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telveliaUrlText, telveliaUrlTextAndroidStringTelveliaUrlTextFlavorConfigUSGetSEARCHLIGHTURL);
        }
        // Runs the child binding's pending work in the same pass, after it has received the
        // current view model.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.targetFirmwareVersion
        flag 1 (0x2L): viewModel.targetFirmwareInfo
        flag 2 (0x4L): flavorConfig
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.supportUpgradeFirmware() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.supportUpgradeFirmware() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.targetFirmwareVersion.getValue().equals("none") ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.targetFirmwareVersion.getValue().equals("none") ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.targetFirmwareVersion.getValue().equals("none") ? @string/check_for_updates : @string/update
        flag 10 (0x400L): viewModel.targetFirmwareVersion.getValue().equals("none") ? @string/check_for_updates : @string/update
    flag mapping end*/
}
