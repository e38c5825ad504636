/*
 * Declares the binding type for the login lock layout, exposing its icon, title, description and
 * close-button views as final fields. The static inflate overloads inflate
 * R.layout.fragment_login_lock, and bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class FragmentLoginLockBinding extends ViewDataBinding {
  @NonNull
  public final TextView lockCloseButton;

  @NonNull
  public final TextView lockDescription;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementing class passes 0, since this
   * layout observes nothing.
   */
  public FragmentLoginLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lockCloseButton, TextView lockDescription, ImageView lockIcon, TextView lockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockCloseButton = lockCloseButton;
    this.lockDescription = lockDescription;
    this.lockIcon = lockIcon;
    this.lockTitle = lockTitle;
  }

  @NonNull
  public static FragmentLoginLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLoginLockBinding>inflateInternal(inflater, R.layout.fragment_login_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view carries no layout parameters from a container.
    return ViewDataBinding.<FragmentLoginLockBinding>inflateInternal(inflater, R.layout.fragment_login_lock, null, false, component);
  }

  public static FragmentLoginLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the fragment_login_lock layout id; the cast assumes the view was inflated from
    // that layout.
    return (FragmentLoginLockBinding)bind(component, view, R.layout.fragment_login_lock);
  }
}
