/*
 * Concrete binding for fragment_select_region: it maps the root LinearLayout, the RecyclerView
 * found by id and the included nav bar into fields. On the first pass it turns the nav bar's arrow
 * off and sets its title to the data storage location string. The nav bar is its only observed
 * field (local id 0); its changes set bit 0, and its own bindings are flushed at the end of each
 * executeBindings.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class FragmentSelectRegionBindingImpl extends FragmentSelectRegionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included nav_bar_05, 2 the RecyclerView looked up by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05"},
            new int[] {1},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.recyclerView, 2);
    }

    public FragmentSelectRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the nav bar handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[1]
            );
        this.selectRegionLayout.setTag(null);
        setContainedBinding(this.selectRegionNavBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit that makes executeBindings write anything of its own.
                mDirtyFlags = 0x2L;
        }
        selectRegionNavBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectRegionNavBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectRegionNavBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectRegionNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectRegionNavBar(com.telvelia.vortex.databinding.NavBar05Binding SelectRegionNavBar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets the nav bar's arrow and title; a nav bar change (bit 0)
        // only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x2L) != 0) {

            this.selectRegionNavBar.setArrowIcon(false);
            this.selectRegionNavBar.setTitle(getRoot().getResources().getString(R.string.Data_storage_location));
        }
        executeBindingsOn(selectRegionNavBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectRegionNavBar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
