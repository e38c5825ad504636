/*
 * Declares the typed handle for the side menu's account header, built from the
 * side_menu_my_account layout, with a root LinearLayout and two bindable strings, a title and a
 * text. The concrete subclass implements both setters. The side menu binding sets the text to a
 * resource string and the title to the user's initial letter. The inflate and bind overloads
 * resolve to ViewDataBinding with that layout and default the component where none is given.
 */
package com.telvelia.vortex.databinding;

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

public abstract class SideMenuMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helpAndFeedback;

  @Bindable
  protected String mText;

  /**
   * Holds the value last passed to setTitle, which is null when the side menu has no user details
   * to read a letter from.
   */
  @Bindable
  protected String mTitle;

  public SideMenuMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helpAndFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpAndFeedback = helpAndFeedback;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SideMenuMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuMyAccountBinding>inflateInternal(inflater, R.layout.side_menu_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to place the returned root.
    return ViewDataBinding.<SideMenuMyAccountBinding>inflateInternal(inflater, R.layout.side_menu_my_account, null, false, component);
  }

  public static SideMenuMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (SideMenuMyAccountBinding)bind(component, view, R.layout.side_menu_my_account);
  }
}
