/*
 * Binds two strings, content and subject, and two flags, showPremium and showDivider, onto a
 * layout. The layout holds a root constraint layout, text views, a divider and a text view whose
 * visibility follows showPremium. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object lock, reports the change and asks for a rebind. executeBindings later takes and
 * clears those bits in one locked step and rewrites only the views whose bits are set. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoAreaBindingImpl extends InfoAreaBinding {

    /**
     * Both stay null, so mapBindings has no included layouts and no extra id-mapped views to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public InfoAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slots 1, 2 and 4 go to the superclass constructor,
        // slot 0 is the root layout and slot 3 is the premium text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once the view has been mapped.
        this.content.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subject.setTag(null);
        // This ties the root view to this binding.
        setRootTag(root);
        // This starts from the full-invalidate bit, so the first executeBindings writes all four
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 on its own passes every mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter and returns false for an id this layout does not
     * bind. A value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setContent((String) variable);
        }
        else if (58 == variableId) {
            setShowPremium((Boolean) variable);
        }
        else if (57 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else if (67 == variableId) {
            setSubject((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the field, set its own bit under the lock, notify with
     * the same id setVariable matches, then request a rebind. Content owns bit 0x1, showPremium
     * 0x2, showDivider 0x4 and subject 0x8.
     */
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setShowPremium(@Nullable Boolean ShowPremium) {
        this.mShowPremium = ShowPremium;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setShowDivider(@Nullable Boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setSubject(@Nullable String Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * With no observed fields this always returns false, so no field change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.Boolean showPremium = mShowPremium;
        int showPremiumViewGONEViewVISIBLE = 0;
        java.lang.Boolean showDivider = mShowDivider;
        java.lang.String subject = mSubject;
        int showDividerViewGONEViewVISIBLE = 0;

        // 0x12 is showPremium's bit or full invalidation. safeUnbox turns null into false, so a
        // null flag hides the view: null gives GONE, FALSE gives GONE, TRUE gives VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                    // read safeUnbox(showPremium)
                    boolean showPremiumJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showPremium);
                if((dirtyFlags & 0x12L) != 0) {
                    if(showPremiumJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(showPremium) ? View.VISIBLE : View.GONE
                    showPremiumViewGONEViewVISIBLE = ((showPremiumJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The divider follows the same rule under mask 0x14: a null or false showDivider gives
        // GONE.
        if ((dirtyFlags & 0x14L) != 0) {



                    // read safeUnbox(showDivider)
                    boolean showDividerJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
                if((dirtyFlags & 0x14L) != 0) {
                    if(showDividerJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(showDivider) ? View.VISIBLE : View.GONE
                    showDividerViewGONEViewVISIBLE = ((showDividerJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // After only setContent, dirtyFlags is 0x1, which passes 0x11 but not 0x12, 0x14 or 0x18,
        // so only the content text is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.divider.setVisibility(showDividerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setVisibility(showPremiumViewGONEViewVISIBLE);
        }
        // 0x18 is subject's bit or full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, subject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): showPremium
        flag 2 (0x4L): showDivider
        flag 3 (0x8L): subject
        flag 4 (0x10L): null
      flag mapping end*/
}
