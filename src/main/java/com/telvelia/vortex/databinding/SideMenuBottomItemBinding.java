/*
 * Declares the typed handle for one side menu row built from the side_menu_bottom_item layout: a
 * root LinearLayout plus a bindable icon and text. Setting the icon or the text is left to the
 * concrete subclass, and the getters return the last values set. The inflate and bind overloads
 * resolve to ViewDataBinding with that layout, and the short forms supply DataBindingUtil's
 * default component.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class SideMenuBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helpAndFeedback;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mText;

  public SideMenuBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helpAndFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    // The row's root view, stored once. The side menu binding uses this same type for its debug,
    // help and theme rows, so the field serves all of them.
    this.helpAndFeedback = helpAndFeedback;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static SideMenuBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuBottomItemBinding>inflateInternal(inflater, R.layout.side_menu_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent; the caller has to add the returned root to a hierarchy.
    return ViewDataBinding.<SideMenuBottomItemBinding>inflateInternal(inflater, R.layout.side_menu_bottom_item, null, false, component);
  }

  public static SideMenuBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SideMenuBottomItemBinding)bind(component, view, R.layout.side_menu_bottom_item);
  }
}
