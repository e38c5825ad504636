/*
 * Binds three values onto an app bar layout: a title string, a button label, and a nullable flag
 * that shows or hides a firmware-update bar. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks match. invalidateAll sets bit 0x8, which every mask includes, so the
 * pass after construction writes all three views.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarBindingImpl extends AppBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the search and divider views are found by id, at slots 4 and 5; mapBindings fills
        // slots 0 to 3 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.search, 4);
        sViewsWithIds.put(com.telvelia.vortex.R.id.divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.telvelia.vortex.widget.UpdateFirmwareBar mboundView3;

    public AppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest index cast below; a view of another type
        // at any slot makes its cast throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The super constructor receives only slots 1, 2, 4 and 5, so the root at slot 0 and the
        // firmware bar at slot 3 are kept in fields here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.telvelia.vortex.widget.UpdateFirmwareBar) bindings[3];
        this.mboundView3.setTag(null);
        this.sideMenuButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer with 0x8, leaving hasPendingBindings true
        // until the first pass.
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
        // 72, 10 and 59 are the ids the matching setters pass to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type throws at the cast.
        if (72 == variableId) {
            setTitleText((String) variable);
        }
        else if (10 == variableId) {
            setButtonText((String) variable);
        }
        else if (59 == variableId) {
            setShowUpdateFirmwareBar((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // The lock keeps this bit from being lost to the snapshot-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setShowUpdateFirmwareBar(@Nullable Boolean ShowUpdateFirmwareBar) {
        this.mShowUpdateFirmwareBar = ShowUpdateFirmwareBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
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
            // Taking and clearing the bits under the lock means a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.String buttonText = mButtonText;
        java.lang.Boolean showUpdateFirmwareBarJavaLangBooleanFalse = mShowUpdateFirmwareBar;
        int showUpdateFirmwareBarViewGONEViewVISIBLE = 0;

        // 0xc is the flag's own bit 0x4 plus 0x8. safeUnbox turns a null flag into false, which
        // gives View.GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read showUpdateFirmwareBar ? View.VISIBLE : View.GONE
                    showUpdateFirmwareBarViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(showUpdateFirmwareBarJavaLangBooleanFalse)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(showUpdateFirmwareBarViewGONEViewVISIBLE);
        }
        // Example: after only setButtonText, dirtyFlags is 0x2. 0x2 & 0xa is nonzero while 0x2 &
        // 0x9 and 0x2 & 0xc are zero, so only the side menu button's text is written.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sideMenuButton, buttonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): showUpdateFirmwareBar
        flag 3 (0x8L): null
    flag mapping end*/
}
