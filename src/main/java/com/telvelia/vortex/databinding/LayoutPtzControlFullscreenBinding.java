/*
 * Abstract binding for layout_ptz_control_fullscreen, giving access to the joystick view and a
 * bindable string property named none. The static factories either inflate the layout or attach to
 * an existing view, and they return the concrete binding for it. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overloads that
 * take one.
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

import com.telvelia.vortex.R;
import com.telvelia.vortex.widget.Joystick;

public abstract class LayoutPtzControlFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final Joystick joystick;

  @Bindable
  protected String mNone;

  public LayoutPtzControlFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Joystick joystick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joystick = joystick;
  }

  /**
   * Implementations decide whether storing a new value marks views for rebinding.
   */
  public abstract void setNone(@Nullable String none);

  @Nullable
  public String getNone() {
    return mNone;
  }

  @NonNull
  public static LayoutPtzControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPtzControlFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPtzControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding built for the new view tree.
    return ViewDataBinding.<LayoutPtzControlFullscreenBinding>inflateInternal(inflater, R.layout.layout_ptz_control_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPtzControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, so layout parameters that need a parent
    // are not resolved.
    return ViewDataBinding.<LayoutPtzControlFullscreenBinding>inflateInternal(inflater, R.layout.layout_ptz_control_fullscreen, null, false, component);
  }

  public static LayoutPtzControlFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPtzControlFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_ptz_control_fullscreen, because
    // bind looks up the binding class by that layout id.
    return (LayoutPtzControlFullscreenBinding)bind(component, view, R.layout.layout_ptz_control_fullscreen);
  }
}
