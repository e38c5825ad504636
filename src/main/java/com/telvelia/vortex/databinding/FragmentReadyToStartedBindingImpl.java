/*
 * Concrete binding for the ready-to-start layout. It locates each view once, records pending work
 * in a flag word, and on a binding pass sets the add-device button to its normal status.
 * Construction scans the root tree, passes the found views to the parent constructor, then calls
 * invalidateAll to queue the first pass. The view model is only stored and feeds no expression.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class FragmentReadyToStartedBindingImpl extends FragmentReadyToStartedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slot
        // 1, the add-device button, is absent here because it is found through its binding tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.readyToStartIcon, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.readyToStartText, 5);
        sViewsWithIds.put(R.id.readyToStartMessage, 6);
        sViewsWithIds.put(R.id.close, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReadyToStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, cover the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReadyToStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the binding tag now that the button has been located.
        this.addDeviceButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only this variable id is accepted; for any other id nothing changes and false is
        // returned.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no flag bit and requests no rebind, so a new model does not cause a binding pass.
     */
    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so an invalidateAll that runs after this
        // point sets them again for a later pass. For example, right after construction dirtyFlags
        // is 0x2, the bit test passes and the status is set; a second call reads 0 and does
        // nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.addDeviceButton.setStatus(com.telvelia.vortex.common.ButtonStatus.Normal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
