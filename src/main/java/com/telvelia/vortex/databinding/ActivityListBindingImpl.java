/*
 * Implements the list-screen binding by driving the included nav bar binding rather than views of
 * its own. The constructor registers navBar as a contained binding and then invalidates, so the
 * first pass turns the nav bar's arrow icon off and sets its title. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on navBar, keeping the two bindings in
 * step. executeBindings ends by running navBar's own pass.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;

public class ActivityListBindingImpl extends ActivityListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // One include sits under slot 0, the root: the nav_bar_05 layout, whose binding goes to slot 1
    // of the three-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"nav_bar_05"},
        new int[] {1},
        new int[] {R.layout.nav_bar_05});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Bits: 0x1 means the nav bar binding changed, 0x2 means the title changed, and 0x4 means a full
   * refresh.
   */
  private long mDirtyFlags = -1L;

  public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the nav bar binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1, (NavBar05Binding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers navBar as contained in this binding; its changes then arrive in onFieldChange as
    // local field 0.
    setContainedBinding(this.navBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the nav bar too, so a full refresh also rebinds the nav bar's own views.
    navBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nav bar counts as pending here, even when this binding's own flags are
    // clear.
    if (navBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (71 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the nav bar observes with the same lifecycle.
    navBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNavBar((NavBar05Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavBar(NavBar05Binding NavBar, int fieldId) {
    // Field id 0 sets bit 0x1, which neither check in executeBindings tests, so it only leads to
    // the executeBindingsOn(navBar) call at the end.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    // Only a full refresh turns the arrow icon off; a title change alone leaves the icon as it is.
    if ((dirtyFlags & 0x4L) != 0) {
      this.navBar.setArrowIcon(false);
    }
    // 0x6 matches a title change or a full refresh. Example: flags of 0x2 skip the arrow call (0x2
    // & 0x4 is 0) but push the title (0x2 & 0x6 is 2).
    if ((dirtyFlags & 0x6L) != 0) {
      this.navBar.setTitle(title);
    }
    // Runs the nav bar's pending bindings after the setters above have marked them.
    executeBindingsOn(navBar);
  }
}
