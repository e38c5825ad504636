/*
 * Abstract binding type for the share-archive layout, holding a copy-link image button, a divider
 * view, bindings for the included nav bar and share row, and a bindable ShareArchiveViewModel.
 * Subclasses store the view model through setViewModel and getViewModel reads it back. The static
 * inflate and bind factories create instances from R.layout.activity_share_archive through the
 * data-binding runtime, and the shorter overloads supply the default component.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.sharearchive.ShareArchiveViewModel;

public abstract class ActivityShareArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton copyLinkImage;

  @NonNull
  public final NavBar05Binding shareArchiveNavigationBar;

  /**
   * This is a binding for an included row, not a plain view, so its own views are reached through
   * it.
   */
  @NonNull
  public final SurfaceListSettingsText2IconBinding shareThisFile;

  @NonNull
  public final View shareThisFileDivider;

  @Bindable
  protected ShareArchiveViewModel mViewModel;

  public ActivityShareArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton copyLinkImage, NavBar05Binding shareArchiveNavigationBar,
      SurfaceListSettingsText2IconBinding shareThisFile, View shareThisFileDivider) {
    // The number of observable slots goes to the base class; the views and included bindings come
    // from the runtime's mapping of the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyLinkImage = copyLinkImage;
    this.shareArchiveNavigationBar = shareArchiveNavigationBar;
    this.shareThisFile = shareThisFile;
    this.shareThisFileDivider = shareThisFileDivider;
  }

  /**
   * Subclasses store the model and schedule a rebind so the layout reflects it.
   */
  public abstract void setViewModel(@Nullable ShareArchiveViewModel viewModel);

  @Nullable
  public ShareArchiveViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and returns its binding, adding the new tree to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityShareArchiveBinding>inflateInternal(inflater, R.layout.activity_share_archive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller must add the returned root view.
    return ViewDataBinding.<ActivityShareArchiveBinding>inflateInternal(inflater, R.layout.activity_share_archive, null, false, component);
  }

  public static ActivityShareArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds to a view already inflated from this layout, and the result is cast to this type.
    return (ActivityShareArchiveBinding)bind(component, view, R.layout.activity_share_archive);
  }
}
