/*
 * Maps four variables onto the collapsing toolbar's views. The title goes to the
 * CollapsingToolbarLayout and the button text to the side menu TextView. Two Booleans switch the
 * firmware-update bar and the tab layout between VISIBLE and GONE. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and writes only the views whose bits were set; no observable objects are
 * watched.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BadgeImageView;
import com.telvelia.vortex.widget.UpdateFirmwareBar;

/**
 * Dirty bits: 0x1 title, 0x2 button text, 0x4 firmware bar flag, 0x8 tab layout flag, 0x10 full
 * invalidation.
 */
public class LayoutCollapsingToolbarBindingImpl extends LayoutCollapsingToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 5 to 9 are found by view id; indices 0 to 4 are located by tag and get those
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.snoozeRuleButton, 5);
        sViewsWithIds.put(R.id.alarmSettingsButton, 6);
        sViewsWithIds.put(R.id.viewModeButton, 7);
        sViewsWithIds.put(R.id.searchButton, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    // views
    @NonNull
    private final AppBarLayout mboundView0;
    @NonNull
    private final UpdateFirmwareBar mboundView4;
    private long mDirtyFlags = -1L;

    public LayoutCollapsingToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutCollapsingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (CollapsingToolbarLayout) bindings[1]
                , (View) bindings[9]
                , (ImageButton) bindings[8]
                , (TextView) bindings[2]
                , (BadgeImageView) bindings[5]
                , (TabLayout) bindings[3]
                , (ImageButton) bindings[7]
        );
        this.collapsingToolbarLayout.setTag(null);
        this.mboundView0 = (AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (UpdateFirmwareBar) bindings[4];
        this.mboundView4.setTag(null);
        this.sideMenuButton.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in each of the masks 0x11, 0x12, 0x14 and 0x18, so a full invalidation
            // rewrites all four views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For example, setVariable(59, Boolean.TRUE) reaches setShowUpdateFirmwareBar. A wrong
        // type for a known id throws ClassCastException, and an unknown id returns false with
        // nothing changed.
        boolean variableSet = true;
        if (72 == variableId) {
            setTitleText((String) variable);
        } else if (10 == variableId) {
            setButtonText((String) variable);
        } else if (59 == variableId) {
            setShowUpdateFirmwareBar((Boolean) variable);
        } else if (68 == variableId) {
            setTabLayout((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x12, so only the side menu text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowUpdateFirmwareBar(@Nullable Boolean ShowUpdateFirmwareBar) {
        this.mShowUpdateFirmwareBar = ShowUpdateFirmwareBar;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setTabLayout(@Nullable Boolean TabLayout) {
        this.mTabLayout = TabLayout;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is registered that could report a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setter running during the pass sets bits for the next one instead of being cleared
            // by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = mTitleText;
        String buttonText = mButtonText;
        Boolean showUpdateFirmwareBar = mShowUpdateFirmwareBar;
        Boolean tabLayout = mTabLayout;
        int showUpdateFirmwareBarViewVISIBLEViewGONE = 0;
        int tabLayoutViewVISIBLEViewGONE = 0;

        // Example: setShowUpdateFirmwareBar(null) sets 0x4, safeUnbox gives false, and the bar
        // becomes GONE; Boolean.TRUE makes it VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(showUpdateFirmwareBar)
            boolean safeUnboxShowUpdateFirmwareBar = ViewDataBinding.safeUnbox(showUpdateFirmwareBar);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= safeUnboxShowUpdateFirmwareBar ? 0x40L : 0x20L;
            }
            showUpdateFirmwareBarViewVISIBLEViewGONE = safeUnboxShowUpdateFirmwareBar ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(tabLayout)
            boolean safeUnboxTabLayout = ViewDataBinding.safeUnbox(tabLayout);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= safeUnboxTabLayout ? 0x100L : 0x80L;
            }
            tabLayoutViewVISIBLEViewGONE = safeUnboxTabLayout ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title is written when its own bit or a full invalidation is set; a null title is
            // passed to setTitle as is.
            this.collapsingToolbarLayout.setTitle(titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setVisibility(showUpdateFirmwareBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The adapter skips the write when the new text equals the shown text.
            TextViewBindingAdapter.setText(this.sideMenuButton, buttonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tabLayout.setVisibility(tabLayoutViewVISIBLEViewGONE);
        }
    }
}
