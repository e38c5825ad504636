/*
 * Concrete binding for the failure modal: the constructor maps the two bound views and calls
 * invalidateAll, and executeBindings then loads the mail-alert icon and the failure, connection
 * and close strings into the included modal binding. mDirtyFlags, guarded by synchronized(this),
 * links invalidateAll, onFieldChange, hasPendingBindings and executeBindings. Bit 0x1 records a
 * change reported by the included binding, and bit 0x2 records a full refresh. Only bit 0x2 drives
 * the setters, so the texts are written after construction or after an explicit invalidateAll,
 * while the included binding is executed on every pass.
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

import com.telvelia.vortex.R;

public class FragmentSendActivationFailBindingImpl extends FragmentSendActivationFailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two bound slots: index 0 is the root, and index 1 is the include inflated from
        // fragment_signin_modal. This matches the bindings array size of 2 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_signin_modal"},
            new int[] {1},
            new int[] {R.layout.fragment_signin_modal});
        // No view besides the root and the include needs an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSendActivationFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slots described by sIncludes; the
        // private constructor then picks them apart by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSendActivationFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telvelia.vortex.databinding.FragmentSigninModalBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.sendActivationRequiredFailLayout);
        setRootTag(root);
        // Called last so that the first executeBindings sees bit 0x2; it also overwrites the
        // all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x2 already forces every
                // setter in executeBindings and a pending 0x1 would add nothing.
                mDirtyFlags = 0x2L;
        }
        // Also marks the included binding fully dirty, so its own views are rewritten when
        // executeBindingsOn runs.
        sendActivationRequiredFailLayout.invalidateAll();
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
        if (sendActivationRequiredFailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, which matches the local field count of 1
                // passed to super.
                return onChangeSendActivationRequiredFailLayout((com.telvelia.vortex.databinding.FragmentSigninModalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendActivationRequiredFailLayout(com.telvelia.vortex.databinding.FragmentSigninModalBinding SendActivationRequiredFailLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty; a true result tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding stores no variables, so every id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding runs under the same lifecycle owner.
        sendActivationRequiredFailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while the
            // setters run set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x2, so this block runs. After only a child
        // change the flags are 0x1, 0x1 & 0x2 is 0, and the texts are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendActivationRequiredFailLayout.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.illustration_mail_alert));
            this.sendActivationRequiredFailLayout.setTitleText(getRoot().getResources().getString(R.string.failed_to_send_activation_email));
            this.sendActivationRequiredFailLayout.setActionText(getRoot().getResources().getString(R.string.failed_to_connect_to_server));
            this.sendActivationRequiredFailLayout.setSubActionVisibility(false);
            this.sendActivationRequiredFailLayout.setCloseText(getRoot().getResources().getString(R.string.close));
        }
        // Runs whatever the flags are, so the included binding applies its pending values,
        // including the ones just set above.
        executeBindingsOn(sendActivationRequiredFailLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
