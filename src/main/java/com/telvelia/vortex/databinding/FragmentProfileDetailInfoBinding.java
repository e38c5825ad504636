/*
 * Gives typed access to the ComposeView in the profile detail info layout, and inflates or binds
 * that layout through the data binding runtime. Each overload that takes no component uses
 * DataBindingUtil's default component and calls the deprecated overload. That overload passes
 * R.layout.fragment_profile_detail_info to inflateInternal or bind. The constructor only keeps the
 * view, while a subclass locates it and decides how many local fields it observes.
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

/**
 * Holds the views of R.layout.fragment_profile_detail_info: one ComposeView whose content ProfileDetailInfoFragment sets.
 */
public abstract class FragmentProfileDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Receives the ComposeView that the subclass already found, along with the number of observable
   * slots it will track.
   */
  public FragmentProfileDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the new view is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so no container layout parameters are applied to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_detail_info, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentProfileDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profile_detail_info layout.
    return (FragmentProfileDetailInfoBinding)bind(component, view, R.layout.fragment_profile_detail_info);
  }
}
