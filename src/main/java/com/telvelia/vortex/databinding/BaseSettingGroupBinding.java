/*
 * Declares a setting group binding with one LinearLayout field and a bindable title string whose
 * setter a subclass supplies. The static inflate and bind methods resolve to ViewDataBinding with
 * R.layout.base_setting_group. They use DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

public abstract class BaseSettingGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  /**
   * Holds the last value passed to setTitle; getTitle returns null until then.
   */
  @Bindable
  protected String mTitle;

  public BaseSettingGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static BaseSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSettingGroupBinding>inflateInternal(inflater, R.layout.base_setting_group, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned views to a container itself.
    return ViewDataBinding.<BaseSettingGroupBinding>inflateInternal(inflater, R.layout.base_setting_group, null, false, component);
  }

  public static BaseSettingGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSettingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view belongs to an inflated base_setting_group layout.
    return (BaseSettingGroupBinding)bind(component, view, R.layout.base_setting_group);
  }
}
