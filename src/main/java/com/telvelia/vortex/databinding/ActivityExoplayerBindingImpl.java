/*
 * Implements the player-screen binding, which has no binding expressions to evaluate. The
 * constructor passes the player view from slot 1 of the mapped array to the parent, keeps the root
 * ConstraintLayout from slot 0, and then invalidates. setViewModel stores the model in the
 * inherited field. executeBindings only clears the dirty flags, so hasPendingBindings becomes
 * false after the first pass.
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
import com.telvelia.vortex.exoplayer.ExoPlayerViewModel;

public class ActivityExoplayerBindingImpl extends ActivityExoplayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the two-slot array from mapBindings; slot 0 is the root.
    sViewsWithIds.put(R.id.player_view, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Apart from the starting -1, the only value ever set here is the full-refresh bit 0x2 from
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityExoplayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityExoplayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the view-model id is recognised; any other id returns false.
    if (84 == variableId) {
      setViewModel((com.telvelia.vortex.exoplayer.ExoPlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExoPlayerViewModel ViewModel) {
    // Stores the reference only: no dirty bit is set and no rebind is requested, and
    // executeBindings reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the whole binding pass, and it ends the pending state
      // that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
