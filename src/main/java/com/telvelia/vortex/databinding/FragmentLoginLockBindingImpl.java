/*
 * Implements the login lock binding for a layout with no variables and no binding expressions, so
 * its only work is locating views and tracking a dirty flag. The constructor maps the inflated
 * tree into five slots (the root at 0, the four named views at 1 to 4) and schedules one bind.
 * executeBindings then just clears the flag, since there is nothing to write.
 */
package com.telvelia.vortex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class FragmentLoginLockBindingImpl extends FragmentLoginLockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fixes slots 1 to 4 for the named views; the private constructor casts those same slots.
        sViewsWithIds.put(R.id.lock_icon, 1);
        sViewsWithIds.put(R.id.lock_title, 2);
        sViewsWithIds.put(R.id.lock_description, 3);
        sViewsWithIds.put(R.id.lock_close_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Five slots: index 0 is the root ConstraintLayout, and 1 to 4 are placed by sViewsWithIds.
     */
    public FragmentLoginLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            // Zero local fields, so no LiveData is registered and onFieldChange has nothing to
            // report.
            super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only bit used. Setting it keeps hasPendingBindings true until executeBindings
     * clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so nothing is stored, whatever id is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
