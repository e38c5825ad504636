/*
 * Gives typed access to the activity_list layout: an included nav bar with its own binding, a
 * RecyclerView, and a bindable title string. Instances come from the inflate overloads or from
 * bind, each routed through ViewDataBinding with the activity_list layout id. setTitle is
 * abstract; the implementing class stores the value in mTitle, and getTitle only reads it back.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvelia.vortex.R;

public abstract class ActivityListBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included nav_bar_05 layout rather than a plain view, so the nav bar's
   * own views and variables are reached through it.
   */
  @NonNull
  public final NavBar05Binding navBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The implementing class forwards this title to navBar instead of showing it in a view of this
   * layout.
   */
  @Bindable
  protected String mTitle;

  public ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar05Binding navBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view under the activity_list layout id, and the
    // result is cast to this type.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
