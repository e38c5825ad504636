/*
 * Binds the fragment_mesaage_compose layout, which has no bound expressions: it locates the root
 * and the ComposeView, and observes nothing. The view model passed in is only stored, and a
 * binding pass simply clears the pending flag.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.main.message.SearchMessageViewModel;

public class FragmentMesaageComposeBindingImpl extends FragmentMesaageComposeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The ComposeView goes in slot 1 of the bindings array; slot 0 is the root layout.
    sViewsWithIds.put(R.id.composeView, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1 so a pass counts as pending; the constructor's invalidateAll then sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public FragmentMesaageComposeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMesaageComposeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, since no LiveData or observable is watched here.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    if (84 == variableId) {
      setViewModel((com.telvelia.vortex.main.message.SearchMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchMessageViewModel ViewModel) {
    // No dirty bit is set and no rebind is requested, so this only changes what getViewModel
    // returns.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change ever reaches this method with a real id and none
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
