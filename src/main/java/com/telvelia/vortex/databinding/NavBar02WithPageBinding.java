/*
 * Exposes the views of the nav_bar_02_with_page layout: two action images, a close image, and page
 * and title text views. It also holds two bindable strings, actionText and title. The getters read
 * the protected fields directly, while the setters are abstract so the concrete subclass decides
 * how a new value is stored. The static inflate and bind overloads resolve
 * R.layout.nav_bar_02_with_page and fall back to the default binding component when none is given.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class NavBar02WithPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setActionText; null until set, and returned as is by
   * getActionText.
   */
  @Bindable
  protected String mActionText;

  @Bindable
  protected String mTitle;

  public NavBar02WithPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView action, ImageView action2, ImageView close, TextView page, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.action2 = action2;
    this.close = close;
    this.page = page;
    this.title = title;
  }

  /**
   * Abstract so the subclass controls storage; setVariable in the subclass also routes to it.
   */
  public abstract void setActionText(@Nullable String actionText);

  @Nullable
  public String getActionText() {
    return mActionText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static NavBar02WithPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavBar02WithPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavBar02WithPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflation path for this layout with a parent; the other overloads end here or at
    // the parentless variant below.
    return ViewDataBinding.<NavBar02WithPageBinding>inflateInternal(inflater, R.layout.nav_bar_02_with_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NavBar02WithPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavBar02WithPageBinding>inflateInternal(inflater, R.layout.nav_bar_02_with_page, null, false, component);
  }

  public static NavBar02WithPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavBar02WithPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which is expected to be the root of a nav_bar_02_with_page
    // layout.
    return (NavBar02WithPageBinding)bind(component, view, R.layout.nav_bar_02_with_page);
  }
}
