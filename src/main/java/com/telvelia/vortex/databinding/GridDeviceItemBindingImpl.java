/*
 * Binds one DeviceItem to the grid item's status icon. setDeviceItem stores the item, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * the bits and, when either one is set, passes the icon and the item to
 * BindingAdaptersKt.setCameraStatus. No LiveData or observable is registered, so only these two
 * paths lead to a rebind.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GridDeviceItemBindingImpl extends GridDeviceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expressions map to slots 2 to 6; the root (slot 0) and the
        // status icon (slot 1) are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.snapshotImage, 2);
        sViewsWithIds.put(com.telvelia.vortex.R.id.noSnapshotOrUpgradeFirmwareImage, 3);
        sViewsWithIds.put(com.telvelia.vortex.R.id.deviceName, 4);
        sViewsWithIds.put(com.telvelia.vortex.R.id.deviceSubtitle, 5);
        sViewsWithIds.put(com.telvelia.vortex.R.id.deviceMoreButton, 6);
    }

    public GridDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GridDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which ignores every callback.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.deviceItemLayout.setTag(null);
        // Only the root and the status icon carry mapping tags, so only their tags are cleared.
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 in executeBindings includes this bit, so a full invalidation re-applies
                // the status even when the item is unchanged.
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
        // 18 is the same id that setDeviceItem passes to notifyPropertyChanged; any other id
        // returns false.
        if (18 == variableId) {
            setDeviceItem((com.telvelia.vortex.common.DeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceItem(@Nullable com.telvelia.vortex.common.DeviceItem DeviceItem) {
        this.mDeviceItem = DeviceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        com.telvelia.vortex.common.DeviceItem deviceItem = mDeviceItem;

        // Runs for a new item (0x1) or a full invalidation (0x2); a null item is still passed
        // through to setCameraStatus.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setCameraStatus(this.statusIcon, deviceItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceItem
        flag 1 (0x2L): null
    flag mapping end*/
}
