/*
 * Concrete binding for the attribute-select layout, with no binding expressions. Construction maps
 * the root ConstraintLayout and the ComposeView into a two-slot array, sets the root tag and calls
 * invalidateAll. That sets a dirty bit and requests a rebind, and executeBindings later just
 * zeroes the mask. Setting the view model stores it and does nothing else.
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

public class FragmentDeepSearchAttributeSelectBindingImpl extends FragmentDeepSearchAttributeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the ComposeView id to slot 1 of the bindings array; slot 0 holds the root, hence
        // the size 2 given to mapBindings.
        sViewsWithIds.put(R.id.composeView, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentDeepSearchAttributeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDeepSearchAttributeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and asks for a rebind, so executeBindings runs once when that
        // rebind is processed.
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
            // Unchecked cast: passing a different object type under id 84 throws
            // ClassCastException.
            setViewModel((DeepSearchAttributeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeepSearchAttributeSearchViewModel viewModel) {
        // Does not mark the binding dirty or request a rebind; no step in executeBindings depends
        // on this value.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this callback always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass reduces to clearing the mask under the same lock that
            // hasPendingBindings reads it with.
            mDirtyFlags = 0;
        }
    }
}
