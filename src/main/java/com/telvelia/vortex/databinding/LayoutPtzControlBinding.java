/*
 * Declares the typed binding for the PTZ control layout, exposing its joystick widget, a title
 * text and a toStandard container, plus one bindable StandardControl variable. Instances come from
 * inflate or bind. The StandardControl reaches the layout only through the abstract setter, which
 * the concrete subclass implements; the getter returns whatever that setter last stored.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.widget.Joystick;

public abstract class LayoutPtzControlBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the widget directly through the binding rather than looking
   * it up by id.
   */
  @NonNull
  public final Joystick joystick;

  @NonNull
  public final TextView standardControlTitle;

  @NonNull
  public final LinearLayout toStandard;

  /**
   * Stays null until setStandardControl is called; the layout's expressions read it on each
   * binding pass.
   */
  @Bindable
  protected StandardControl mStandardControl;

  public LayoutPtzControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Joystick joystick, TextView standardControlTitle, LinearLayout toStandard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joystick = joystick;
    this.standardControlTitle = standardControlTitle;
    this.toStandard = toStandard;
  }

  /**
   * The concrete binding decides how the new value reaches the views.
   */
  public abstract void setStandardControl(@Nullable StandardControl standardControl);

  @Nullable
  public StandardControl getStandardControl() {
    return mStandardControl;
  }

  @NonNull
  public static LayoutPtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this form and the deprecated one below inflate the same
    // layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPtzControlBinding>inflateInternal(inflater, R.layout.layout_ptz_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPtzControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no layout params from a parent.
    return ViewDataBinding.<LayoutPtzControlBinding>inflateInternal(inflater, R.layout.layout_ptz_control, null, false, component);
  }

  public static LayoutPtzControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPtzControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call, which looks up a binding for the view using this
    // layout's resource id.
    return (LayoutPtzControlBinding)bind(component, view, R.layout.layout_ptz_control);
  }
}
