/*
 * Concrete binding for the congratulation layout. It finds six views by id into a slot array,
 * hands five of them to the superclass constructor and keeps the root locally. With no variables
 * and no observed fields, its only state is a dirty-flag word guarded by synchronized(this), which
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCongratulationBindingImpl extends FragmentCongratulationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are fixed here: image 1, title 2, description 3, add-another button 4, done
    // button 5, and the root 0.
    sViewsWithIds.put(com.telvelia.vortex.R.id.congratulationImageView, 1);
    sViewsWithIds.put(com.telvelia.vortex.R.id.congratulationTextView, 2);
    sViewsWithIds.put(com.telvelia.vortex.R.id.congratulationDescriptionTextView, 3);
    sViewsWithIds.put(com.telvelia.vortex.R.id.addAnotherDeviceButton, 4);
    sViewsWithIds.put(com.telvelia.vortex.R.id.doneButton, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCongratulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the five ids above plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentCongratulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters, for example slot 4, the add-another
    // button, goes first.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.Button) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was used to locate the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags; nothing in the layout is bound from variables.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
