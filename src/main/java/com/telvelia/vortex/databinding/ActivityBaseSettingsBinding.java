/*
 * Gives typed access to the views of the activity_base_settings layout and to one bindable title
 * string. Callers get an instance from an inflate overload, which inflates that layout, or from
 * bind, which wraps a view that is already inflated. Both paths go through the ViewDataBinding
 * helpers with this layout id. setTitle is abstract, so the implementing class stores the value in
 * mTitle and decides how the header refreshes; getTitle only reads the field back.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class ActivityBaseSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button bottom;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout navBar;

  /**
   * Written only by the implementing class's setTitle and null until then; getTitle returns it
   * without starting a rebind.
   */
  @Bindable
  protected String mTitle;

  public ActivityBaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bottom, ImageButton close, LinearLayout content, View divider, ConstraintLayout navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.close = close;
    this.content = content;
    this.divider = divider;
    this.navBar = navBar;
  }

  /**
   * Left abstract: storing the value and choosing which views refresh belong to the implementing
   * class.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityBaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseSettingsBinding>inflateInternal(inflater, R.layout.activity_base_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseSettingsBinding>inflateInternal(inflater, R.layout.activity_base_settings, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_base_settings instead of inflating a new one.
   */
  public static ActivityBaseSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view under the activity_base_settings layout id,
    // and the result is cast to this abstract type.
    return (ActivityBaseSettingsBinding)bind(component, view, R.layout.activity_base_settings);
  }
}
