/*
 * Declares the typed binding for the item_fisheye_mode layout. It holds a nullable icon drawable,
 * a checked flag and a label text, which a subclass pushes into the views. Callers get an instance
 * through an inflate overload or bind. All of these resolve to the same layout resource and use
 * the library default component unless a deprecated overload is given one. The setters are
 * abstract so that the implementation can mark the change and schedule a rebind.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class ItemFisheyeModeBinding extends ViewDataBinding {
  /**
   * The getters return these fields directly. The implementing setters update the field and also
   * mark it dirty and request a rebind, so assigning the field alone refreshes nothing.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected String mText;

  public ItemFisheyeModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static ItemFisheyeModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so this path ends in the same inflateInternal call as the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFisheyeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFisheyeModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFisheyeModeBinding>inflateInternal(inflater, R.layout.item_fisheye_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFisheyeModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and gets no layout
    // params from a container, so the caller must add it.
    return ViewDataBinding.<ItemFisheyeModeBinding>inflateInternal(inflater, R.layout.item_fisheye_mode, null, false, component);
  }

  public static ItemFisheyeModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFisheyeModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_fisheye_mode, since the lookup is keyed by
    // that layout id.
    return (ItemFisheyeModeBinding)bind(component, view, R.layout.item_fisheye_mode);
  }
}
