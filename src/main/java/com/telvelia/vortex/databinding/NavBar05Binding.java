/*
 * Exposes the views of the nav_bar_05 layout, which are an action button, a close image, a divider
 * and a title. It also holds four bindable values that configure them: actionEnable, actionText,
 * arrowIcon and title. The getters return the stored fields, while the abstract setters let the
 * concrete subclass store each value, mark it dirty and schedule a rebind. Static inflate and bind
 * overloads all resolve R.layout.nav_bar_05 and fall back to the default binding component.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class NavBar05Binding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a plain View; none of the bindable values below is applied to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, which disables the button.
   */
  @Bindable
  protected Boolean mActionEnable;

  @Bindable
  protected String mActionText;

  /**
   * Boxed for the same reason; null or false keeps the cross icon on close, and true switches it
   * to the left arrow.
   */
  @Bindable
  protected Boolean mArrowIcon;

  @Bindable
  protected String mTitle;

  public NavBar05Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ImageView close, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.close = close;
    this.divider = divider;
    this.title = title;
  }

  /**
   * Each bindable value has an abstract setter, and the subclass decides which dirty bit and
   * property id it raises.
   */
  public abstract void setActionEnable(@Nullable Boolean ActionEnable);

  @Nullable
  public Boolean getActionEnable() {
    return mActionEnable;
  }

  public abstract void setActionText(@Nullable String ActionText);

  @Nullable
  public String getActionText() {
    return mActionText;
  }

  public abstract void setArrowIcon(@Nullable Boolean ArrowIcon);

  @Nullable
  public Boolean getArrowIcon() {
    return mArrowIcon;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static NavBar05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavBar05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavBar05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavBar05Binding>inflateInternal(inflater, R.layout.nav_bar_05, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NavBar05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavBar05Binding>inflateInternal(inflater, R.layout.nav_bar_05, null, false, component);
  }

  public static NavBar05Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavBar05Binding bind(@NonNull View view, @Nullable Object component) {
    return (NavBar05Binding)bind(component, view, R.layout.nav_bar_05);
  }
}
