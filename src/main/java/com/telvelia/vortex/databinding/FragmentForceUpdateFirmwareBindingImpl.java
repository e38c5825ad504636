/*
 * Maps the inflated views into the base class fields, then keeps the message text in step with
 * count. A dirty-flag word, guarded by synchronizing on this, records what changed. setCount and
 * invalidateAll set bits and request a rebind; executeBindings later snapshots and clears the bits
 * and updates only the views those bits affect. The message is re-formatted on any change, while
 * the update button's status is set only on a full rebind.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.common.ButtonStatus;

public class FragmentForceUpdateFirmwareBindingImpl extends FragmentForceUpdateFirmwareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no expressions go into slots 3 to 5 of the bindings array; slots 0
    // to 2 hold the root, the message and the update button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.forceUpdateFirmwareIcon, 3);
    sViewsWithIds.put(R.id.forceUpdateFirmwareTitle, 4);
    sViewsWithIds.put(R.id.laterButton, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0x1: count changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentForceUpdateFirmwareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots in all: the root, two views with expressions and three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentForceUpdateFirmwareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (Button) bindings[5]
        , (ButtonSolidLargePrimary) bindings[2]
        );
    // The tags on these views only mark them for mapping, so once they are found the tags are
    // reset to null.
    this.forceUpdateFirmwareMessage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.updateButton.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings set both the message and the button status.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs: bit 0x2 alone already makes executeBindings refresh
      // everything, so bit 0x1 adds nothing here.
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
    // 15 is the id for count, the same id setCount notifies. The cast unboxes, so a null variable
    // throws NullPointerException and a non-Integer throws ClassCastException.
    if (15 == variableId) {
      setCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(int Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    // mCount is assigned outside the lock, so executeBindings uses whichever value was stored last
    // when it runs.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // handle here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one locked step: a setCount that arrives during binding sets a fresh
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int count = mCount;
    String message = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: setCount(3) after the first bind leaves flags at 0x1, so the message is formatted
      // from force_update_firmware_message with 3 and the button is left alone.
      message = forceUpdateFirmwareMessage.getResources().getString(R.string.force_update_firmware_message, count);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.forceUpdateFirmwareMessage, message);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.updateButton.setStatus(ButtonStatus.Normal);
    }
  }
}
