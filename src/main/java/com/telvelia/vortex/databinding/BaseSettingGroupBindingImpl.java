/*
 * Implements the setting group binding for a layout with more than one root view: a title string
 * is written into a TextView, and the content LinearLayout is exposed to callers. setTitle sets
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings writes the title
 * when either bit is set, then clears both.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseSettingGroupBindingImpl extends BaseSettingGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; both slots come from mapBindings walking the root views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public BaseSettingGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots span all the roots: 0 is the title TextView and 1 is the content layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private BaseSettingGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the single root the base class keeps, while setRootTag below tags the whole
        // array.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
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
        // 71 matches the id setTitle passes to notifyPropertyChanged. Any other id returns false,
        // and a non-String value throws at the cast.
        if (71 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x3 covers both the title bit and the full-invalidation bit, so the first pass writes
        // the title even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
