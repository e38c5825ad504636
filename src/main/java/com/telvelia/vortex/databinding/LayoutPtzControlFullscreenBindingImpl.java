/*
 * Concrete binding for the fullscreen layout, in which no view depends on a bound value. Its work
 * is capturing the root and the joystick and keeping a dirty mask that exists only so
 * hasPendingBindings can report state. setNone stores the string without marking anything dirty or
 * notifying observers. executeBindings simply clears the mask, so every binding pass ends with
 * nothing pending.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutPtzControlFullscreenBindingImpl extends LayoutPtzControlFullscreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The joystick is found by id and placed in slot 1, and the root occupies slot 0, which
        // gives the array size of 2 used below.
        sViewsWithIds.put(R.id.joystick, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPtzControlFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPtzControlFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telvelia.vortex.widget.Joystick) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so this value matters only to hasPendingBindings
                // until the next pass clears it.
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
        // Id 43 is the one for the none property, and any other id returns false.
        if (43 == variableId) {
            setNone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNone(@Nullable java.lang.String None) {
        // Because no dirty bit is set, no rebind is requested and no property change is sent.
        // Listeners of this property are not told when it changes.
        this.mNone = None;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): none
        flag 1 (0x2L): null
    flag mapping end*/
}
