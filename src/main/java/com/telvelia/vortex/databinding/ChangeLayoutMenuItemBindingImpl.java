/*
 * Binds a menu row made of an icon, a label and an active marker to three variables: a text, an
 * active flag and a drawable. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The active flag drives three outputs
 * together: marker visibility, icon tint and text colour. The constructor finds the four views
 * under the root, clears their tags and calls invalidateAll, so the first pass applies every
 * binding.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class ChangeLayoutMenuItemBindingImpl extends ChangeLayoutMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings fills the slots from the bound views alone, with no
        // included layouts and no views found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChangeLayoutMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the icon, 2 the label and 3 the active
        // marker, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangeLayoutMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings located these views by their tags; once the views are held in fields, the
        // tags are reset to null.
        this.layoutActive.setTag(null);
        this.layoutIcon.setTag(null);
        this.layoutText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8, flag 3. Every mask in executeBindings includes 0x8
                // (0xa, 0xc and 0x9), so this one bit reruns all three groups of view updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll ran and executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 32, 30 and 31 are the same ids the setters pass to notifyPropertyChanged. An unknown
        // id returns false and stores nothing, and a value of the wrong type makes its cast throw.
        if (32 == variableId) {
            setLayoutText((String) variable);
        }
        else if (30 == variableId) {
            setLayoutActive((Boolean) variable);
        }
        else if (31 == variableId) {
            setLayoutIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutText(@Nullable String LayoutText) {
        // The value is stored before its dirty bit is set, so the rebind that follows reads the
        // new value. Here the bit is 0x1, which the 0x9 mask picks up.
        this.mLayoutText = LayoutText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setLayoutActive(@Nullable Boolean LayoutActive) {
        this.mLayoutActive = LayoutActive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLayoutIcon(@Nullable android.graphics.drawable.Drawable LayoutIcon) {
        this.mLayoutIcon = LayoutIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying the flags and zeroing them inside one lock means a setter that runs during this
        // pass sets fresh bits and triggers another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String layoutText = mLayoutText;
        java.lang.Boolean layoutActive = mLayoutActive;
        android.graphics.drawable.Drawable layoutIcon = mLayoutIcon;
        int layoutTextColorLayoutActiveTextColorPrimaryLayoutTextColorText01 = 0;
        int layoutActiveViewGONEViewVISIBLE = 0;
        int layoutIconTintLayoutActiveTextColorPrimaryLayoutIconTintText01 = 0;

        // 0xa matches a change to the active flag (0x2) or a full invalidate (0x8). safeUnbox
        // turns a null Boolean into false. For example, active set to null gives visibility 4 and
        // both colours from R.color.text01, while true gives visibility 0 and
        // R.color.text_primary.
        if ((dirtyFlags & 0xaL) != 0) {



                // read layoutActive
                boolean layoutActiveBoolean = androidx.databinding.ViewDataBinding.safeUnbox(layoutActive);
            if((dirtyFlags & 0xaL) != 0) {
                if(layoutActiveBoolean) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }


                // read layoutActive ? @color/text_primary : @color/text01
                layoutTextColorLayoutActiveTextColorPrimaryLayoutTextColorText01 = ((layoutActiveBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.layoutText, R.color.text_primary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.layoutText, R.color.text01)));
                // read layoutActive ? View.VISIBLE : View.INVISIBLE
                layoutActiveViewGONEViewVISIBLE = ((layoutActiveBoolean) ? (0) : (4));
                // read layoutActive ? @color/text_primary : @color/text01
                layoutIconTintLayoutActiveTextColorPrimaryLayoutIconTintText01 = ((layoutActiveBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.layoutIcon, R.color.text_primary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.layoutIcon, R.color.text01)));
        }
        // Applies the three values computed above; each colour was resolved through the context of
        // its target view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutActive.setVisibility(layoutActiveViewGONEViewVISIBLE);
            com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.layoutIcon, layoutIconTintLayoutActiveTextColorPrimaryLayoutIconTintText01);
            this.layoutText.setTextColor(layoutTextColorLayoutActiveTextColorPrimaryLayoutTextColorText01);
        }
        // 0xc is the icon bit 0x4 or the invalidate bit 0x8. The drawable, null included, goes
        // unchanged to the setImageSource adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            com.telvelia.vortex.common.BindingAdaptersKt.setImageSource(this.layoutIcon, layoutIcon);
        }
        // 0x9 is the text bit 0x1 or the invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutText, layoutText);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8. Bit meanings
     * are listed in the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutText
        flag 1 (0x2L): layoutActive
        flag 2 (0x4L): layoutIcon
        flag 3 (0x8L): null
    flag mapping end*/
}
