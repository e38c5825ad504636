/*
 * Declares the binding type for the activation-required layout: five views exposed as public final
 * fields, a bindable LoginViewModel reference, and static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_activation_require, and bind wraps a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.LoginViewModel;

public abstract class FragmentActivationRequireBinding extends ViewDataBinding {
  @NonNull
  public final TextView activationRequiredTitle;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView lockDescription;

  @NonNull
  public final ButtonSolidLargePrimary sendButton;

  /**
   * Written by the subclass's setViewModel; null until a view model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  public FragmentActivationRequireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activationRequiredTitle, TextView cancelButton, ImageView emailIcon,
      TextView lockDescription, ButtonSolidLargePrimary sendButton) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.activationRequiredTitle = activationRequiredTitle;
    this.cancelButton = cancelButton;
    this.emailIcon = emailIcon;
    this.lockDescription = lockDescription;
    this.sendButton = sendButton;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivationRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivationRequireBinding>inflateInternal(inflater, R.layout.fragment_activation_require, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentActivationRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentActivationRequireBinding>inflateInternal(inflater, R.layout.fragment_activation_require, null, false, component);
  }

  public static FragmentActivationRequireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivationRequireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up with the same layout id that inflate uses.
    return (FragmentActivationRequireBinding)bind(component, view, R.layout.fragment_activation_require);
  }
}
