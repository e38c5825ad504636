/*
 * Implements the archive info row binding: the content and title strings go into two text views,
 * and a nullable Boolean switches a divider between VISIBLE and GONE. Each setter records one bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and touches only
 * the views whose masks match. Bit 0x8, set by invalidateAll, is part of every mask, so the
 * constructor's call refreshes all three views on the first pass.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArchiveInfoItemRowBindingImpl extends ArchiveInfoItemRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only itemLayout is found by id, at slot 4. Slot 0 is the root and slots 1 to 3 are the
        // views that carry bound values.
        sViewsWithIds.put(com.telvelia.vortex.R.id.itemLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArchiveInfoItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArchiveInfoItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 2 is itemContent, 3 itemDivider, 4 itemLayout
        // and 1 itemTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.itemContent.setTag(null);
        this.itemDivider.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones field initializer with 0x8, so hasPendingBindings stays
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 14, 71 and 20 match the ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false without storing anything.
        if (14 == variableId) {
            setContent((String) variable);
        }
        else if (71 == variableId) {
            setTitle((String) variable);
        }
        else if (20 == variableId) {
            setDividerVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setDividerVisible(@Nullable Boolean DividerVisible) {
        this.mDividerVisible = DividerVisible;
        synchronized(this) {
            // Bit 0x4 pairs with 0x8 in the 0xc mask that recomputes the divider visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            // Clearing inside the lock means a setter that runs after this point leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String title = mTitle;
        java.lang.Boolean dividerVisibleJavaLangBooleanFalse = mDividerVisible;
        int dividerVisibleViewGONEViewVISIBLE = 0;

        // safeUnbox turns a null dividerVisible into false, so an unset value hides the divider
        // with GONE instead of failing on unboxing.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read dividerVisible ? View.VISIBLE : View.GONE
                    dividerVisibleViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(dividerVisibleJavaLangBooleanFalse)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemContent, content);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemDivider.setVisibility(dividerVisibleViewGONEViewVISIBLE);
        }
        // Example: after setTitle and setContent, dirtyFlags is 0x3. 0x3 & 0x9 and 0x3 & 0xa are
        // nonzero but 0x3 & 0xc is zero, so both texts update and the divider keeps its
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): title
        flag 2 (0x4L): dividerVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
