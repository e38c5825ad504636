/*
 * Concrete binding for nav_bar_05 that turns the four bindable values into state on the action
 * button, the close icon and the title. Each setter stores its value, sets its own dirty bit,
 * notifies observers and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and updates only the views whose inputs changed. Bit 0x10 stands for a full
 * invalidation, and every update mask includes it.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class NavBar05BindingImpl extends NavBar05Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is mapped by id, into slot 4. Close, action and title fill slots 1 to 3
        // through the layout's binding tags, and slot 0 is the root, for five slots in all.
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavBar05BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavBar05BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags used to locate these views now that they are held in fields.
        this.action.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; each mask in executeBindings is 0x10 plus one
                // variable bit, so every view update runs on the next pass.
                mDirtyFlags = 0x10L;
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
        // Ids match what the setters pass to notifyPropertyChanged: 4 is actionEnable, 5 is
        // actionText, 71 is title and 9 is arrowIcon; any other id returns false.
        if (4 == variableId) {
            setActionEnable((Boolean) variable);
        }
        else if (5 == variableId) {
            setActionText((String) variable);
        }
        else if (71 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setArrowIcon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActionEnable(@Nullable Boolean ActionEnable) {
        this.mActionEnable = ActionEnable;
        // Uses the same lock as executeBindings, so a setter call made after a pass takes its
        // snapshot leaves its bit set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setArrowIcon(@Nullable Boolean ArrowIcon) {
        this.mArrowIcon = ArrowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so this pass works from a fixed set
            // while new setter calls start a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean actionEnable = mActionEnable;
        java.lang.String actionText = mActionText;
        java.lang.String title = mTitle;
        java.lang.Boolean arrowIcon = mArrowIcon;
        int actionTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean actionEnableBooleanTrue = false;
        android.graphics.drawable.Drawable arrowIconCloseDrawable = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset actionEnable leaves the
            // button disabled.
            actionEnableBooleanTrue = ViewDataBinding.safeUnbox(actionEnable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only null counts as missing: an empty string still gives VISIBLE, while null gives
            // GONE.
            boolean actionTextJavaLangObjectNull = (actionText) == null;
            if (actionTextJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // the action button is hidden when it has no text
            actionTextJavaLangObjectNullViewGONEViewVISIBLE = ((actionTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null arrowIcon unboxes to false, which picks the cross drawable.
            boolean arrowIconBoolean = ViewDataBinding.safeUnbox(arrowIcon);
            if (arrowIconBoolean) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // a back arrow replaces the close cross when arrowIcon is set
            if (arrowIconBoolean) {
                arrowIconCloseDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.close.getContext(), R.drawable.icon_general_left_line);
            }
            else {
                arrowIconCloseDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.close.getContext(), R.drawable.icon_general_cross_line);
            }
        }

        // Views are written only after every value is computed; 0x11 runs this when actionEnable
        // changed (0x1) or on a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            this.action.setEnabled(actionEnableBooleanTrue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Text and visibility share one mask, so a null text both clears the label and hides
            // the button in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, actionText);
            this.action.setVisibility(actionTextJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.close, arrowIconCloseDrawable);
        }
        // 0x14 pairs the title bit 0x4 with the full-refresh bit, so setting only actionText
        // leaves the title untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
