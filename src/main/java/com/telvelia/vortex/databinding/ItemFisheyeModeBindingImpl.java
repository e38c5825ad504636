/*
 * Caches the root checkable row, its image view and its text view, and copies icon, checked and
 * text into them on each rebind. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under the instance lock, notifies its property id and requests a rebind. executeBindings later
 * snapshots and clears those bits and touches only the views whose bit, or the full-refresh bit
 * 0x8, is set. No observable fields are watched, so values change only through the setters or
 * setVariable.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvelia.vortex.widget.CheckableLinearLayout;

public class ItemFisheyeModeBindingImpl extends ItemFisheyeModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CheckableLinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemFisheyeModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 2 with the three tagged views; this layout has no included
        // layouts and no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFisheyeModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CheckableLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, once the reference is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them and leaves only 0x8. Every mask in
                // executeBindings includes 0x8, so the next pass refreshes all three views.
                mDirtyFlags = 0x8L;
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
        // Each id here is the same one the matching setter passes to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (27 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (11 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (69 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits that cause another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable Icon = mIcon;
        boolean checked = false;
        String Text = mText;

        // 0xa is the checked bit or full refresh. safeUnbox turns a null Boolean into false, so
        // setting checked to null unticks the row.
        if ((dirtyFlags & 0xaL) != 0) {
                // read checked.booleanValue()
                checked = ViewDataBinding.safeUnbox(mChecked);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setChecked(checked);
        }
        // 0x9 is icon or full refresh, and 0xc is text or full refresh. For example, after setText
        // only 0x4 is set: 0x4 & 0xc is nonzero while the other two masks give zero, so only the
        // label is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, Icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): checked
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
