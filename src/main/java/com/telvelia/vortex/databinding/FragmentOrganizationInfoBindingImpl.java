/*
 * Connects an OrganizationInfoViewModel to the views of the organization info screen. Setting the
 * view model, or a change in one of its observed LiveData values, sets bits in mDirtyFlags, and
 * executeBindings later reads those bits to push text and visibility into the views. The
 * constructor maps the inflated hierarchy into a 22-slot array, casts each slot into a view field,
 * and calls invalidateAll so the first rebind writes every view. Reads and writes of mDirtyFlags
 * happen under synchronized(this). The included upgrade binding is invalidated, rebound and given
 * the lifecycle owner together with this one.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;

public class FragmentOrganizationInfoBindingImpl extends FragmentOrganizationInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 22 matches the slot count passed to mapBindings. Slot 6, a ConstraintLayout
        // passed to the super constructor, hosts the layout_upgrade_button include, whose binding
        // lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(6, 
            new String[] {"layout_upgrade_button"},
            new int[] {9},
            new int[] {R.layout.layout_upgrade_button});
        // Ids resolved here fill slots 10 to 21 of the bindings array. Slots 0 to 9 come from the
        // layout itself and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.logo, 14);
        sViewsWithIds.put(R.id.accountTitle, 15);
        sViewsWithIds.put(R.id.accountContent, 16);
        sViewsWithIds.put(R.id.currentOrganizationTypeTitle, 17);
        sViewsWithIds.put(R.id.organizationTypeText, 18);
        sViewsWithIds.put(R.id.regionTitle, 19);
        sViewsWithIds.put(R.id.regionContent, 20);
        sViewsWithIds.put(R.id.regionDesc, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView organizationNameFirstView;

    public FragmentOrganizationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by these slot numbers, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local field ids 0 to 2 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order. A
        // wrong slot index either throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (com.telvelia.vortex.databinding.LayoutUpgradeButtonBinding) bindings[9]
            );
        // Views that executeBindings writes to have their tags cleared once mapping has found
        // them.
        this.currentOrganizationTypeContent.setTag(null);
        this.email.setTag(null);
        this.fullScreenLoading.setTag(null);
        this.headShot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.organizationNameFirstView = (android.widget.TextView) bindings[1];
        this.organizationNameFirstView.setTag(null);
        this.nickName.setTag(null);
        this.organizationName.setTag(null);
        this.region.setTag(null);
        // Registers the included upgrade binding as a child of this binding.
        setContainedBinding(this.upgrade);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask executeBindings tests (0x1d, 0x18, 0x19,
                // 0x1c), so this one bit forces all three groups of views to be written.
                mDirtyFlags = 0x10L;
        }
        upgrade.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do. Pending work in the included
            // upgrade binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upgrade.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the id of the "viewModel" variable
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.organizationInfo.OrganizationInfoViewModel) variable);
        }
        else {
            // Unknown ids return false, so callers can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.organizationInfo.OrganizationInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is inside masks 0x18, 0x19 and 0x1c. A new view model therefore
            // refreshes every group of views and re-registers both LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 84 changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding's LiveData observations follow the same
        // lifecycle.
        upgrade.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for orgOwner and 2 for
        // isFetching. Returning true asks for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserManagerOrgOwner((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo>) object, fieldId);
            case 1 :
                return onChangeUpgrade((com.telvelia.vortex.databinding.LayoutUpgradeButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserManagerIsFetching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserManagerOrgOwner(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo> ViewModelUserManagerOrgOwner, int fieldId) {
        // Only fieldId 0 marks flag 0 (0x1). That flag falls only in masks 0x1d and 0x19, so only
        // email, headShot and nickName are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgrade(com.telvelia.vortex.databinding.LayoutUpgradeButtonBinding Upgrade, int fieldId) {
        // Flag 1 (0x2) is not tested by any mask in executeBindings. The upgrade binding is
        // rebound by executeBindingsOn regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserManagerIsFetching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserManagerIsFetching, int fieldId) {
        // Flag 2 (0x4) falls in mask 0x1c, so only the fullScreenLoading visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change arriving during the rebind
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrganizationName = null;
        java.lang.String viewModelOrganizationNameFirst = null;
        com.telvelia.vortex.organizationInfo.OrganizationInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelUserManagerOrgOwnerInitialLetter = null;
        java.lang.String viewModelUserManagerOrgOwnerUserNameEx = null;
        java.lang.String viewModelUserManagerOrgOwnerEmail = null;
        com.telvelia.vortex.common.UserManager viewModelUserManager = null;
        com.telvelia.vortex.common.UserInfo viewModelUserManagerOrgOwnerGetValue = null;
        boolean viewModelUserManagerIsFetchingGetValue = false;
        java.lang.String viewModelRegion = null;
        int viewModelUserManagerIsFetchingGetValueViewVISIBLEViewGONE = 0;

        // Mask 0x1d joins flags 0, 2, 3 and 4, and any of them requires reading the view model.
        // Example: if only isFetching changed, dirtyFlags is 0x4. Then 0x4 & 0x18 and 0x4 & 0x19
        // are zero, while 0x4 & 0x1c is not, so only the loading visibility is recomputed.
        if ((dirtyFlags & 0x1dL) != 0) {

                // Name, first-name text and region are read without observation. They refresh only
                // when the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.organizationName()
                        viewModelOrganizationName = viewModel.getOrganizationName();
                        // read viewModel.organizationNameFirst()
                        viewModelOrganizationNameFirst = viewModel.getOrganizationNameFirst();
                        // read viewModel.region()
                        viewModelRegion = viewModel.getRegion();
                    }
                }

                // userManager is read whenever this block runs because both LiveData branches
                // below need it. A null view model leaves it null, and all derived values keep
                // their defaults.
                if (viewModel != null) {
                    // read viewModel.userManager()
                    viewModelUserManager = viewModel.getUserManager();
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.LiveData<com.telvelia.vortex.common.UserInfo> viewModelUserManagerOrgOwner = null;
                    // read viewModel.userManager().orgOwner()
                    if (viewModelUserManager != null) {
                        viewModelUserManagerOrgOwner = viewModelUserManager.getOrgOwner();
                    }

                    // Points observer slot 0 at the current orgOwner LiveData. With null, the
                    // previous observation ends, so an old owner can no longer trigger rebinds.
                    updateLiveDataRegistration(0, viewModelUserManagerOrgOwner);


                    if (viewModelUserManagerOrgOwner != null) {
                        // read viewModel.userManager().orgOwner().getValue()
                        viewModelUserManagerOrgOwnerGetValue = viewModelUserManagerOrgOwner.getValue();
                    }

                    // When there is no owner value, email, userNameEx and initialLetter stay null
                    // and the three text views receive null.
                    if (viewModelUserManagerOrgOwnerGetValue != null) {
                        // read viewModel.userManager().orgOwner().getValue().email, userNameEx and initialLetter
                        viewModelUserManagerOrgOwnerEmail = viewModelUserManagerOrgOwnerGetValue.getEmail();
                        viewModelUserManagerOrgOwnerUserNameEx = viewModelUserManagerOrgOwnerGetValue.getUserNameEx();
                        viewModelUserManagerOrgOwnerInitialLetter = viewModelUserManagerOrgOwnerGetValue.getInitialLetter();
                    }
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserManagerIsFetching = null;
                    // read viewModel.userManager().isFetching()
                    if (viewModelUserManager != null) {
                        viewModelUserManagerIsFetching = viewModelUserManager.isFetching();
                    }

                    updateLiveDataRegistration(2, viewModelUserManagerIsFetching);


                    if (viewModelUserManagerIsFetching != null) {
                        // read viewModel.userManager().isFetching().getValue()
                        viewModelUserManagerIsFetchingGetValue = safeUnbox(viewModelUserManagerIsFetching.getValue());
                    }
                    if (viewModelUserManagerIsFetchingGetValue) {
                        // Bits 0x40 and 0x20 record which branch was taken. No later check in this
                        // method reads them.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }


                    // read viewModel.userManager().isFetching().getValue() ? View.VISIBLE : View.GONE
                    viewModelUserManagerIsFetchingGetValueViewVISIBLEViewGONE = ((viewModelUserManagerIsFetchingGetValue) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each write block uses the same mask as the compute block that filled its locals, so a
        // view is only written with a freshly computed value.
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelUserManagerOrgOwnerEmail);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headShot, viewModelUserManagerOrgOwnerInitialLetter);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, viewModelUserManagerOrgOwnerUserNameEx);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.fullScreenLoading.setVisibility(viewModelUserManagerIsFetchingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organizationNameFirstView, viewModelOrganizationNameFirst);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organizationName, viewModelOrganizationName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.region, viewModelRegion);
        }
        // Runs the upgrade binding's own pending work on every pass, whatever the flags hold.
        executeBindingsOn(upgrade);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userManager().orgOwner()
        flag 1 (0x2L): upgrade
        flag 2 (0x4L): viewModel.userManager().isFetching()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.userManager().isFetching().getValue() is false
        flag 6 (0x40L): viewModel.userManager().isFetching().getValue() is true
    flag mapping end*/
}
