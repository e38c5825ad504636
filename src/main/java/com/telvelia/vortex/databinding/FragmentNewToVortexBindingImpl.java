/*
 * Concrete binding for fragment_new_to_vortex that mirrors the view model's email LiveData into
 * the email TextView. setViewModel and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, then applies only the work they select.
 * The first bind after construction also sets the create button's status, which is otherwise left
 * alone.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class FragmentNewToVortexBindingImpl extends FragmentNewToVortexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are found by id, in slots 3 to 6. The root,
        // email and create button occupy slots 0, 1 and 2 through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newToVortexIcon, 3);
        sViewsWithIds.put(R.id.newToVortexText, 4);
        sViewsWithIds.put(R.id.noOrganizationMessage, 5);
        sViewsWithIds.put(R.id.tryDifferentEmailButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewToVortexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array in the slot order used by the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewToVortexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateLiveDataRegistration(0, ...) for the email LiveData.
        super(bindingComponent, root, 1
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.createAnOrganizationButton.setTag(null);
        // Both views were located by tag, so their tags are cleared once they are bound.
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first executeBindings runs both
        // the button-status branch and the email branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the generated id of the "viewModel" variable
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next bind re-reads viewModel.email.
            // Because flag 0x4 is not set, the button status is not reapplied.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the view model changed before the rebind is scheduled.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only fieldId 0 marks the email dirty. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change arriving during the bind
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;

        // Any of the three flags re-reads the email. For example, a LiveData update sets 0x1, and
        // 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Re-registering on every pass swaps observation to the current LiveData. When the
                // view model is null, the LiveData is null and slot 0 observes nothing. LiveData
                // is watched only after a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelEmail);


                // A null view model or a null LiveData leaves viewModelEmailGetValue null, and
                // that null is passed to setText.
                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // Set only by invalidateAll, so the status is written on the first bind and on any full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.createAnOrganizationButton.setStatus(com.telvelia.vortex.common.ButtonStatus.Normal);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is given the value read above, or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
