/*
 * Declares the profile list screen's binding: the ComposeView, the included app bar binding, and
 * two bindable variables, an OutdatedFirmwareManager.Companion and a MainViewModel. The setters
 * are abstract, so the subclass decides which dirty bits each one sets and when to rebind, while
 * the getters just return the protected fields. The static inflate and bind methods build the
 * binding for R.layout.fragment_profile_list, filling in DataBindingUtil's default component when
 * none is given.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

/**
 * Holds the views of R.layout.fragment_profile_list: the app bar included as
 * profileSearchCollapsingToolbar and the ComposeView with the profile grid. The organisation's
 * first letter and the firmware update bar in the app bar are bound from the two variables.
 */
public abstract class FragmentProfileListBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * This is a child binding; the subclass registers it as contained and forwards invalidation and
   * the lifecycle owner to it.
   */
  @NonNull
  public final AppBarBinding profileSearchCollapsingToolbar;

  /**
   * Written by the subclass setter. When it is null, the update bar flag passed to the app bar is
   * null.
   */
  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  /**
   * When it is null, the organisation name LiveData is not observed and the app bar's button text
   * is null.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * Both views come from the slot array that the subclass builds, and this class only keeps them.
   */
  public FragmentProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, AppBarBinding profileSearchCollapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.profileSearchCollapsingToolbar = profileSearchCollapsingToolbar;
  }

  /**
   * The implementation stores the value, marks the firmware branch dirty and requests a rebind.
   */
  public abstract void setOutdatedFirmwareManager(@Nullable OutdatedFirmwareManager.Companion outdatedFirmwareManager);

  @Nullable
  public OutdatedFirmwareManager.Companion getOutdatedFirmwareManager() {
    return mOutdatedFirmwareManager;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileListBinding>inflateInternal(inflater, R.layout.fragment_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileListBinding>inflateInternal(inflater, R.layout.fragment_profile_list, null, false, component);
  }

  public static FragmentProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the view's layout, so the view must belong to this layout.
   */
  @Deprecated
  public static FragmentProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profile_list layout.
    return (FragmentProfileListBinding)bind(component, view, R.layout.fragment_profile_list);
  }
}
