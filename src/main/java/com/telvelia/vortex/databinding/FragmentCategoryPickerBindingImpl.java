/*
 * Concrete binding for the category picker layout that fills the nav bar with an arrow flag and a
 * title from string resources. The constructor maps the inflated views into three slots (root,
 * included nav bar, list), makes the nav bar a contained binding and marks everything dirty. Its
 * state is one dirty-flag word guarded by synchronized(this). invalidateAll sets it to 0x4 and a
 * full nav bar change ORs in 0x1. executeBindings takes and clears the word, sets the nav bar
 * values only if 0x4 was set, then runs the nav bar's own pending bindings.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCategoryPickerBindingImpl extends FragmentCategoryPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 the included nav bar and 2 the list; the include entry is
    // registered under the root, index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"nav_bar_05"},
        new int[] {1},
        new int[] {com.telvelia.vortex.R.layout.nav_bar_05});
    sViewsWithIds = new SparseIntArray();
    // The list has no include and is found by its id, landing in slot 2.
    sViewsWithIds.put(com.telvelia.vortex.R.id.list, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCategoryPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the nav bar, which reports back through onFieldChange as localFieldId 0.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was used to locate this view during mapping.
    this.mboundView0.setTag(null);
    // Makes navBar a child of this binding so its changes reach onFieldChange and its bindings run
    // from here.
    setContainedBinding(this.navBar);
    setRootTag(root);
    // Guarantees the first executeBindings writes the arrow and title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, so any pending 0x1 bit is replaced rather than kept.
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated as well so it rebinds in full.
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
    // Pending work in the nav bar counts as pending for this binding too.
    if (navBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 84 is the only id accepted; any other id returns false to signal the variable does not
    // belong here.
    if (84 == variableId) {
      setViewModel((com.telvelia.vortex.feedback.FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.telvelia.vortex.feedback.FeedbackViewModel ViewModel) {
    // Only stores the model: no dirty bit is set and executeBindings never reads it, so nothing
    // rebinds.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nav bar gets the same owner so its observers follow the same lifecycle.
    navBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
    // field id 0 means "all fields changed"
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
    // Taking and clearing the flags under the lock means changes made during this pass set fresh
    // bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.content.res.Resources navBarRootResources = null;

    // Resources stay null otherwise, but they are used only under the same 0x4 check.
    if ((dirtyFlags & 0x4L) != 0) {
// read navBar.root.resources
    navBarRootResources = getRoot().getResources();
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // For example, after invalidateAll the flags are 0x4, so both checks pass and the arrow and
      // title are set.
      this.navBar.setArrowIcon(java.lang.Boolean.TRUE);
      this.navBar.setTitle(navBarRootResources.getString(com.telvelia.vortex.R.string.category_picker_title));
    }
    // Runs after the setters above so the nav bar binds the values just given.
    executeBindingsOn(navBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
