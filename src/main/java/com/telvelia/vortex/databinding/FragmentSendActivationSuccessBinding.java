/*
 * Wraps fragment_send_activation_success and exposes its included fragment_signin_modal binding
 * and a bindable LoginViewModel slot. setViewModel is abstract;
 * FragmentSendActivationSuccessBindingImpl stores the model, marks it dirty and requests a rebind,
 * and getViewModel only reads the stored field. The inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is passed.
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
import com.telvelia.vortex.login.LoginViewModel;

public abstract class FragmentSendActivationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FragmentSigninModalBinding sendActivationRequiredSuccessLayout;

  /**
   * Null until setViewModel runs; executeBindings treats a null model as having no email value.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  public FragmentSendActivationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentSigninModalBinding sendActivationRequiredSuccessLayout) {
    // FragmentSendActivationSuccessBindingImpl passes 2 here: one observed slot for the email
    // LiveData and one for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendActivationRequiredSuccessLayout = sendActivationRequiredSuccessLayout;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns the last model stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSendActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed unchanged to inflateInternal together with this layout id.
    return ViewDataBinding.<FragmentSendActivationSuccessBinding>inflateInternal(inflater, R.layout.fragment_send_activation_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendActivationSuccessBinding>inflateInternal(inflater, R.layout.fragment_send_activation_success, null, false, component);
  }

  public static FragmentSendActivationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendActivationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_send_activation_success.
    return (FragmentSendActivationSuccessBinding)bind(component, view, R.layout.fragment_send_activation_success);
  }
}
