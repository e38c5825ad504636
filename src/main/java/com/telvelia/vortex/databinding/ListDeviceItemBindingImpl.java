/*
 * Connects a device list row to a DeviceItem; the only bound expression sends the item to
 * BindingAdaptersKt.setCameraStatus on statusIcon. setDeviceItem stores the item and sets dirty
 * bit 0x1, invalidateAll sets 0x2, and executeBindings runs the adapter when either bit is
 * pending. No LiveData or observable fields are watched, so the local field count is 0 and
 * onFieldChange ignores every call.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.common.DeviceItem;

public class ListDeviceItemBindingImpl extends ListDeviceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id at slots 2 to 7. The root (slot 0) and statusIcon (slot 1) are
        // found through their binding tags, which is why only those two get setTag(null) below.
        sViewsWithIds.put(R.id.snapshotImage, 2);
        sViewsWithIds.put(R.id.noSnapshotOrUpgradeFirmwareImage, 3);
        sViewsWithIds.put(R.id.deviceName, 4);
        sViewsWithIds.put(R.id.deviceSubtitle, 5);
        sViewsWithIds.put(R.id.deviceMoreButton, 6);
        sViewsWithIds.put(R.id.deviceDeleteButton, 7);
    }

    public ListDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (LinearLayout) bindings[0]
            , (ImageButton) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.deviceItemLayout.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass applies the status icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 18 is the id that setDeviceItem passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (18 == variableId) {
            setDeviceItem((DeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceItem(@Nullable DeviceItem DeviceItem) {
        this.mDeviceItem = DeviceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with the base class, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so an item set during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem deviceItem = mDeviceItem;

        // 0x3 matches either a new item or a full refresh, and a null item is still passed to the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdaptersKt.setCameraStatus(this.statusIcon, deviceItem);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll sets it to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
