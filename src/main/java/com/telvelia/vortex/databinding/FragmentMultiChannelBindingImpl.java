/*
 * Concrete binding for fragment_multi_channel. It finds the root ConstraintLayout, the included
 * nav bar binding and the pager in a single pass. It then forwards invalidation, the lifecycle
 * owner and pending-binding checks to the nav bar. Its only observed slot, 0, is the nav bar
 * binding, whose change sets flag 0x1. No view model value is read, and executeBindings clears the
 * flags and then runs the nav bar's own bindings.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;

public class FragmentMultiChannelBindingImpl extends FragmentMultiChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. The include named nav_bar_02_with_page sits inside the
        // view in slot 0 and is placed in slot 1 as a binding of that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_02_with_page"},
            new int[] {1},
            new int[] {R.layout.nav_bar_02_with_page});
        sViewsWithIds = new SparseIntArray();
        // The pager is found by its id and lands in slot 2, while the root fills slot 0.
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMultiChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a three-element array in the slot order set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMultiChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange uses for the nav bar binding.
        super(bindingComponent, root, 1
            , (com.telvelia.vortex.databinding.NavBar02WithPageBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that was used to locate this view.
        this.mboundView0.setTag(null);
        // Registers the nav bar as a child binding, so its changes reach onFieldChange as slot 0.
        setContainedBinding(this.navBar);

        setRootTag(root);
        // Sets a dirty flag and schedules the first bind, so the views are populated without a
        // caller having to ask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nav bar counts as pending here too, because executeBindings runs it.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the generated id of the "viewModel" variable
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.multichannel.MultiChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.multichannel.MultiChannelViewModel ViewModel) {
        // Only stores the reference for getViewModel; it sets no dirty flag and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData in the nav bar's expressions is observed under the same
        // lifecycle as this binding.
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar02WithPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar02WithPageBinding NavBar, int fieldId) {
        // Only fieldId 0 marks the nav bar dirty. Returning true lets the base class schedule a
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
        synchronized(this) {
            // Flags are cleared before the nav bar runs, so a change arriving during that run sets
            // them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navBar
    flag mapping end*/
}
