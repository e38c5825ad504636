/*
 * Implements the settings-screen binding with one dirty bit for the title and one for a full
 * refresh, and copies the title into the header TextView when either bit is set. The constructor
 * maps the seven views of the layout into an array and passes the ones with ids to the parent. It
 * then calls invalidateAll so that the first executeBindings writes the title. setTitle and
 * invalidateAll only set bits and request a rebind; executeBindings later reads and clears the
 * bits under the same lock and applies the text.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class ActivityBaseSettingsBindingImpl extends ActivityBaseSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings; slots 0 and 1 hold the root
    // and the title TextView, which have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navBar, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.bottom, 6);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Bit 0x1 means the title changed and bit 0x2 means everything must rebind. Starting at -1 keeps
   * hasPendingBindings true until the constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityBaseSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityBaseSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[6], (android.widget.ImageButton) bindings[3], (android.widget.LinearLayout) bindings[5], (android.view.View) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 already covers the title, which makes any pending
        // 0x1 bit redundant.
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
    // Only the id that maps to the title is accepted; any other id changes nothing and returns
    // false, so the caller learns the variable does not belong here.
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
      // Example: with flags at 0x0, setTitle("A") makes them 0x1; 0x1 & 0x3 is nonzero, so the
      // next pass writes "A".
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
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
      // Reading and clearing the flags in one locked step means a setTitle that arrives during
      // this pass sets a fresh bit for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    // 0x3 matches either a title change or a full refresh; a null title is passed to setText
    // unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
}
