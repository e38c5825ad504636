/*
 * Gives typed access to the button in the upgrade button layout. Instances are made by inflating
 * that layout or by binding to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_upgrade_button, and the shorter forms
 * supply DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the binding
 * only exposes the view.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class LayoutUpgradeButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button upgradeButton;

  /**
   * The button has already been found in the inflated hierarchy. The shown subclass passes 0
   * observed fields.
   */
  public LayoutUpgradeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static LayoutUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component. When attachToRoot is true, the inflated layout is added
    // to root.
    return ViewDataBinding.<LayoutUpgradeButtonBinding>inflateInternal(inflater, R.layout.layout_upgrade_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutUpgradeButtonBinding>inflateInternal(inflater, R.layout.layout_upgrade_button, null, false, component);
  }

  public static LayoutUpgradeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpgradeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_upgrade_button.
    return (LayoutUpgradeButtonBinding)bind(component, view, R.layout.layout_upgrade_button);
  }
}
