/*
 * Binds the about-screen layout to its views without any data variables. A static table gives each
 * identified view a slot, and mapBindings fills a 12-slot array from the inflated tree. The
 * private constructor passes those slots to the superclass and keeps slot 0 as the root. The only
 * state is a dirty bitmask guarded by the instance lock: invalidateAll sets it and asks for a
 * rebind, and executeBindings just clears it.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id gets a fixed slot in the array that mapBindings returns, and the private
        // constructor reads the same indexes; for example, R.id.cancel lands in slot 2 and is
        // passed on as the ImageButton.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.about, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.versionRow, 6);
        sViewsWithIds.put(R.id.versionTitle, 7);
        sViewsWithIds.put(R.id.version, 8);
        sViewsWithIds.put(R.id.privacyPolicyRow, 9);
        sViewsWithIds.put(R.id.privacyPolicyDivider, 10);
        sViewsWithIds.put(R.id.companyImageView, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the slot count: slot 0 for the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[11]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag marks root with this binding so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 marks everything dirty; the field's all-ones start
                // value also counts as pending until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables or expressions to evaluate, a rebind only resets the flags, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
