/*
 * Concrete binding for the attribute-search layout. It maps two views, the root ConstraintLayout
 * and the ComposeView, and keeps a dirty mask, but it binds no expressions. invalidateAll marks
 * the mask and requests a rebind; executeBindings then only clears the mask. The view model is
 * simply stored for getViewModel.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.deepsearch.DeepSearchAttributeSearchViewModel;

public class FragmentDeepSearchAttributeSearchBindingImpl extends FragmentDeepSearchAttributeSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ComposeView fills slot 1 of the array that mapBindings builds and slot 0 holds the
        // root, which is why the array size passed below is 2.
        sViewsWithIds.put(R.id.composeView, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentDeepSearchAttributeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDeepSearchAttributeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root layout's tag once the view has been captured in the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 84: viewModel variable id
        if (84 == variableId) {
            // The value is cast without a check, so any other type passed under id 84 throws
            // ClassCastException.
            setViewModel((DeepSearchAttributeSearchViewModel) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeepSearchAttributeSearchViewModel viewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this callback never marks
        // anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the entire binding pass; after it, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
