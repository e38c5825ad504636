/*
 * Binds the create-organization screen to a LoginViewModel and a RemoteConfig.Companion.
 * Remote-config flags show or hide the plan choice and the region picker. The view model's
 * LiveData drives the plan checkboxes, the region text and the create button status, and the free
 * and paid rows send their clicks back to the view model. Setters and LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The three included layouts
 * hold their own bindings, which are invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

/**
 * Also serves as the target of the two OnClickListener callbacks, which call back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentCreateOrganizationBindingImpl extends FragmentCreateOrganizationBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the slot array. Each setIncludes call names a parent slot and the
        // included layout placed inside it: slot 0 holds the nav bar at slot 9, slot 1 the name
        // input at slot 10, and slot 6 the region row at slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05"},
            new int[] {9},
            new int[] {R.layout.nav_bar_05});
        sIncludes.setIncludes(1, 
            new String[] {"inputbox_outline_text_focus_clear_create_organization"},
            new int[] {10},
            new int[] {R.layout.inputbox_outline_text_focus_clear_create_organization});
        sIncludes.setIncludes(6, 
            new String[] {"surface_list_settings_text2_icon"},
            new int[] {11},
            new int[] {R.layout.surface_list_settings_text2_icon});
        // Views found by id instead of by tag: the image goes to slot 12 and the learn-more button
        // to slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.createOrganizationImage, 12);
        sViewsWithIds.put(R.id.learnMore, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContentLayout;
    /**
     * Container of the plan choice; its visibility follows the organization-plan feature flag,
     * like the free and paid rows.
     */
    @NonNull
    private final android.widget.LinearLayout mPlanLayout;
    @NonNull
    private final android.widget.TextView mRegionTitle;
    /**
     * Binding of the included region row; it receives the hint once, the region text on region
     * changes, and its own invalidation, lifecycle owner and execution alongside this binding.
     */
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding mRegionField;
    @NonNull
    private final android.widget.TextView mRegionHint;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPaidCallback;
    @Nullable
    private final android.view.View.OnClickListener mFreeCallback;

    /**
     * mapBindings walks the root into a 14-slot array using the include and id tables; the private
     * constructor then casts each slot to its view or binding type.
     */
    public FragmentCreateOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5 as dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[9]
            , (com.telvelia.vortex.widget.CheckableLinearLayout) bindings[4]
            , (android.widget.Button) bindings[13]
            , (com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearCreateOrganizationBinding) bindings[10]
            , (com.telvelia.vortex.widget.CheckableLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags are cleared on views found by tag, and the included bindings are registered as
        // contained so that their changes reach onFieldChange with slots 1 and 3.
        this.createOrganizationButton.setTag(null);
        this.createOrganizationLayout.setTag(null);
        setContainedBinding(this.createOrganizationNavBar);
        this.free.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mPlanLayout = (android.widget.LinearLayout) bindings[2];
        this.mPlanLayout.setTag(null);
        this.mRegionTitle = (android.widget.TextView) bindings[5];
        this.mRegionTitle.setTag(null);
        this.mRegionField = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[11];
        setContainedBinding(this.mRegionField);
        this.mRegionHint = (android.widget.TextView) bindings[7];
        this.mRegionHint.setTag(null);
        setContainedBinding(this.organizationNameEditText);
        this.paid.setTag(null);
        this.selectRegionView.setTag(null);
        setRootTag(root);
        // listeners
        mPaidCallback = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        mFreeCallback = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x100 is part of
                // every mask that executeBindings tests (0x140, 0x181, 0x184, 0x1f4, 0x180), so
                // the next pass runs every block.
                mDirtyFlags = 0x100L;
        }
        createOrganizationNavBar.invalidateAll();
        organizationNameEditText.invalidateAll();
        mRegionField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, read under the same lock the
        // setters use, or if any included binding reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (createOrganizationNavBar.hasPendingBindings()) {
            return true;
        }
        if (organizationNameEditText.hasPendingBindings()) {
            return true;
        }
        if (mRegionField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 54 goes to setRemoteConfig and 84 goes to setViewModel. Any other id is not
        // applied and returns false. An object of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (54 == variableId) {
            setRemoteConfig((com.telvelia.vortex.RemoteConfig.Companion) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoteConfig(@Nullable com.telvelia.vortex.RemoteConfig.Companion RemoteConfig) {
        // Bit 0x40 reruns the visibility block and the button-status block. The property change is
        // announced before the rebind is requested.
        this.mRemoteConfig = RemoteConfig;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
        // Bit 0x80 makes the next pass read every LiveData from the new view model, register it in
        // its slot, and hand the view model to the name input.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        createOrganizationNavBar.setLifecycleOwner(lifecycleOwner);
        organizationNameEditText.setLifecycleOwner(lifecycleOwner);
        mRegionField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to a contained binding:
        // 0 free plan, 1 nav bar, 2 region, 3 name input, 4 loading, 5 created name. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFreePlan((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCreateOrganizationNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 2 :
                return onChangeViewModelRegion((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.feedback.Country>) object, fieldId);
            case 3 :
                return onChangeOrganizationNameEditText((com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearCreateOrganizationBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCreatedOrganizationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFreePlan(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFreePlan, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the bit and returns true; any other
        // property id returns false and requests nothing. The same rule holds in each handler
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateOrganizationNavBar(com.telvelia.vortex.databinding.NavBar05Binding CreateOrganizationNavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds both the region text (mask 0x184) and the button status (mask 0x1f4).
     */
    private boolean onChangeViewModelRegion(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.feedback.Country> ViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrganizationNameEditText(com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearCreateOrganizationBinding OrganizationNameEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is inside mask 0x1f4, so a loading change recomputes the whole button status,
     * including the Disable check.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also reruns the empty-name check and the button status.
     */
    private boolean onChangeViewModelCreatedOrganizationName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreatedOrganizationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so one pass works on one consistent pair even if a setter
        // runs meanwhile.
        com.telvelia.vortex.RemoteConfig.Companion remoteConfig = mRemoteConfig;
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        boolean remoteConfigFeatureOrganizationPlan = false;
        boolean remoteConfigFeatureMultipleStorageLocation = false;
        int remoteConfigFeatureOrganizationPlanAndroidViewVisibleAndroidViewGONE = 0;
        int remoteConfigFeatureMultipleStorageLocationAndroidViewVisibleAndroidViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFreePlan = null;
        java.lang.Boolean viewModelIsFreePlanGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue = false;
        androidx.lifecycle.LiveData<com.telvelia.vortex.feedback.Country> viewModelRegion = null;
        com.telvelia.vortex.feedback.Country viewModelRegionGetValue = null;
        java.lang.String viewModelRegionGetValueString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCreatedOrganizationName = null;
        java.lang.String viewModelCreatedOrganizationNameGetValue = null;
        boolean viewModelCreatedOrganizationNameEqualsEmpty = false;
        boolean viewModelRegionGetValueJavaLangObjectNull = false;
        // true when the create button has to be disabled
        boolean orgNameIsEmptyRemoteConfigFeatureMultipleStorageLocationOrgNameIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean javaLangBooleanViewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        com.telvelia.vortex.common.ButtonStatus createOrganizationButtonStatus = null;

        // Visibility block, run on a remote-config change or a full invalidation. A null
        // remoteConfig leaves both flags false, so every gated view becomes GONE.
        if ((dirtyFlags & 0x140L) != 0) {

                if (remoteConfig != null) {
                    // read remoteConfig.getFeatureOrganizationPlan()
                    remoteConfigFeatureOrganizationPlan = remoteConfig.getFeatureOrganizationPlan();
                    // read remoteConfig.getFeatureMultipleStorageLocation()
                    remoteConfigFeatureMultipleStorageLocation = remoteConfig.getFeatureMultipleStorageLocation();
                }
                // Bits from 0x200 upward record which branch a condition took in this pass only.
                // They live in the local copy and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x140L) != 0) {
                    if(remoteConfigFeatureOrganizationPlan) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if(remoteConfigFeatureMultipleStorageLocation) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read remoteConfig.getFeatureOrganizationPlan() ? View.VISIBLE : View.GONE
                remoteConfigFeatureOrganizationPlanAndroidViewVisibleAndroidViewGONE = ((remoteConfigFeatureOrganizationPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read remoteConfig.getFeatureMultipleStorageLocation() ? View.VISIBLE : View.GONE
                remoteConfigFeatureMultipleStorageLocationAndroidViewVisibleAndroidViewGONE = ((remoteConfigFeatureMultipleStorageLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Plan checkboxes. Registering in slot 0 observes the current LiveData. safeUnbox turns a
        // null view model, LiveData or value into false, which leaves free unchecked and paid
        // checked.
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isFreePlan()
                    viewModelIsFreePlan = viewModel.isFreePlan();
                }
                updateLiveDataRegistration(0, viewModelIsFreePlan);


                if (viewModelIsFreePlan != null) {
                    // read viewModel.isFreePlan().getValue()
                    viewModelIsFreePlanGetValue = viewModelIsFreePlan.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFreePlan().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFreePlanGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFreePlan().getValue())
            notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue;
        }
        // A null view model, LiveData or Country leaves the region string null, and that null is
        // passed to the region row.
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRegion()
                    viewModelRegion = viewModel.getRegion();
                }
                updateLiveDataRegistration(2, viewModelRegion);


                if (viewModelRegion != null) {
                    // read viewModel.getRegion().getValue()
                    viewModelRegionGetValue = viewModelRegion.getValue();
                }


                if (viewModelRegionGetValue != null) {
                    // read viewModel.getRegion().getValue().getString()
                    viewModelRegionGetValueString = viewModelRegionGetValue.getString();
                }
        }
        // Button-status inputs. An empty name sets 0x4000 and anything else sets 0x2000. A null
        // name never equals "", so it counts as non-empty.
        if ((dirtyFlags & 0x1f4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getCreatedOrganizationName()
                    viewModelCreatedOrganizationName = viewModel.getCreatedOrganizationName();
                }
                updateLiveDataRegistration(5, viewModelCreatedOrganizationName);


                if (viewModelCreatedOrganizationName != null) {
                    // read viewModel.getCreatedOrganizationName().getValue()
                    viewModelCreatedOrganizationNameGetValue = viewModelCreatedOrganizationName.getValue();
                }


                if (viewModelCreatedOrganizationNameGetValue != null) {
                    // read viewModel.getCreatedOrganizationName().getValue().equals("")
                    viewModelCreatedOrganizationNameEqualsEmpty = viewModelCreatedOrganizationNameGetValue.equals("");
                }
                if((dirtyFlags & 0x1f4L) != 0) {
                    if(viewModelCreatedOrganizationNameEqualsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
            // Only a non-empty name needs the region check. The region is read and registered
            // again here because this path can run without the 0x184 block, for example when only
            // loading changed (0x10).
            if ((dirtyFlags & 0x2000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getRegion()
                        viewModelRegion = viewModel.getRegion();
                    }
                    updateLiveDataRegistration(2, viewModelRegion);


                    if (viewModelRegion != null) {
                        // read viewModel.getRegion().getValue()
                        viewModelRegionGetValue = viewModelRegion.getValue();
                    }
                    // read viewModel.getRegion().getValue() == null
                    viewModelRegionGetValueJavaLangObjectNull = viewModelRegionGetValue == null;
                if ((dirtyFlags & 0x2000L) != 0) {
                    if(viewModelRegionGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        // When the region is missing, the storage-location flag is read again, because the
        // visibility block may have been skipped this pass, for example on a name change alone.
        if ((dirtyFlags & 0x40000L) != 0) {


                if (remoteConfig != null) {
                    // read remoteConfig.getFeatureMultipleStorageLocation()
                    remoteConfigFeatureMultipleStorageLocation = remoteConfig.getFeatureMultipleStorageLocation();
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if(remoteConfigFeatureMultipleStorageLocation) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Name present but no region: the button is disabled only when the
        // multiple-storage-location flag is on, which is when the region picker is shown.
        if ((dirtyFlags & 0x2000L) != 0 && viewModelRegionGetValueJavaLangObjectNull) {
            // read viewModel.getRegion().getValue() == null && remoteConfig.getFeatureMultipleStorageLocation()
            orgNameIsEmptyRemoteConfigFeatureMultipleStorageLocationOrgNameIsEmpty = remoteConfigFeatureMultipleStorageLocation;
        }
        // An empty name always disables. Worked cases: name "" with any region gives true; "Acme"
        // with a null region and the flag on gives true; "Acme" with a region set gives false and
        // takes the 0x800 branch.
        if ((dirtyFlags & 0x1f4L) != 0) {

                if(viewModelCreatedOrganizationNameEqualsEmpty) {
                        orgNameIsEmptyRemoteConfigFeatureMultipleStorageLocationOrgNameIsEmpty = true;
                }
                if ((dirtyFlags & 0x1f4L) != 0) {
                    if(orgNameIsEmptyRemoteConfigFeatureMultipleStorageLocationOrgNameIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        else {
                // Without a button-status input change the condition stays false, and the status
                // is left null and not pushed.
                orgNameIsEmptyRemoteConfigFeatureMultipleStorageLocationOrgNameIsEmpty = false;
        }


            // Loading is consulted only when the button is not disabled. True gives Loading; false
            // or null gives Normal. For example, "Acme" with a region chosen while loading is true
            // shows Loading. Slot 4 is re-registered only on this path.
            if ((dirtyFlags & 0x800L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        javaLangBooleanViewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelIsLoadingGetValue);

                if ((dirtyFlags & 0x800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) ? ButtonStatus.Loading : ButtonStatus.Normal
                createOrganizationButtonStatus = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (com.telvelia.vortex.common.ButtonStatus.Loading) : (com.telvelia.vortex.common.ButtonStatus.Normal));
            }
        // Disable overrides the Loading or Normal value chosen above.
        if ((dirtyFlags & 0x1f4L) != 0) {

                if(orgNameIsEmptyRemoteConfigFeatureMultipleStorageLocationOrgNameIsEmpty) {
                        createOrganizationButtonStatus = com.telvelia.vortex.common.ButtonStatus.Disable;
                }
        }
        else {
                createOrganizationButtonStatus = null;
        }

        if ((dirtyFlags & 0x1f4L) != 0) {

            // The status is pushed only when one of the inputs in mask 0x1f4 changed.
            this.createOrganizationButton.setStatus(createOrganizationButtonStatus);
        }
        // One-time setup on full invalidation: nav bar title without arrow, region hint, and the
        // debounced listeners for the free and paid rows.
        if ((dirtyFlags & 0x100L) != 0) {

            this.createOrganizationNavBar.setArrowIcon(false);
            this.createOrganizationNavBar.setTitle(getRoot().getResources().getString(R.string.Create_organization));
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.free, mFreeCallback);
            this.mRegionField.setHint(getRoot().getResources().getString(R.string.Select_a_location));
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.paid, mPaidCallback);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The plan rows and their container follow the organization-plan flag. The region
            // title, hint and picker follow the multiple-storage-location flag.
            this.free.setVisibility(remoteConfigFeatureOrganizationPlanAndroidViewVisibleAndroidViewGONE);
            this.mPlanLayout.setVisibility(remoteConfigFeatureOrganizationPlanAndroidViewVisibleAndroidViewGONE);
            this.mRegionTitle.setVisibility(remoteConfigFeatureMultipleStorageLocationAndroidViewVisibleAndroidViewGONE);
            this.mRegionHint.setVisibility(remoteConfigFeatureMultipleStorageLocationAndroidViewVisibleAndroidViewGONE);
            this.paid.setVisibility(remoteConfigFeatureOrganizationPlanAndroidViewVisibleAndroidViewGONE);
            this.selectRegionView.setVisibility(remoteConfigFeatureMultipleStorageLocationAndroidViewVisibleAndroidViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.free.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue);
            this.paid.setChecked(notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsFreePlanGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mRegionField.setText(viewModelRegionGetValueString);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The name input binding receives the same view model, so its own bindings can read
            // from it.
            this.organizationNameEditText.setViewModel(viewModel);
        }
        // Included bindings run after this binding has pushed its values, each doing its own
        // pending work.
        executeBindingsOn(createOrganizationNavBar);
        executeBindingsOn(organizationNameEditText);
        executeBindingsOn(mRegionField);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. 1 calls onClickPaidVersion
        // and 2 calls onClickFreeVersion; with a null view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickPaidVersion();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickFreeVersion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
