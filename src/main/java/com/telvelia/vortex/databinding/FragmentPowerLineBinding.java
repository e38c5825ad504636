/*
 * Gives typed access to the single ComposeView in R.layout.fragment_power_line, so the layout is
 * inflated like the other data-binding layouts while Jetpack Compose draws its content. It
 * declares no bindable variables. The static factories either inflate the layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given, or attach to a view that is
 * already inflated.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class FragmentPowerLineBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0 because it observes
   * nothing.
   */
  public FragmentPowerLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentPowerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPowerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentPowerLineBinding>inflateInternal(inflater, R.layout.fragment_power_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPowerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPowerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPowerLineBinding>inflateInternal(inflater, R.layout.fragment_power_line, null, false, component);
  }

  public static FragmentPowerLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPowerLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id leads to this class's implementation, so the view has
    // to come from R.layout.fragment_power_line.
    return (FragmentPowerLineBinding)bind(component, view, R.layout.fragment_power_line);
  }
}
