/*
 * Connects the setup-MFA layout to a SetupMFAViewModel. It maps the layout's views into a
 * twenty-slot array, hands them to the parent binding, and then keeps two views in step with the
 * model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then pushes the setup
 * key into the key view's content description and the loading state into the verify button's
 * status. The LiveData observers are registered inside executeBindings, so they follow whatever
 * model setViewModel or setVariable last stored.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class FragmentSetupMfaBindingImpl extends FragmentSetupMfaBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 are left out
        // of this table, and those are exactly the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.instruction1, 6);
        sViewsWithIds.put(R.id.instruction1_title, 7);
        sViewsWithIds.put(R.id.instruction1_content, 8);
        sViewsWithIds.put(R.id.instruction2, 9);
        sViewsWithIds.put(R.id.instruction2_title, 10);
        sViewsWithIds.put(R.id.instruction2_content, 11);
        sViewsWithIds.put(R.id.qrcode_layout, 12);
        sViewsWithIds.put(R.id.qrcode, 13);
        sViewsWithIds.put(R.id.copy_to_verify_title, 14);
        sViewsWithIds.put(R.id.copy_to_verify_layout, 15);
        sViewsWithIds.put(R.id.copy_account_name, 16);
        sViewsWithIds.put(R.id.copy_setup_key, 17);
        sViewsWithIds.put(R.id.copySetupKey, 18);
        sViewsWithIds.put(R.id.warning, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetupMfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must reach past the highest slot used, 19 for the warning view. mapBindings
        // fills the array that the private constructor then unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSetupMfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the setup-key LiveData and slot 1
        // for the loading LiveData, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags of the three views mapped outside sViewsWithIds are cleared once mapBindings has
        // read them. setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        this.setupKey.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so it replaces the all-ones start
        // value with just the full-refresh bit 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because both masks in
                // executeBindings, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84: viewModel
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.settings.SetupMFAViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.settings.SetupMFAViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings re-read both LiveData fields from the new
            // model and re-register their observers against it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for setupKey, 1 for
        // isLoading. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSetupKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSetupKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSetupKey, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags untouched
        // and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 falls only in mask 0xe, so the next pass refreshes the verify
                        // button status and not the key view.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the same lock the setters use means a change that
            // arrives during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.String viewModelSetupKeyGetValue = null;
        com.telvelia.vortex.settings.SetupMFAViewModel viewModel = mViewModel;
        com.telvelia.vortex.common.ButtonStatus viewButtonStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetupKey = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers setupKey (0x1), viewModel (0x4) and full refresh (0x8). For example,
            // flags 0x1 give 0x1 & 0xd = 0x1, so the key path runs, while 0x1 & 0xe = 0 leaves the
            // button alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.setupKey
                    viewModelSetupKey = viewModel.getSetupKey();
                }
                // This is called even when viewModel is null, in which case slot 0 is registered
                // with null and the key value stays null. With a new model it moves the slot-0
                // observer to that model's setupKey.
                updateLiveDataRegistration(0, viewModelSetupKey);


                if (viewModelSetupKey != null) {
                    // read viewModel.setupKey.getValue()
                    viewModelSetupKeyGetValue = viewModelSetupKey.getValue();
                }
            }
        }
        // 0xe covers isLoading (0x2), viewModel (0x4) and full refresh (0x8); a setupKey change
        // alone skips this block.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);


                // The value is null when there is no model or the LiveData holds nothing.
                // safeUnbox then yields false, so the status falls back to Normal.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Loading : com.telvelia.vortex.common.ButtonStatus.Normal
                viewButtonStatus = (androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? com.telvelia.vortex.common.ButtonStatus.Loading : com.telvelia.vortex.common.ButtonStatus.Normal;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // A null key, from a missing model or an empty LiveData, is passed through as a
                // null content description.
                this.setupKey.setContentDescription(viewModelSetupKeyGetValue);
            }
        }
        // The status is pushed whenever isLoading, the model or a full refresh is dirty, even if
        // the computed value matches what the button already shows.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.verifyButton.setStatus(viewButtonStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setupKey
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Loading : com.telvelia.vortex.common.ButtonStatus.Normal
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Loading : com.telvelia.vortex.common.ButtonStatus.Normal
    flag mapping end*/
}
