/*
 * Concrete binding for the success modal: it fills the included fragment_signin_modal binding with
 * a fixed icon, title and close text, and with an action text formatted around the email held in
 * LoginViewModel. mDirtyFlags, guarded by synchronized(this), connects the pieces. Bit 0x1 is set
 * when the observed email LiveData changes, 0x2 when the included binding reports a change, 0x4 by
 * setViewModel and 0x8 by invalidateAll. executeBindings tests 0x8 for the fixed texts and the
 * mask 0xd (0x1 | 0x4 | 0x8) for the email text, then always executes the included binding.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.login.LoginViewModel;

public class FragmentSendActivationSuccessBindingImpl extends FragmentSendActivationSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; index 1 holds the include inflated from fragment_signin_modal.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_signin_modal"},
            new int[] {1},
            new int[] {R.layout.fragment_signin_modal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSendActivationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSendActivationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes viewModel.email and slot 1 the included binding, as
        // routed in onFieldChange.
        super(bindingComponent, root, 2
            , (com.telvelia.vortex.databinding.FragmentSigninModalBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sendActivationRequiredSuccessLayout);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x8, which also passes the 0xd test, so the first pass computes
        // both the fixed texts and the email text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both blocks of executeBindings accept it, so
                // earlier bits need not be kept.
                mDirtyFlags = 0x8L;
        }
        sendActivationRequiredSuccessLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's flags or the included binding's state say
            // so.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sendActivationRequiredSuccessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 being registered only with viewModel.email, through
                // updateLiveDataRegistration in executeBindings.
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSendActivationRequiredSuccessLayout((com.telvelia.vortex.databinding.FragmentSigninModalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendActivationRequiredSuccessLayout(com.telvelia.vortex.databinding.FragmentSigninModalBinding SendActivationRequiredSuccessLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside both masks in executeBindings, so a change in the
                    // included binding leads only to executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The id checked here is the one setViewModel passes to notifyPropertyChanged; any
            // other id returns false and nothing is stored.
            if (84 == variableId) {
                setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xd mask but not 0x8, so only the email text is recomputed,
            // not the fixed icon and strings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding runs under the same owner; the email LiveData in
        // slot 0 is also observed through this owner.
        sendActivationRequiredSuccessLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEmailString = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    ViewModelEmail = viewModel.getEmail();
                }
                // Called even when ViewModelEmail is null, which drops any earlier registration in
                // slot 0; a new model therefore swaps the observed LiveData.
                updateLiveDataRegistration(0, ViewModelEmail);


                // The raw email read here is replaced in the same variable by the formatted
                // string. With a null model, a null LiveData or a null value, the null is passed
                // to getString as the format argument.
                if (ViewModelEmail != null) {
                    // read viewModel.email.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmailString = ViewModelEmail.getValue();
                }


                // read @string/check_your_email_at_x_and_follow_the_instruction_to_activate_your_account_in_24_hours
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmailString = getRoot().getResources().getString(R.string.check_your_email_at_x_and_follow_the_instruction_to_activate_your_account_in_24_hours, androidxDatabindingViewDataBindingSafeUnboxViewModelEmailString);
        }
        // Example: after setViewModel the flags are 0x4, so 0x4 & 0x8 is 0 and this block is
        // skipped, while 0x4 & 0xd is 0x4 and the email block runs.
        if ((dirtyFlags & 0x8L) != 0) {
            this.sendActivationRequiredSuccessLayout.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.illustration_mail_success));
            this.sendActivationRequiredSuccessLayout.setTitleText(getRoot().getResources().getString(R.string.we_ve_sent_you_an_activation_email));
            this.sendActivationRequiredSuccessLayout.setSubActionVisibility(false);
            this.sendActivationRequiredSuccessLayout.setCloseText(getRoot().getResources().getString(R.string.close));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the block that computed the string, so the action text is
            // written only on passes where it was just computed.
            this.sendActivationRequiredSuccessLayout.setActionText(androidxDatabindingViewDataBindingSafeUnboxViewModelEmailString);
        }
        // Always runs, so the included binding applies its own pending values, including those
        // just set.
        executeBindingsOn(sendActivationRequiredSuccessLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
