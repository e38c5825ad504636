/*
 * Wraps the fragment_send_activation_fail layout, whose only named child is an included
 * fragment_signin_modal binding held in sendActivationRequiredFailLayout. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and fills in DataBindingUtil's default component when none is given.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class FragmentSendActivationFailBinding extends ViewDataBinding {
  /**
   * Non-null child binding for the included modal; FragmentSendActivationFailBindingImpl pushes
   * the failure icon and texts into it.
   */
  @NonNull
  public final FragmentSigninModalBinding sendActivationRequiredFailLayout;

  public FragmentSendActivationFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentSigninModalBinding sendActivationRequiredFailLayout) {
    // _localFieldCount sizes the base class's table of observed fields;
    // FragmentSendActivationFailBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendActivationRequiredFailLayout = sendActivationRequiredFailLayout;
  }

  @NonNull
  public static FragmentSendActivationFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendActivationFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendActivationFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged to inflateInternal together with this
    // layout id.
    return ViewDataBinding.<FragmentSendActivationFailBinding>inflateInternal(inflater, R.layout.fragment_send_activation_fail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendActivationFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendActivationFailBinding>inflateInternal(inflater, R.layout.fragment_send_activation_fail, null, false, component);
  }

  public static FragmentSendActivationFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendActivationFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_send_activation_fail.
    return (FragmentSendActivationFailBinding)bind(component, view, R.layout.fragment_send_activation_fail);
  }
}
