/*
 * Gives typed access to the ready-to-start layout's views and to the login view model bound to it.
 * The inflate overloads build the view tree from that layout, while bind wraps a tree that already
 * exists. Both paths end in the base class, which returns the concrete subclass for this layout.
 * Callers read the public view fields directly and hand over the model through setViewModel, which
 * each subclass must implement.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.LoginViewModel;

/**
 * Every view field is final and non-null, filled once by the constructor, so it can be read as
 * soon as the binding exists.
 */
public abstract class FragmentReadyToStartedBinding extends ViewDataBinding {
  @NonNull
  public final ButtonSolidLargePrimary addDeviceButton;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView readyToStartIcon;

  @NonNull
  public final TextView readyToStartMessage;

  @NonNull
  public final TextView readyToStartText;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The base constructor runs first, and then each view already found in the tree is stored in its
   * field.
   */
  public FragmentReadyToStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonSolidLargePrimary addDeviceButton, ConstraintLayout bottom, Button close,
      ImageView readyToStartIcon, TextView readyToStartMessage, TextView readyToStartText,
      ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceButton = addDeviceButton;
    this.bottom = bottom;
    this.close = close;
    this.readyToStartIcon = readyToStartIcon;
    this.readyToStartMessage = readyToStartMessage;
    this.readyToStartText = readyToStartText;
    this.top = top;
  }

  /**
   * Each implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReadyToStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadyToStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root stays detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentReadyToStartedBinding>inflateInternal(inflater, R.layout.fragment_ready_to_started, null, false, component);
  }

  @NonNull
  public static FragmentReadyToStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadyToStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root during inflation.
    return ViewDataBinding.<FragmentReadyToStartedBinding>inflateInternal(inflater, R.layout.fragment_ready_to_started, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadyToStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReadyToStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this same layout, since the result is cast to this
    // type.
    return (FragmentReadyToStartedBinding)bind(component, view, R.layout.fragment_ready_to_started);
  }
}
