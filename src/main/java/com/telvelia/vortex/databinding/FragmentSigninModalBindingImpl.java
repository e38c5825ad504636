/*
 * Implements the sign-in modal binding by copying six plain values into five views. Each setter
 * stores its value, sets its own bit in mDirtyFlags, announces the change by property id and
 * requests a rebind. executeBindings later takes the bits and updates only the views whose bit, or
 * the full-refresh bit 0x40, is set. Nothing here is observed, so values change only through the
 * setters or setVariable, and onFieldChange never reports a change.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSigninModalBindingImpl extends FragmentSigninModalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id table is used. The six slots the constructor reads are root 0, icon 1, title 2, action
    // 3, subAction 4 and closeButton 5, and it clears the tag of each.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSigninModalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSigninModalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, since none of the values is observable; this matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.action.setTag(null);
    this.closeButton.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subAction.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the single full-refresh bit 0x40, which every mask
    // in executeBindings includes, and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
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
    boolean variableSet = true;
    // 65: subActionVisibility, 72: titleText, 28: iconDrawable, 5: actionText, 64: subActionText, 12: closeText
    if (65 == variableId) {
      setSubActionVisibility((Boolean) variable);
    } else if (72 == variableId) {
      setTitleText((String) variable);
    } else if (28 == variableId) {
      setIconDrawable((Drawable) variable);
    } else if (5 == variableId) {
      setActionText((String) variable);
    } else if (64 == variableId) {
      setSubActionText((String) variable);
    } else if (12 == variableId) {
      setCloseText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubActionVisibility(@Nullable Boolean SubActionVisibility) {
    this.mSubActionVisibility = SubActionVisibility;
    synchronized (this) {
      // Each setter owns one bit: visibility 0x1, title 0x2, icon 0x4, action 0x8, sub-action text
      // 0x10 and close text 0x20.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of property 65 right away, but the view itself changes only when
    // executeBindings runs.
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void setIconDrawable(@Nullable Drawable IconDrawable) {
    this.mIconDrawable = IconDrawable;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setActionText(@Nullable String ActionText) {
    this.mActionText = ActionText;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setSubActionText(@Nullable String SubActionText) {
    this.mSubActionText = SubActionText;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public void setCloseText(@Nullable String CloseText) {
    this.mCloseText = CloseText;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing the flags under the setters' lock means a setter call that lands
      // mid-pass sets new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidXDatabindingViewDataBindingSafeUnboxSubActionVisibility = false;
    java.lang.Boolean subActionVisibility = mSubActionVisibility;
    java.lang.String titleText = mTitleText;
    java.lang.String actionText = mActionText;
    java.lang.String subActionText = mSubActionText;
    java.lang.String closeText = mCloseText;
    int subActionVisibilityViewVISIBLEViewGONE = 0;
    android.graphics.drawable.Drawable iconDrawable = mIconDrawable;

    // 0x41 covers visibility or a full refresh. A null Boolean unboxes to false, so an unset
    // visibility hides the sub-action with GONE rather than INVISIBLE.
    if ((dirtyFlags & 0x41L) != 0) {


      // read androidx.databinding.ViewDataBinding.safeUnbox(subActionVisibility)
      androidXDatabindingViewDataBindingSafeUnboxSubActionVisibility = androidx.databinding.ViewDataBinding.safeUnbox(subActionVisibility);
      if ((dirtyFlags & 0x41L) != 0) {
        if (androidXDatabindingViewDataBindingSafeUnboxSubActionVisibility) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }


      subActionVisibilityViewVISIBLEViewGONE = (androidXDatabindingViewDataBindingSafeUnboxSubActionVisibility) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // api target 1

      this.subAction.setVisibility(subActionVisibilityViewVISIBLEViewGONE);
    }
    // Each later mask pairs one setter bit with 0x40. For example, after setTitleText alone the
    // flags are 0x2, and 0x2 & 0x42 is 0x2, so the title is set. Meanwhile 0x2 & 0x48, 0x60, 0x44
    // and 0x50 are all 0, leaving the other views untouched.
    if ((dirtyFlags & 0x42L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, actionText);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, closeText);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // api target 1

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
    }
    // The text and visibility of subAction are driven by separate bits, so its text can change
    // while the view stays GONE.
    if ((dirtyFlags & 0x50L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subAction, subActionText);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subActionVisibility
      flag 1 (0x2L): titleText
      flag 2 (0x4L): iconDrawable
      flag 3 (0x8L): actionText
      flag 4 (0x10L): subActionText
      flag 5 (0x20L): closeText
      flag 6 (0x40L): null
      flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(subActionVisibility) ? View.VISIBLE : View.GONE
      flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(subActionVisibility) ? View.VISIBLE : View.GONE
  flag mapping end*/
}
