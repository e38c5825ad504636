/*
 * Connects the activation-required layout to a LoginViewModel and observes only its isResending
 * LiveData. setViewModel and the LiveData callback set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits and re-registers the observer on the current LiveData. From the
 * resending value it disables the cancel button and puts the send button in its loading status, or
 * restores both.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;

public class FragmentActivationRequireBindingImpl extends FragmentActivationRequireBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Non-bound views (icon, title, description) sit at indexes 3 to 5; the two bound buttons
        // and the root take 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emailIcon, 3);
        sViewsWithIds.put(R.id.activationRequiredTitle, 4);
        sViewsWithIds.put(R.id.lockDescription, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActivationRequireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentActivationRequireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isResending LiveData, registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // Forces a first pass even without a view model, so both buttons start in their
        // non-resending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask, so every value recomputes; it also replaces the
                // all-ones starting value.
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

    /**
     * Only variable id 84 is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies listeners of property 84 and schedules a rebind; the view model
     * itself is read only in executeBindings.
     */
    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Only local field 0 is handled, and only for field id 0; anything else returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsResending((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsResending(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsResending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and clearing under the lock means a change arriving during the pass triggers
     * another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.telvelia.vortex.common.ButtonStatus viewModelBooleanTrueButtonStatusLoadingButtonStatusNormal = null;
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelIsResendingEnabled = false;
        java.lang.Boolean viewModelIsResendingValue = null;
        LiveData<java.lang.Boolean> viewModelIsResending = null;
        boolean viewModelIsResendingValueBooleanUnbox = false;

        // Any of the three bits (0x1 value, 0x2 view model, 0x4 full invalidate) recomputes both
        // outputs.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isResending
                    viewModelIsResending = viewModel.isResending();
                }
                // Moves the observer to the current view model's LiveData; a null view model or
                // LiveData leaves no observer in slot 0.
                updateLiveDataRegistration(0, viewModelIsResending);


                if (viewModelIsResending != null) {
                    // read viewModel.isResending.getValue()
                    viewModelIsResendingValue = viewModelIsResending.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isResending.getValue())
                viewModelIsResendingValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsResendingValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsResendingValueBooleanUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // Cancel is enabled only while not resending. For example, a true value gives enabled
            // false and status Loading, while false or null gives enabled true and status Normal.
            viewModelIsResendingEnabled = ViewDataBinding.safeUnbox(viewModelIsResendingValueBooleanUnbox?false:true);
                // read ViewDataBinding.safeUnbox(viewModel.isResending.getValue()) ? ButtonStatus.Loading : ButtonStatus.Normal
                viewModelBooleanTrueButtonStatusLoadingButtonStatusNormal = ((viewModelIsResendingValueBooleanUnbox) ? (com.telvelia.vortex.common.ButtonStatus.Loading) : (com.telvelia.vortex.common.ButtonStatus.Normal));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.cancelButton.setEnabled(viewModelIsResendingEnabled);
            this.sendButton.setStatus(viewModelBooleanTrueButtonStatusLoadingButtonStatusNormal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isResending
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(viewModel.isResending.getValue()) is false
        flag 4 (0x10L): ViewDataBinding.safeUnbox(viewModel.isResending.getValue()) is true
    flag mapping end*/
}
