/*
 * Concrete binding for nav_bar_02_with_page that finds its five child views by id and hands them
 * to the base constructor. The actionText and title setters store their values in the base fields.
 * setVariable dispatches the numeric ids 71 and 5 to those setters. executeBindings clears the
 * dirty flags and writes nothing to the views.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class NavBar02WithPageBindingImpl extends NavBar02WithPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.action, 2);
        sViewsWithIds.put(R.id.action2, 3);
        sViewsWithIds.put(R.id.title, 4);
        // Slots follow this map: close is read from slot 1, action from 2, action2 from 3, title
        // from 4 and page from 5. Slot 0 is the root, which gives the six slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.page, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavBar02WithPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavBar02WithPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters (action, action2, close,
        // page, title), not the slot order, so the slots are passed out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 71 or 5 returns false, telling the caller the variable does not belong
        // to this layout.
        if (71 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setActionText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActionText(@Nullable String ActionText) {
            // Stores the value for getActionText without setting a dirty flag or requesting a
            // rebind.
            this.mActionText = ActionText;
    }
    @Override
    public void setTitle(@Nullable String Title) {
            this.mTitle = Title;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
