/*
 * Binds a layout whose root is a ConstraintLayout holding one image view and one text view, with
 * no variables and no observed fields. The constructor maps the inflated views into a three-slot
 * array, gives slots 1 and 2 to the base class and keeps slot 0 as the root. It then marks the
 * binding dirty so that the first rebind runs. executeBindings only clears that mark, because no
 * view takes a bound value.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class LayoutCreateNewGroupBindingImpl extends LayoutCreateNewGroupBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are slot indices in the array that mapBindings fills; slot 0 is the root, so
        // the constructor casts index 1 to an ImageView and index 2 to a TextView.
        sViewsWithIds.put(R.id.createGroupImageView, 1);
        sViewsWithIds.put(R.id.createNewGroupButton, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCreateNewGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3/*numBindings*/, sIncludes, sViewsWithIds));
    }

    private LayoutCreateNewGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, so onFieldChange has no live
        // field to report.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[2]
              );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 1L;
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
}
