/*
 * Makes a tap on the toStandard view call switchStandardControl on the StandardControl held when
 * the tap happens. The constructor maps the root into a four-slot array and passes the joystick,
 * title and toStandard views to the superclass. It creates one click callback with source id 1. A
 * dirty mask guarded by this object records pending work. invalidateAll sets bit 0x2, the only bit
 * executeBindings checks, and that bit attaches the callback through the debounce adapter.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;

public class LayoutPtzControlBindingImpl extends LayoutPtzControlBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the constructor reads: title at 2 and joystick
        // at 3, while slots 0 and 1 hold the root and toStandard.
        sViewsWithIds.put(R.id.standard_control_title, 2);
        sViewsWithIds.put(R.id.joystick, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback34;

    public LayoutPtzControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is one more than the highest slot index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPtzControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telvelia.vortex.widget.Joystick) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toStandard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not ORed, so any pending 0x1 bit is replaced. This loses
                // nothing because executeBindings acts on 0x2 alone.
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
        // Variable id 63 is the same id that setStandardControl passes to notifyPropertyChanged.
        // Any other id returns false, so the caller knows the value was not taken.
        if (63 == variableId) {
            setStandardControl((com.telvelia.vortex.singlechannel.StandardControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl) {
        // The click handler reads this field at tap time, so a new control is used on the next tap
        // without reattaching the listener.
        this.mStandardControl = StandardControl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
        // Setting a new control only raises 0x1, so nothing happens here. The listener is attached
        // only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setDebounceClick(this.toStandard, mCallback34);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // standardControl
        com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
        // standardControl != null
        boolean standardControlJavaLangObjectNull = false;



        // When no control has been set, taps are ignored rather than failing.
        standardControlJavaLangObjectNull = (standardControl) != (null);
        if (standardControlJavaLangObjectNull) {


            standardControl.switchStandardControl();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standardControl
        flag 1 (0x2L): null
    flag mapping end*/
}
